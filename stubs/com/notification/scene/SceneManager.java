// Stand-in for the notification scene module (com.notification.scene), which no registry serves.
// It shows no scene of its own: it follows the home and recent keys while started, keeps the
// lock-screen switch, and hands a process-clean request (ACTION_PROCESS_CLEAR) to the host's listener
// on the main looper, after the call returns.
package com.notification.scene;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class SceneManager {
    public static final String ACTION_PROCESS_CLEAR = "com.notification.scene.process_clear";
    /** Turns the lock-screen scene on or off (boolean extra "on"). */
    public static final String ACTION_LOCK_SCREEN = "com.notification.scene.lock_screen";
    private final Context context;
    private Listener listener;
    private boolean started;
    private boolean lockScreenOn = true;

    public interface Listener {
        void onProcessClear();
    }

    public SceneManager(Context context) {
        this.context = context;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void setListener(Listener l) {
        listener = l;
    }

    public void onHomeKey() {
        Log.i("SceneManager", "home key, started=" + started);
    }

    public void onRecentKey() {
        Log.i("SceneManager", "recent key, started=" + started);
    }

    public boolean isLockScreenOn() {
        return lockScreenOn;
    }

    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (ACTION_PROCESS_CLEAR.equals(intent.getAction())) {
            // As a separate module would, after the call returns: the listener set next gets it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onProcessClear();
                    }
                }
            });
        } else if (ACTION_LOCK_SCREEN.equals(intent.getAction())) {
            lockScreenOn = intent.getBooleanExtra("on", true);
        }
    }
}
