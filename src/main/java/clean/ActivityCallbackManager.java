/*
 * Holds one process-wide instance that stores two activity callbacks, a first and a second. Other
 * code sets them and reads them back through plain setters and getters. The instance is created
 * lazily through a nested holder class.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityCallbackManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    // lazy loading
    private static class SingletonHolder {
        /**
         * The JVM initialises the holder class only when instance is first read, so creation is
         * lazy and needs no locking.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private static ActivityCallbackManager instance = new ActivityCallbackManager();
    }

    /**
     * Both slots start null, and the getters return null until a setter runs. A later set
     * overwrites the earlier callback without notice.
     */
    private ActivityCallbacks.ActivityCallback firstCallback = null;

    private ActivityCallbacks.ActivityCallback secondCallback = null;

    private ActivityCallbackManager() {
    }

    public static ActivityCallbackManager getInstance() {
        // When PatchProxy reports the call as supported, its result is returned instead of the
        // holder's instance.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,  21178, new Class[0], ActivityCallbackManager.class);
        if (result.isSupported) {
            return (ActivityCallbackManager) result.result;
        }
        return SingletonHolder.instance;
    }

    public void setFirstCallback(ActivityCallbacks.ActivityCallback callback) {
        firstCallback = callback;
    }

    public ActivityCallbacks.ActivityCallback getFirstCallback() {
        return firstCallback;
    }

    public void setSecondCallback(ActivityCallbacks.ActivityCallback callback) {
        secondCallback = callback;
    }

    public ActivityCallbacks.ActivityCallback getSecondCallback() {
        return secondCallback;
    }
}
