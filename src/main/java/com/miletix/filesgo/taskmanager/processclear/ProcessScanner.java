package com.miletix.filesgo.taskmanager.processclear;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import com.miletix.filesgo.taskmanager.LauncherUtils;
import com.miletix.filesgo.taskmanager.behavior.BehaviorConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the running apps (without the launcher and this app) on a worker thread and, unless only
 * a scan is asked for, kills the background processes of the killable ones. Callbacks come on the
 * main thread.
 */
public class ProcessScanner {
    private final Context context;
    private final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cleanIgnored = false;

    public interface Callback {
        void onScanStarted();

        void onProcessScanned(String packageName);

        void onScanCompleted(List<ProcessRunningInfo> list);

        /**
         * freedKb: memory of the killed packages; count: how many were killed.
         */
        void onCleanResult(long freedKb, int count, List<ProcessRunningInfo> list);

        void onCleanCompleted(List<ProcessRunningInfo> list);
    }

    public ProcessScanner(Context context, Callback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    /**
     * true also cleans the apps the user sees or hears.
     */
    public void setOption(boolean cleanIgnored) {
        this.cleanIgnored = cleanIgnored;
    }

    public void start(final boolean scanOnly) {
        new Thread("process-scanner") {
            @Override
            public void run() {
                post(new Runnable() {
                    public void run() {
                        callback.onScanStarted();
                    }
                });
                final List<ProcessRunningInfo> list = scan();
                for (final ProcessRunningInfo info : list) {
                    post(new Runnable() {
                        public void run() {
                            callback.onProcessScanned(info.packageName);
                        }
                    });
                }
                post(new Runnable() {
                    public void run() {
                        callback.onScanCompleted(list);
                    }
                });
                if (!scanOnly) {
                    clean(list);
                }
            }
        }.start();
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    List<ProcessRunningInfo> scan() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = context.getPackageManager();
        String self = BehaviorConfig.packageName != null ? BehaviorConfig.packageName : context.getPackageName();
        String launcher = LauncherUtils.getDefaultLauncher(context);
        Map<String, ProcessRunningInfo> found = new LinkedHashMap<>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return new ArrayList<>();
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            String[] packages = process.pkgList != null ? process.pkgList : new String[]{process.processName.split(":")[0]};
            long pss = readPss(am, process.pid);
            for (String name : packages) {
                if (name == null || name.equals(self) || name.equals(launcher)) {
                    continue;
                }
                ProcessRunningInfo info = found.get(name);
                if (info == null) {
                    ApplicationInfo appInfo;
                    try {
                        appInfo = pm.getApplicationInfo(name, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        continue;
                    }
                    info = new ProcessRunningInfo(name);
                    info.system = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                            && (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0;
                    found.put(name, info);
                }
                if (process.importance < ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE) {
                    info.ignored = true;
                }
                // a process shared by several packages is counted once, under the first
                info.memory += pss;
                pss = 0;
            }
        }
        return new ArrayList<>(found.values());
    }

    private long readPss(ActivityManager am, int pid) {
        try {
            Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(new int[]{pid});
            if (infos != null && infos.length > 0 && infos[0] != null) {
                return infos[0].getTotalPss();
            }
        } catch (Exception e) {
        }
        return 0L;
    }

    private void clean(List<ProcessRunningInfo> list) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ProcessRunningInfo> killed = new ArrayList<>();
        long freed = 0L;
        for (ProcessRunningInfo info : list) {
            if (!info.isKillable() || (info.ignored && !cleanIgnored)) {
                continue;
            }
            try {
                am.killBackgroundProcesses(info.packageName);
            } catch (Exception e) {
                continue;
            }
            killed.add(info);
            freed += info.memory;
        }
        final long freedKb = freed;
        post(new Runnable() {
            public void run() {
                callback.onCleanResult(freedKb, killed.size(), killed);
                callback.onCleanCompleted(killed);
            }
        });
    }
}
