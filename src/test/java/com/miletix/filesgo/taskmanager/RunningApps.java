package com.miletix.filesgo.taskmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Running apps for tests: Robolectric's ActivityManager with the per-process memory it lacks, and
 * a record of every killBackgroundProcesses call.
 */
@Implements(ActivityManager.class)
public class RunningApps extends ShadowActivityManager {
    static final Map<Integer, Integer> PSS = new HashMap<>();
    static final List<ActivityManager.RunningAppProcessInfo> PROCESSES = new ArrayList<>();
    public static final List<String> KILLED = new ArrayList<>();

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
            infos[i].dalvikPss = PSS.getOrDefault(pids[i], 0);
        }
        return infos;
    }

    @Override
    @Implementation
    protected void killBackgroundProcesses(String packageName) {
        KILLED.add(packageName);
        super.killBackgroundProcesses(packageName);
    }

    public static void clear() {
        PSS.clear();
        PROCESSES.clear();
        KILLED.clear();
    }

    /**
     * Installs the package and shows one process of it running.
     */
    public static void run(Context context, String pkg, int importance, int pssKb, boolean system) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = pkg;
        packageInfo.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(pkg, 1000 + PROCESSES.size(), new String[]{pkg});
        process.importance = importance;
        PSS.put(process.pid, pssKb);
        PROCESSES.add(process);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>(PROCESSES));
    }

    /**
     * Makes pkg the home app and shows it running.
     */
    public static void runLauncher(Context context, String pkg) {
        run(context, pkg, ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE, 1000, false);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName home = new ComponentName(pkg, pkg + ".Home");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(home);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(home, filter);
    }

    /**
     * Runs the main looper until the condition holds (work runs on other threads), at most 5 s.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
