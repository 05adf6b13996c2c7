/*
 * Opens the large files screen when position 14 is tapped, and otherwise passes the tap on down
 * the chain. The card's info goes to ActivityCallbacks before the launch, and the total size is
 * logged after it. No plain click is logged before the launch for this card.
 */
package clean;

import android.app.Activity;
import android.content.Intent;

import com.miletix.filesgo.ui.cleaner.largefiles.LargeFileActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LargeFilesHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int position, CleanHandler next) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(position), next}, this, changeQuickRedirect, false,
                20165, new Class[]{Activity.class, HomeCard.class, int.class, CleanHandler.class}, void.class).isSupported) {
            return;
        }
        if (position == 14) {
            // At position 14 the card has to be a LargeFilesCardData, or this cast throws
            // ClassCastException.
            LargeFilesCardData data = (LargeFilesCardData) card;
            Intent intent = new Intent(activity, LargeFileActivity.class);
            // The info is set before the screen starts, so it is already in place when
            // startActivityForResult runs.
            ActivityCallbacks.getInstance().setResultInfo(data.info);
            // Request code 14 marks this screen's result.
            activity.startActivityForResult(intent, position);

            if (data != null && data.info != null) {
                StatsReporter.logClickResult("HomePage", "Large Files", null, "" + data.info.totalSize);
            }
        } else {
            // Every other position moves on to the next handler unchanged.
            next.handle(activity, card, position, next);
        }
    }
}
