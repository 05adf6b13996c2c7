/*
 * Opens the video cleaner for position 7 and passes any other position to the next handler. The
 * card's info goes to ActivityCallbacks before launch, a from_source extra is set, and the total
 * size is logged when the info is present.
 */
package clean;

import android.app.Activity;
import android.content.Intent;

import com.miletix.filesgo.ui.cleaner.videoclean.VideoCleanerActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoCleanHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int position, CleanHandler next) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(position), next}, this, changeQuickRedirect, false,
                20164, new Class[]{Activity.class, HomeCard.class, int.class, CleanHandler.class}, void.class).isSupported) {
            return;
        }
        if (position == 7) {
            // Position 7 must hold a VideoCardData, or this cast throws ClassCastException.
            VideoCardData data = (VideoCardData) card;
            Intent intent = new Intent(activity, VideoCleanerActivity.class);
            // The audio handler sends this same key with value 2.
            intent.putExtra("from_source", 1);
            ActivityCallbacks.getInstance().setResultInfo(data.info);
            // Request code 7, the position, comes back with this screen's result.
            activity.startActivityForResult(intent, position);

            if (data != null && data.info != null) {
                StatsReporter.logClickResult("HomePage", "Videos Clean", null, "" + data.info.totalSize);
            }
        } else {
            next.handle(activity, card, position, next);
        }
    }
}
