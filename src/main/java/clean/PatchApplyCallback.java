/*
 * Robust callback for RobustWrapperWorker.applyPatch that acts only on the apply result. It
 * records the result in the worker's patchApplied flag and reports one event whose name depends on
 * the install flag and the outcome; the other callbacks do nothing.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustCallBack;

import org.tinker.wrapper.util.EventReporter;

import java.util.List;

public final class PatchApplyCallback implements RobustCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * True for a freshly downloaded patch applied from onDownloadSuccess, false when
     * checkAndDownload re-applies an already extracted one.
     */
    private boolean install;

    public PatchApplyCallback(boolean install) {
        this.install = install;
    }

    @Override
    public final void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches) {

    }

    @Override
    public final void onPatchFetched(boolean result, boolean isNet, Patch patch) {

    }

    @Override
    public final void onPatchApplied(boolean result, Patch patch) {
        if (PatchProxy.proxy(new Object[]{result ? (byte) 1 : (byte) 0, patch}, this, changeQuickRedirect, false, 4404, new Class[]{Boolean.TYPE, Patch.class}, Void.TYPE).isSupported) {
            return;
        }
        // A false result lets the next checkAndDownload retry the apply.
        RobustWrapperWorker.getInstance().patchApplied = result;
        String str;
        if (this.install) {
            str = result ? "PatchInstallSuccess" : "PatchInstallFailed";
        } else {
            str = result ? "PatchApplySuccess" : "PatchApplyFailed";
        }
        EventReporter.reportEvent(str, patch.getName());
    }

    @Override
    public final void logNotify(String log, String where) {
    }

    @Override
    public final void exceptionNotify(Throwable throwable, String where) {

    }
}
