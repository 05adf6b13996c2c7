/*
 * Opens the downloads cleaner for position 11 and passes any other position to the next handler.
 * The card's info goes to ActivityCallbacks before the screen starts, and the click is logged
 * twice, once before the launch and once with the total size.
 */
package clean;

import android.app.Activity;
import android.content.Intent;

import com.miletix.filesgo.ui.cleaner.downloadclean.DownLoadCleanerActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DownloadCleanHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int position, CleanHandler next) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(position), next}, this, changeQuickRedirect, false,
                20163, new Class[]{Activity.class, HomeCard.class, int.class, CleanHandler.class}, void.class).isSupported) {
            return;
        }
        if (position == 11) {
            StatsReporter.logClick("HomePage", "Downloaded Cleaner", null);
            // Position 11 must hold a DownloadCardData, or this cast throws ClassCastException.
            DownloadCardData data = (DownloadCardData) card;
            Intent intent = new Intent(activity, DownLoadCleanerActivity.class);
            ActivityCallbacks.getInstance().setResultInfo(data.info);
            // Request code 11, the position, marks this screen's result when it comes back.
            activity.startActivityForResult(intent, position);

            if (data != null && data.info != null) {
                StatsReporter.logClickResult("HomePage", "Downloaded Cleaner", null, "" + data.info.totalSize);
            }
        } else {
            // Every position other than 11 goes on unchanged to the next handler.
            next.handle(activity, card, position, next);
        }
    }
}
