/*
 * Opens the shared app cleaning screen in its WeChat mode for position 2 and otherwise passes the
 * tap down the chain. The card's info goes to ActivityCallbacks, the screen starts with request
 * code 2, and two stats events are logged when the card has info.
 */
package clean;

import android.app.Activity;
import android.content.Intent;

import com.miletix.filesgo.ui.appclean.AppCleanActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WeChatCleanHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int position, CleanHandler next) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(position), next}, this, changeQuickRedirect, false,
                20183, new Class[]{Activity.class, HomeCard.class, int.class, CleanHandler.class}, void.class).isSupported) {
            return;
        }
        if (position == 2) {
            // weChat cleaner
            WeChatCardData data = (WeChatCardData) card;
            Intent intent = new Intent(activity, AppCleanActivity.class);
            intent.putExtra("key_display", 1016);
            ActivityCallbacks.getInstance().setResultInfo(data.info);
            // key_display picks the app. The result info set just above and
            // request code 2 separate this launch from the Facebook and WhatsApp ones.
            activity.startActivityForResult(intent, position);

            if (data != null && data.info != null) {
                StatsReporter.logClickResult("HomePage", "WeChat Cleaner", null, "" + data.info.totalSize);
                // This is the only handler here that logs a second event, and it does so only when
                // the card has info.
                StatsReporter.logEvent("weChatClean", null, "weChatCleanFoot", "weChatad");
            }
        } else {
            // Positions other than 2 go on to the next handler unchanged.
            next.handle(activity, card, position, next);
        }
    }
}
