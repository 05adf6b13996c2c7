package com.miletix.filesgo.ui.ui;

import android.content.Context;
import android.util.Log;

import clean.PrefUtils;

import com.miletix.filesgo.taskmanager.processclear.ProcessRunningInfo;
import com.miletix.filesgo.taskmanager.processclear.ProcessScanner;

import java.util.ArrayList;
import java.util.List;

/**
 * One memory boost: scans the running apps and, unless only a scan is asked for, kills the
 * background ones. Callbacks come on the main thread. The end of a boost is saved as
 * key_boost_time, which the home pages read.
 */
public class MemoryBooster {
    private static boolean running = false;
    private final Context context;
    private final String tag;
    private final Callback callback;

    public interface Callback {
        void onProcessesFound(List<ProcessRunningInfo> list);

        /**
         * count: how many of the apps found a boost would clean.
         */
        void onScanResult(long count);

        void onBoostFinished(long freedKb, int killedCount, List<ProcessRunningInfo> killed);

        void onPackagesKilled(List<String> packages);
    }

    public MemoryBooster(Context context, String tag, Callback callback) {
        this.context = context.getApplicationContext();
        this.tag = tag;
        this.callback = callback;
    }

    public static boolean isRunning(Context context) {
        return running;
    }

    public void start(final boolean scanOnly) {
        running = true;
        ProcessScanner scanner = new ProcessScanner(context, new ProcessScanner.Callback() {
            @Override
            public void onScanStarted() {
            }

            @Override
            public void onProcessScanned(String packageName) {
            }

            @Override
            public void onScanCompleted(List<ProcessRunningInfo> list) {
                long count = 0;
                for (ProcessRunningInfo info : list) {
                    if (info.isKillable() && !info.ignored) {
                        count++;
                    }
                }
                if (scanOnly) {
                    running = false;
                }
                callback.onProcessesFound(list);
                callback.onScanResult(count);
            }

            @Override
            public void onCleanResult(long freedKb, int count, List<ProcessRunningInfo> list) {
                Log.i("MemoryBooster", tag + ": " + count + " apps, " + freedKb + " KB");
                PrefUtils.putLong(context, "key_boost_time", System.currentTimeMillis());
                callback.onBoostFinished(freedKb, count, list);
            }

            @Override
            public void onCleanCompleted(List<ProcessRunningInfo> list) {
                running = false;
                List<String> names = new ArrayList<>();
                for (ProcessRunningInfo info : list) {
                    names.add(info.packageName);
                }
                callback.onPackagesKilled(names);
            }
        });
        scanner.start(scanOnly);
    }
}
