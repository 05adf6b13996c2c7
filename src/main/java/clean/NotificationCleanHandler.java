/*
 * Starts the notification cleaner for position -1, records that the feature has been entered and
 * tells listeners on the default EventBus. Any other position goes to the next handler.
 */
package clean;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

public class NotificationCleanHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int position, CleanHandler next) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(position), next}, this, changeQuickRedirect, false,
                20174, new Class[]{Activity.class, HomeCard.class, int.class, CleanHandler.class}, void.class).isSupported) {
            return;
        }
        // Position -1 selects this handler, and the card is never read.
        if (position == -1) {
            StatsReporter.logClick("HomePage", "Notification Cleaner", null);
            NotificationCleanerState.launch(activity);
            // The flag is written true on every entry, after the launch call.
            PrefUtils.putBoolean(activity, "first_enter_nc_func", true);
            // The event goes out after the flag is saved, so a subscriber that reads the
            // preference sees true.
            EventBus.getDefault().post(new NotificationNewGoneEvent());
        } else {
            next.handle(activity, card, position, next);
        }
    }
}
