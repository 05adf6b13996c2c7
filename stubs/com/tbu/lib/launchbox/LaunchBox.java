// Stand-in for the LaunchBox startup library (com.tbu.lib.launchbox), which no registry serves.
// It is the privacy consent gate: launch tasks run only once the user has agreed, and any screen
// that is not excluded and opens before consent is finished and replaced by the splash.
package com.tbu.lib.launchbox;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LaunchBox {
    private static final String TAG = "LaunchBox";
    private static Callback callback;
    private static final Map<Class<?>, LaunchTask> tasks = new LinkedHashMap<>();
    private static final Set<Class<?>> done = new HashSet<>();
    private static Application application;

    public interface Callback {
        boolean isPrivacyAgreed();

        boolean isExcluded(Class<? extends Activity> clz);

        void startSplash(Context context);

        void onLaunch();
    }

    private LaunchBox() {
    }

    public static synchronized void setCallback(Callback cb) {
        callback = cb;
    }

    /** A task of the same class replaces the one added before. */
    public static synchronized void addTask(LaunchTask task) {
        tasks.put(task.getClass(), task);
    }

    /** Runs the tasks not run yet when consent is given; otherwise they wait for init. */
    public static synchronized void start(Context context) {
        attach(context);
        if (isAgreed()) {
            launch(context);
        }
    }

    /** Called once the user has agreed: runs the waiting tasks and reports the launch. */
    public static synchronized void init(Context context) {
        start(context);
    }

    private static boolean isAgreed() {
        return callback == null || callback.isPrivacyAgreed();
    }

    private static void launch(Context context) {
        int before = done.size();
        for (LaunchTask task : new ArrayList<>(tasks.values())) {
            runTask(context, task, new HashSet<Class<?>>());
        }
        if (done.size() > before && callback != null) {
            callback.onLaunch();
        }
    }

    private static void runTask(Context context, LaunchTask task, Set<Class<?>> path) {
        Class<?> key = task.getClass();
        if (done.contains(key) || !path.add(key)) {
            return;
        }
        Class<? extends LaunchTask>[] deps = task.dependencies();
        if (deps != null) {
            for (Class<? extends LaunchTask> dep : deps) {
                LaunchTask depTask = tasks.get(dep);
                if (depTask != null) {
                    runTask(context, depTask, path);
                }
            }
        }
        done.add(key);
        if (!task.isEnabled()) {
            return;
        }
        boolean ok = task.run(context);
        Log.i(TAG, "task " + task.name() + (ok ? " done" : " failed"));
    }

    /** A new Application is a new process: its tasks run again and its screens are watched. */
    private static void attach(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof Application) || app == application) {
            return;
        }
        application = (Application) app;
        done.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Callback cb = callback;
                if (cb != null && !cb.isPrivacyAgreed() && !cb.isExcluded(activity.getClass())) {
                    cb.startSplash(activity);
                    activity.finish();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
