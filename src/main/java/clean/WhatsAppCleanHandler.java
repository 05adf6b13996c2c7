/*
 * Opens the shared app cleaning screen for position 3 and passes other positions down the chain.
 * It logs the click, puts the card's info into ActivityCallbacks, starts the screen with request
 * code 3, then logs the total size.
 */
package clean;

import android.app.Activity;
import android.content.Intent;

import com.miletix.filesgo.ui.appclean.AppCleanActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WhatsAppCleanHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int position, CleanHandler next) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(position), next}, this, changeQuickRedirect, false,
                20176, new Class[]{Activity.class, HomeCard.class, int.class, CleanHandler.class}, void.class).isSupported) {
            return;
        }
        if (position == 3) {
            // WhatsApp cleaner
            StatsReporter.logClick("HomePage", "WhatsApp Cleaner", null);
            // Position 3 must hold a WhatsAppCardData, or this cast throws ClassCastException.
            WhatsAppCardData data = (WhatsAppCardData) card;
            // Unlike the Facebook and WeChat launches, no key_display extra is added.
            Intent intent = new Intent(activity, AppCleanActivity.class);
            ActivityCallbacks.getInstance().setResultInfo(data.info);
            // Request code 3, the position, is what tells this launch's result apart.
            activity.startActivityForResult(intent, position);

            if (data != null && data.info != null) {
                StatsReporter.logClickResult("HomePage", "WhatsApp Cleaner", null, "" + data.info.totalSize);
            }
        } else {
            next.handle(activity, card, position, next);
        }
    }
}
