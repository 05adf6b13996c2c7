/*
 * Default run policy that reads runStage as process flags: bit 1 for the main process, bit 2 for a
 * sub-process and bit 4 for any other process; name and caller are ignored.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DefaultPolicy implements Policy {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean shouldRun(String name, Stage caller, int runStage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, caller, runStage}, this, changeQuickRedirect, false, 7690, new Class[]{String.class, Stage.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean result = false;
        // The main process is tested first. Example: runStage 3 runs in the main process and
        // sub-processes but not elsewhere, while runStage 4 runs only in other processes.
        if (AppContext.isMainProcess()) {
            if ((runStage & 1) != 0) {
                result = true;
            }
            return result;
        } else if (AppContext.isSubProcess()) {
            if ((runStage & 2) != 0) {
                result = true;
            }
            return result;
        } else {
            if ((runStage & 4) != 0) {
                result = true;
            }
            return result;
        }
    }
}
