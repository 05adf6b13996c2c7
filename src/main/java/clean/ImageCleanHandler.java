/*
 * Opens the image cleaner for position 1 and passes other positions on down the chain. It logs the
 * click, puts the card's info into ActivityCallbacks, starts the screen with request code 1, then
 * logs the total size if the info is present.
 */
package clean;

import android.app.Activity;
import android.content.Intent;

import com.miletix.filesgo.ui.cleaner.image.ImageCleanerActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImageCleanHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int position, CleanHandler next) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(position), next}, this, changeQuickRedirect, false,
                20180, new Class[]{Activity.class, HomeCard.class, int.class, CleanHandler.class}, void.class).isSupported) {
            return;
        }
        if (position == 1) {
            StatsReporter.logClick("HomePage", "Image Cleaner", null);
            // Position 1 must hold an ImageCardData, or this cast throws ClassCastException.
            ImageCardData data = (ImageCardData) card;
            Intent intent = new Intent(activity, ImageCleanerActivity.class);
            ActivityCallbacks.getInstance().setResultInfo(data.info);
            // Request code 1, the position, comes back with this screen's result.
            activity.startActivityForResult(intent, position);

            if (data != null && data.info != null) {
                StatsReporter.logClickResult("HomePage", "Image Cleaner", null, "" + data.info.totalSize);
            }
        } else {
            // Any other position goes to the next handler with the same arguments.
            next.handle(activity, card, position, next);
        }
    }
}
