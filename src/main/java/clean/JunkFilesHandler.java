/*
 * Handles taps on positions 20 and 21, opening the junk file scan screen when storage permission
 * is granted. Without permission, it posts a JunkEvent on the default EventBus and launches
 * nothing. Any other position goes to the next handler.
 */
package clean;

import android.app.Activity;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.selritec.scanner.base.RubbishCleanScanActivity;

import org.greenrobot.eventbus.EventBus;

public class JunkFilesHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int position, CleanHandler next) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(position), next}, this, changeQuickRedirect, false,
                20167, new Class[]{Activity.class, HomeCard.class, int.class, CleanHandler.class}, void.class).isSupported) {
            return;
        }
        // Both positions lead to the same flow and the same log entry, and the card is never read,
        // so its type does not matter here.
        if (position == 20 || position == 21) {
            StatsReporter.logClick("HomePage", "Junk Files", null);
            // Without the storage permission the home asks for it instead of opening the scan screen.
            if (JunkEvent.lacksStoragePermission(activity)) {
                // A subscriber to JunkEvent on the default bus reacts to this. In this branch no
                // screen is started.
                EventBus.getDefault().post(new JunkEvent(1));
            } else {
                Intent intent = new Intent(activity, RubbishCleanScanActivity.class);
                intent.putExtra("key_statistic_constants_from_source", "HomePage");
                // The scan is started with startActivity, not for a result, so no request code
                // comes back for it.
                activity.startActivity(intent);
            }
        } else {
            next.handle(activity, card, position, next);
        }
    }
}
