/*
 * Reacts to a change of robust.prop by posting message 3 to the worker handler. That message runs
 * checkAndDownload directly, without the ten-minute throttle in scheduleCheck; changes to other
 * files are ignored.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RobustPropListener implements AppContext.PropListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onPropChanged(String fileName) {
        if (PatchProxy.proxy(new Object[]{fileName}, this, changeQuickRedirect, false, 4400, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if ("robust.prop".equals(fileName)) {
            RobustWrapperWorker.getInstance().workerHandler.sendEmptyMessage(3);
        }
    }
}
