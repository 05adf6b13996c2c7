/*
 * Handles type-12 card taps in the CleanHandler chain. It logs the click, places the card's info
 * on the ActivityCallbacks singleton, opens the app manager for a result and logs the APK size
 * when info exists. Other types go to the chain argument.
 */
package clean;

import android.app.Activity;
import android.content.Intent;

import com.miletix.filesgo.ui.cleaner.appmanager.AppManagerActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ApkFilesActionHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int type, CleanHandler chain) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(type), chain}, this, changeQuickRedirect, false, 20171, new Class[]{Activity.class, HomeCard.class, Integer.TYPE, CleanHandler.class}, Void.TYPE).isSupported) {
            return;
        }
        if (type == 12) {
            StatsReporter.logClick("HomePage", "APK Files", null);
            ApkCardData dataCard = (ApkCardData) card;
            Intent intent = new Intent(activity, AppManagerActivity.class);
            intent.putExtra("key_intent_from_code", 102);
            // The info is set before the launch; the intent itself carries only the source code
            // 102.
            ActivityCallbacks.getInstance().setResultInfo(dataCard.info);
            // The request code is the card type, 12, so the activity result comes back under that
            // code.
            activity.startActivityForResult(intent, card.getType());
            // The size is logged as a plain decimal string; for example, totalSize 1048576 gives
            // "1048576". With no info, only the click is recorded.
            if (!(dataCard == null || dataCard.info == null)) {
                StatsReporter.logSize("HomePage", "APK Files", null, dataCard.info.totalSize + "");
                return;
            }
            return;
        }
        chain.handle(activity, card, type, chain);
    }
}
