/*
 * Opens the CPU scan screen when position 8 is tapped on the home page. Unlike the card handlers,
 * it always passes the call on to next, even after launching.
 */
package clean;

import android.app.Activity;
import android.content.Intent;

import com.miletix.filesgo.ui.ui.CpuScanActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CpuScanHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int position, CleanHandler next) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(position), next}, this, changeQuickRedirect, false,
                20179, new Class[]{Activity.class, HomeCard.class, int.class, CleanHandler.class}, void.class).isSupported) {
            return;
        }
        if (position == 8) {
            Intent intent = new Intent(activity, CpuScanActivity.class);
            // CLEAR_TOP means that if a CpuScanActivity already exists in the task, the activities
            // above it are finished instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("key_statistic_constants_from_source", "HomePage");
            intent.putExtra("temp", -1f);
            intent.putExtra("from", 1);
            activity.startActivity(intent);
        }
        // This runs for every position, including 8, so the chain keeps going after the launch.
        next.handle(activity,card,position,next);
    }
}
