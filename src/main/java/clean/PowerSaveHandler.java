/*
 * Turns power saving on if it is off, then opens its screen, for position 8 in CpuScanHandler's
 * place, here position 9. Like CpuScanHandler, it always passes the call on to next afterwards.
 */
package clean;

import android.app.Activity;

import com.batterysave.activity.SavePowerActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PowerSaveHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int position, CleanHandler next) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(position), next}, this, changeQuickRedirect, false,
                20172, new Class[]{Activity.class, HomeCard.class, int.class, CleanHandler.class}, void.class).isSupported) {
            return;
        }
        if (position == 9) {
            // The setting is written only when it is off, so a tap while it is on just opens the
            // screen.
            if (!SavePowerActivity.isPowerSaveEnabled(activity)) {
                SavePowerActivity.setPowerSaveEnabled(activity, true);
            }
            SavePowerActivity.start(activity, "HomePage");
        }
        // This runs for every position, including 9, so the chain keeps going after the launch.
        next.handle(activity,card,position,next);
    }
}
