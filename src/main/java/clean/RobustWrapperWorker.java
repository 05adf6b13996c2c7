/*
 * Downloads, verifies, extracts and applies Robust hot-fix patches on a dedicated handler thread.
 * start posts message 1, which runs the startup hooks and then scheduleCheck. Throttled checks
 * post message 2 and robust.prop changes post message 3; both lead to checkAndDownload. That
 * method looks up the patch url and md5 for the app key. It applies an already extracted patch
 * once, or, in the main process, downloads it; onDownloadSuccess then verifies, extracts and
 * applies it. Patch files and their extraction directories sit together in the rpf directory,
 * named after the md5.
 */
package clean;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchExecutor;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.tinker.wrapper.WorkerRegistry;
import org.tinker.wrapper.util.AppKeyUtils;
import org.tinker.wrapper.util.EventReporter;
import org.tinker.wrapper.util.FileUtils;
import org.tinker.wrapper.util.PatchDownloader;
import org.tinker.wrapper.util.StartupHooks;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RobustWrapperWorker implements Handler.Callback, PatchWorker<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by PatchApplyCallback.onPatchApplied; while it is true, checkAndDownload skips
     * re-applying a ready patch. clearPatches does not reset it.
     */
    boolean patchApplied = false;


    String patchDirPath;
    /**
     * Cached after the first non-empty lookup in fetchPatchInfo; an empty result is looked up
     * again on the next check.
     */
    String appKey;

    private RobustWrapperWorker() {
        HandlerThread mWorkThread = new HandlerThread("RWW");
        // The thread must be started before getLooper, which returns null for a thread that has
        // not started. The handler then delivers every message to handleMessage on this thread.
        mWorkThread.start();
        workerHandler = new Handler(mWorkThread.getLooper(), this);
    }

    @Override
    public final void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4384, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WorkerRegistry.register(this);
        // The property listener is added only in the main process; other processes still check
        // when scheduleCheck runs.
        if (AppContext.isMainProcess()) {
            AppContext.addPropListener(new RobustPropListener(), "robust.prop");
        }
        StartupHooks.beforeStart();
        workerHandler.sendEmptyMessage(1);
    }

    @Override
    public final void scheduleCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4383, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppContext.isMainProcess();
        long toMillis = TimeUnit.MINUTES.toMillis(10);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // At most one check every ten minutes
        if (this.lastCheckMillis > 0 && elapsedRealtime - this.lastCheckMillis < toMillis) {
            return;
        }
        // The first call always posts, because lastCheckMillis starts at 0. Example: with the last
        // check at 100000 ms and now at 500000 ms, the gap of 400000 is under 600000, so the call
        // returns; at 700000 ms it posts message 2.
        this.lastCheckMillis = elapsedRealtime;
        workerHandler.sendEmptyMessage(2);
    }

    final Handler workerHandler;
    private long lastCheckMillis;

    /**
     * 核心,轮训任务
     */
    @Override
    public final boolean handleMessage(Message message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false,
                4382, new Class[]{Message.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Message 1 goes through the throttle in scheduleCheck, while message 3 reaches
        // checkAndDownload without it. Unknown codes are still reported as handled.
        switch (message.what) {
            case 1:
                StartupHooks.onWorkerStarted();
                scheduleCheck();
                break;
            case 2:
            case 3:
                checkAndDownload();
                break;
            default:
                return true;
        }
        return true;
    }

    public static RobustWrapperWorker getInstance() {
        // The holder class delays building the instance, and so starting the RWW thread, until the
        // first getInstance call; class initialisation runs it only once.
        return SingletonHolder.INSTANCE;
    }

    public static final class SingletonHolder {
        static final RobustWrapperWorker INSTANCE = new RobustWrapperWorker();
    }

    private static File getPatchDir(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4386, new Class[]{Context.class}, File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        File file = new File(context.getFilesDir(), "rpf");
        // A failed mkdirs is only reported; the File is returned anyway.
        if (!file.exists() && !file.mkdirs()) {
            EventReporter.reportEvent("RobustLocalDirMakeFail", null);
        }
        return file;
    }

    private DownloadInfo fetchPatchInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4385, new Class[0], DownloadInfo.class);
        if (proxy.isSupported) {
            return (DownloadInfo) proxy.result;
        }
        if (TextUtils.isEmpty(this.appKey)) {
            this.appKey = AppKeyUtils.getAppKey(AppContext.getContext());
        }
        if (TextUtils.isEmpty(this.appKey)) {
            return null;
        }
        // Both keys are the app key plus a suffix: app key K gives K.url and K.md5. A missing or
        // empty value for either one yields null.
        String url = AppContext.getProp("robust.prop", this.appKey + ".url", null);
        String md5 = AppContext.getProp("robust.prop", this.appKey + ".md5", null);
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(md5)) {
            return null;
        }
        return new PatchInfo(url, md5);
    }

    private void checkAndDownload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4387, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DownloadInfo fetchPatchInfo = fetchPatchInfo();
        if (fetchPatchInfo == null) {
            return;
        }
        String absolutePath = getPatchDir(AppContext.getContext()).getAbsolutePath();
        String md5 = fetchPatchInfo.getMd5();
        // A url ending in .jar gives <md5>.jar and any other url gives <md5>.zip. The extraction
        // directory is the same path without the extension.
        File file = new File(absolutePath, md5 + (!fetchPatchInfo.getUrl().endsWith(".jar") ? ".zip" : ".jar"));
        this.patchDirPath = absolutePath + File.separator + md5;
        // When no patch is ready, only the main process downloads it; other processes wait until
        // the main process has extracted it.
        if (isPatchReady(file, this.patchDirPath)) {
            if (this.patchApplied) {
                return;
            }
            applyPatch(false);
        } else if (AppContext.isMainProcess()) {
            EventReporter.logEvent("DownloadRobustStart", fetchPatchInfo.getMd5());
            PatchDownloader.download(fetchPatchInfo, file, this);
        }
    }

    private static boolean isPatchReady(File file, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file, str}, null, changeQuickRedirect, true, 4388, new Class[]{File.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Ready means the file exists and is non-empty and its extraction directory holds at least
        // one entry. An empty directory left by a failed extraction counts as not ready.
        if (file.exists() && file.length() > 0) {
            File dir = new File(str);
            return dir.exists() && dir.isDirectory() && dir.list().length > 0;
        }
        return false;
    }

    private static void applyPatch(boolean install) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf((byte) (install ? 1 : 0))}, null, changeQuickRedirect, true, 4389, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        new PatchExecutor(AppContext.getContext(), new LocalPatchManipulate(), new PatchApplyCallback(install)).start();
    }

    @Override
    public final void clearPatches() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4392, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        File patchDir = getPatchDir(AppContext.getContext());
        // Deletes the whole rpf tree, both patch files and extraction directories, then recreates
        // it empty.
        if (patchDir.exists()) {
            FileUtils.delete(patchDir);
            patchDir.mkdirs();
        }
    }

    @Override
    public final void onDownloadSuccess(File file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 4393, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        EventReporter.logEvent("DownloadRobustSuccess", file.getAbsolutePath());
        // A mismatched file is deleted, so the next check finds no ready patch and downloads it
        // again.
        if (!matchesExpectedMd5(file)) {
            Log.e("RobustWrapperWorker", "patch md5 mismatch!");
            file.delete();
            return;
        }
        if (extractPatch(file)) {
            applyPatch(true);
            return;
        }
        Log.e("RobustWrapperWorker", "extractPatch failed!");
        EventReporter.reportEvent("ExtractPatchFailed", file.getAbsolutePath());
    }

    private static boolean matchesExpectedMd5(File file) {
        // The expected hash is the base name of the file, which checkAndDownload sets to the md5
        // from robust.prop. The comparison ignores case, and an empty name never matches.
        String expected = FileUtils.getBaseName(file.getName());
        String actual = FileUtils.md5(file);
        return !TextUtils.isEmpty(expected) && expected.equalsIgnoreCase(actual);
    }

    private static boolean extractPatch(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 4390, new Class[]{File.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The target directory sits next to the file under its base name, which matches
        // patchDirPath for files named by checkAndDownload.
        File targetDir = new File(file.getParentFile(), FileUtils.getBaseName(file.getName()));
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        // A .jar is copied under the name from getCopyName, and an IOException yields false; any
        // other file is unzipped.
        if (file.getName().endsWith(".jar")) {
            try {
                return FileUtils.copy(file, new File(targetDir, FileUtils.getCopyName(file.getName())));
            } catch (IOException e) {
                return false;
            }
        }
        return FileUtils.unzip(file.getAbsolutePath(), targetDir.getAbsolutePath());
    }

    public final void collectPatches(File file, List list) {
        if (PatchProxy.proxy(new Object[]{file, list}, this, changeQuickRedirect, false, 4391, new Class[]{File.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Walks the tree depth-first and adds one Patch for each regular file at any depth; a
        // missing path or a plain file adds nothing.
        if (file.exists() && file.isDirectory()) {
            String[] names = file.list();
            for (int i = 0; i < names.length; i++) {
                File child = new File(file.getPath(), names[i]);
                String name = child.getName();
                if (child.isDirectory()) {
                    collectPatches(child, list);
                } else {
                    Patch patch = new Patch();
                    patch.setName(name);
                    // localPath uses the base name, while tempPath keeps the full name with only a
                    // trailing _temp.jar cut off. Example: p_temp.jar gives tempPath <dir>/p, and
                    // 9 is the length of that suffix.
                    patch.setLocalPath(child.getParent() + File.separator + FileUtils.getBaseName(name));
                    StringBuilder sb = new StringBuilder();
                    sb.append(child.getParent());
                    sb.append(File.separator);
                    if (name.endsWith("_temp.jar")) {
                        name = name.substring(0, name.length() - 9);
                    }
                    sb.append(name);
                    patch.setTempPath(sb.toString());
                    patch.setMd5(FileUtils.md5(child));
                    patch.setPatchesInfoImplClassFullName("com.rx.rbs.patch.PatchesInfoImpl");
                    list.add(patch);
                }
            }
        }
    }

    public static final class PatchInfo implements DownloadInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final String url;
        public final String md5;

        @Override
        public final String getMd5() {
            return this.md5;
        }

        @Override
        public final String getUrl() {
            return this.url;
        }

        @Override
        public final String toString() {
            return "";
        }

        PatchInfo(String str, String str2) {
            this.url = str;
            this.md5 = str2;
        }
    }

}
