/*
 * Opens the low image screen for position 16 and passes other positions on down the chain. Before
 * the launch it puts the card's info into ActivityCallbacks, and after it, it logs the total size.
 * No plain click is logged first.
 */
package clean;

import android.app.Activity;
import android.content.Intent;

import com.miletix.filesgo.ui.cleaner.lowimageclean.LowImageActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LowImageHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int position, CleanHandler next) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(position), next}, this, changeQuickRedirect, false,
                20173, new Class[]{Activity.class, HomeCard.class, int.class, CleanHandler.class}, void.class).isSupported) {
            return;
        }
        if (position == 16) {
            // Position 16 must hold a MemesCardData, or this cast throws ClassCastException.
            MemesCardData data = (MemesCardData) card;
            Intent intent = new Intent(activity, LowImageActivity.class);
            ActivityCallbacks.getInstance().setResultInfo(data.info);
            // Request code 16, the position, comes back with this screen's result.
            activity.startActivityForResult(intent, position);

            if (data != null && data.info != null) {
                StatsReporter.logClickResult("HomePage", "Duplicate Files", null, "" + data.info.totalSize);
            }
        } else {
            // Any position other than 16 continues to the next handler.
            next.handle(activity, card, position, next);
        }
    }
}
