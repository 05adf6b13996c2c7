/*
 * Opens the audio cleaner screen when the home card at position 10 is tapped, and otherwise hands
 * the tap on down the chain. The card's info goes to ActivityCallbacks before the launch, and the
 * card's total size is logged afterwards.
 */
package clean;

import android.app.Activity;
import android.content.Intent;

import com.miletix.filesgo.ui.cleaner.audioclean.AudioCleanerActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AudioCleanHandler implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handle(Activity activity, HomeCard card, int position, CleanHandler next) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(position), next}, this, changeQuickRedirect, false,
                20170, new Class[]{Activity.class, HomeCard.class, int.class, CleanHandler.class}, void.class).isSupported) {
            return;
        }
        if (position == 10) {
            // Position 10 must hold an AudioCardData, or this cast throws ClassCastException.
            AudioCardData data = (AudioCardData) card;
            Intent intent = new Intent(activity, AudioCleanerActivity.class);

            intent.putExtra("from_source", 2);
            ActivityCallbacks.getInstance().setResultInfo(data.info);
            // The position doubles as the request code, so this screen's result comes back with
            // request code 10.
            activity.startActivityForResult(intent, position);

            if (data != null && data.info != null) {
                StatsReporter.logClickResult("HomePage", "Audios Clean", null, "" + data.info.totalSize);
            }
        } else {
            next.handle(activity, card, position, next);
        }
    }
}
