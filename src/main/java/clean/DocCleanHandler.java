/*
 * Opens the document cleaner when the card at position 13 is tapped, and otherwise passes the tap
 * down the chain. It logs the click, stores the card's info in ActivityCallbacks, launches with
 * the position as request code, then logs again with the total size.
 */
package clean;

import android.app.Activity;
import android.content.Intent;

import com.miletix.filesgo.ui.cleaner.docclean.DocCleanerActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DocCleanHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int position, CleanHandler next) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(position), next}, this, changeQuickRedirect, false,
                20182, new Class[]{Activity.class, HomeCard.class, int.class, CleanHandler.class}, void.class).isSupported) {
            return;
        }
        if (position == 13) {
            // The plain click is logged before the cast, so it is recorded even if the cast then
            // throws.
            StatsReporter.logClick("HomePage", "Document Cleaner", null);
            // At position 13 the card has to be a DocumentCardData, or this cast throws
            // ClassCastException.
            DocumentCardData data = (DocumentCardData) card;
            Intent intent = new Intent(activity, DocCleanerActivity.class);
            ActivityCallbacks.getInstance().setResultInfo(data.info);
            // Request code 13 lets onActivityResult tell the document screen's result apart from
            // the other cleaners'.
            activity.startActivityForResult(intent, position);

            if (data != null && data.info != null) {
                // The total size is sent as its decimal text, so 2048 becomes "2048".
                StatsReporter.logClickResult("HomePage", "Document Cleaner", null, "" + data.info.totalSize);
            }
        } else {
            next.handle(activity, card, position, next);
        }
    }
}
