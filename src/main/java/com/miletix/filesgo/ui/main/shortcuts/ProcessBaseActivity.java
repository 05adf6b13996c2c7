/*
 * Base activity for these shortcut screens that reports lifecycle events to shared helpers. Each
 * onCreate registers the activity with ActivityRecorder by the class's simple name and hashCode.
 * It also queues a write of the current time under sp_key_last_visit_time. onDestroy reports the
 * same name and hash plus the package name. onStart and onStop report this instance's hashCode to
 * ActivityVisibilityTracker, a key that differs per instance, whereas the ActivityRecorder key is
 * shared by every instance of one class.
 */
package com.miletix.filesgo.ui.main.shortcuts;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import clean.ActivityVisibilityTracker;
import clean.PrefUtils;

import com.zenlenix.utils.BackgroundThread;
import com.kot.applock.utils.ActivityRecorder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ProcessBaseActivity extends CommonBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One handler shared by all subclasses, created on the first onCreate with the application
     * context so that it holds no activity. Its messages are handled on BackgroundThread's looper.
     */
    private static Handler visitTimeHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38123, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        ActivityRecorder.onCreated(com.kot.applock.utils.ActivityClassUtils.getActivityClass(this).getSimpleName(), com.kot.applock.utils.ActivityClassUtils.getActivityClass(this).hashCode());
        if (visitTimeHandler == null) {
            visitTimeHandler = createVisitTimeHandler(getApplicationContext());
        }
        // The timestamp is taken when the message is handled, not when it is sent.
        visitTimeHandler.sendEmptyMessage(100);
    }

    private static Handler createVisitTimeHandler(final Context appContext) {
        return new Handler(BackgroundThread.getLooper()) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void handleMessage(Message msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 38120, new Class[]{Message.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (msg.what == 100) {
                    PrefUtils.putLong(appContext,
                            "sp_key_last_visit_time", System.currentTimeMillis());
                    // Removing any other queued 100 messages after the write means a burst of
                    // creates costs a single write.
                    this.removeMessages(100);
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38124, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        ActivityRecorder.onDestroyed(com.kot.applock.utils.ActivityClassUtils.getActivityClass(this).getSimpleName(), com.kot.applock.utils.ActivityClassUtils.getActivityClass(this).hashCode(), this.getPackageName());
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38125, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38126, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38127, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        ActivityVisibilityTracker.onActivityStarted(getApplicationContext(), hashCode());
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        ActivityVisibilityTracker.onActivityStopped(getApplicationContext(), hashCode());
    }

}
