/*
 * Opens the duplicate files cleaner for position 15 and hands every other position on down the
 * chain. Before launching, it logs the click and puts the card's info into ActivityCallbacks.
 * After launching, it logs the result with the total size.
 */
package clean;

import android.app.Activity;
import android.content.Intent;

import com.miletix.filesgo.ui.cleaner.duplicateclean.DuplicateCleanerActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DuplicateCleanHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int position, CleanHandler next) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(position), next}, this, changeQuickRedirect, false,
                20168, new Class[]{Activity.class, HomeCard.class, int.class, CleanHandler.class}, void.class).isSupported) {
            return;
        }
        if (position == 15) {
            StatsReporter.logClick("HomePage", "Duplicate Files", null);
            // At position 15 the card has to be a DuplicateCardData, or this cast throws
            // ClassCastException.
            DuplicateCardData data = (DuplicateCardData) card;
            // The info is stored before the screen is started, so it is already set when
            // startActivityForResult runs.
            ActivityCallbacks.getInstance().setResultInfo(data.info);
            // The intent carries no extras; request code 15 identifies this screen's result.
            activity.startActivityForResult(new Intent(activity, DuplicateCleanerActivity.class), position);

            if (data != null && data.info != null) {
                StatsReporter.logClickResult("HomePage", "Duplicate Files", null, "" + data.info.totalSize);
            }
        } else {
            // Positions other than 15 move on to the next handler with the same arguments.
            next.handle(activity, card, position, next);
        }
    }
}
