/*
 * Handles type-6 card taps in the CleanHandler chain. It opens the app manager, then logs a click
 * detail whose fields depend on whether usage-stats access is granted. Other types go to the chain
 * argument.
 */
package clean;

import android.app.Activity;
import android.content.Intent;

import com.miletix.filesgo.ui.cleaner.appmanager.AppManagerActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tbu.lib.permission.ui.PermissionUtils;

public class UninstallActionHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int type, CleanHandler chain) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(type), chain}, this, changeQuickRedirect, false, 20181, new Class[]{Activity.class, HomeCard.class, Integer.TYPE, CleanHandler.class}, Void.TYPE).isSupported) {
            return;
        }
        if (type == 6) {
            // The app manager opens first, whatever the permission check below decides.
            activity.startActivity(new Intent(activity, AppManagerActivity.class));
            // With usage-stats access, the detail carries size, flag "1" and count; for example,
            // size 2048 and count 3 give "2048", "1" and "3". Without access, it carries flag "0"
            // and nulls.
            if (PermissionUtils.hasPermission(activity, "android:get_usage_stats")) {
                // If the permission is granted but the card is of another class, nothing is
                // logged.
                if (!(card instanceof UninstallCardData)) {
                    return;
                }
                UninstallCardData dataCard = (UninstallCardData) card;
                StatsReporter.logClickDetail("HomePage", "Uninstall", null, "" + dataCard.size, "1", "" + dataCard.count);
                return;
            }
            StatsReporter.logClickDetail("HomePage", "Uninstall", null, null, "0", null);
            return;
        }
        chain.handle(activity, card, type, chain);
    }
}
