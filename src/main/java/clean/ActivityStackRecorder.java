/*
 * Saves the class name of the given activity under one preference key, so only the latest call's
 * activity is kept.
 */
package clean;

import android.app.Activity;

import com.miletix.filesgo.App;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ActivityStackRecorder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void recordTopActivity(Activity activity) {
        // A supported patch takes over the call, and nothing is written.
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true,  21189, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null activity leaves the stored name unchanged.
        if (activity != null) {
            PrefUtils.putString(App.application, "sp_key_activity_stack_top", activity.getClass().getName());
        }
    }
}
