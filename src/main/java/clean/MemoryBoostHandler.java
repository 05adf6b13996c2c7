/*
 * Opens the memory boost screen for position 27, and otherwise passes the tap on down the chain.
 * Nothing in the card is read.
 */
package clean;

import android.app.Activity;
import android.content.Intent;

import com.miletix.filesgo.ui.boost.NotificationBoostActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MemoryBoostHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int position, CleanHandler next) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(position), next}, this, changeQuickRedirect, false,
                20166, new Class[]{Activity.class, HomeCard.class, int.class, CleanHandler.class}, void.class).isSupported) {
            return;
        }
        if (position == 27) {
            // Only the click is logged. There is no card data here, so there is no size to report.
            StatsReporter.logClick("HomePage", "Memory Boost", null);

            Intent intent = new Intent(activity, NotificationBoostActivity.class);
            // Request code 27 lets the caller pick out this screen's result.
            activity.startActivityForResult(intent, position);
        } else {
            next.handle(activity, card, position, next);
        }
    }
}
