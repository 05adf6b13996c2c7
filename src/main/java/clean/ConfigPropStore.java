/*
 * Keeps one process-wide ConfigPropStore, built on PropertyFileConfig with the file name
 * "config.prop". getInstance creates it lazily under a class-wide lock and returns that same
 * object to every later caller.
 */
package clean;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ConfigPropStore extends PropertyFileConfig {
    private static ConfigPropStore instance;

    public static ChangeQuickRedirect changeQuickRedirect;

    private ConfigPropStore(Context context) {
        super(context, "config.prop");
    }

        /**
         * A loaded Robust patch may supply the result first. Otherwise the first caller's Context
         * builds the instance, and the Contexts passed by later callers are ignored.
         */
        public static ConfigPropStore getInstance(Context context) {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 17944, new Class[]{Context.class}, ConfigPropStore.class);
            if(result.isSupported) {
                return (ConfigPropStore) result.result;
            }
            synchronized (ConfigPropStore.class) {
                if (instance == null) {
                    instance = new ConfigPropStore(context);
                }
            }
            return instance;
        }

}
