/*
 * Opens the shared app cleaning screen in its Facebook mode when position 4 is tapped, and
 * otherwise passes the tap on. The card's info goes to ActivityCallbacks, the screen starts with
 * request code 4, and the total size is logged.
 */
package clean;

import android.app.Activity;
import android.content.Intent;

import com.miletix.filesgo.ui.appclean.AppCleanActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FacebookCleanHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int position, CleanHandler next) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(position), next}, this, changeQuickRedirect, false,
                20169, new Class[]{Activity.class, HomeCard.class, int.class, CleanHandler.class}, void.class).isSupported) {
            return;
        }
        if (position == 4) {
            // facebook cleaner
            FacebookCardData data = (FacebookCardData) card;
            Intent intent = new Intent(activity, AppCleanActivity.class);
            // The same AppCleanActivity is opened for WeChat with value 1016, and for WhatsApp
            // with no key_display extra at all.
            intent.putExtra("key_display", 1013);
            ActivityCallbacks.getInstance().setResultInfo(data.info);
            // key_display picks the app. The result info set just above and
            // request code 4 separate this launch from the WeChat and WhatsApp ones.
            activity.startActivityForResult(intent, position);

            if (data != null && data.info != null) {
                StatsReporter.logClickResult("HomePage", "Facebook Cleaner", null, "" + data.info.totalSize);
            }
        } else {
            // Every position other than 4 continues to the next handler.
            next.handle(activity, card, position, next);
        }
    }
}
