/*
 * Acts as one link in a CleanHandler chain for home-page card taps. For type 22 it opens the fast
 * antivirus scan screen, passing the home page as the source extra. If the card is an
 * AntivirusCardData, it then logs a status label taken from the card's scanResult, followed by a
 * page-view operation event. Every other type is handed unchanged to the chain argument.
 */
package clean;

import android.app.Activity;
import android.content.Intent;

import com.dranetix.av.ui.activity.AntiVirusFastScanActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AntivirusActionHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int type, CleanHandler chain) {
        // If a loaded Robust patch supports this method, the patched code has already run and this
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(type), chain}, this, changeQuickRedirect, false, 20175, new Class[]{Activity.class, HomeCard.class, Integer.TYPE, CleanHandler.class}, Void.TYPE).isSupported) {
            return;
        }
        if (type == 22) {
            Intent intent = new Intent(activity, AntiVirusFastScanActivity.class);
            intent.putExtra("AD_FROM_SOURCE", "HomePage");
            activity.startActivity(intent);
            // The screen is launched before this check, so a type-22 card of another class still
            // opens the scan but logs nothing.
            if (!(card instanceof AntivirusCardData)) {
                return;
            }
            // The labels are: 0 never scanned; 1, 2 and 5 safe; 3 and 4 risk; 6 days without a
            // scan. The default -1, or any other value, logs no status but still reaches the
            // page-view event below.
            switch (((AntivirusCardData) card).scanResult) {
                case 0:
                    StatsReporter.logStatus("Antivirus", null, "HomePage", "never scan");
                    break;
                case 1:
                case 2:
                case 5:
                    StatsReporter.logStatus("Antivirus", null, "HomePage", "Safe");
                    break;
                case 3:
                case 4:
                    StatsReporter.logStatus("Antivirus", null, "HomePage", "Risk");
                    break;
                case 6:
                    StatsReporter.logStatus("Antivirus", null, "HomePage", "x days no scan");
                    break;
                default:
                    break;
            }
            StatsReporter.logOperation("HomePage", "Antivirus", "Antivirus", "3020003", StatsParams.get(activity.getApplicationContext(), 305), "PV", "");
            return;
        }
        chain.handle(activity, card, type, chain);
    }
}
