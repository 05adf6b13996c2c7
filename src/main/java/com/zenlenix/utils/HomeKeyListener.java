package com.zenlenix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its callback when the user presses Home, Recent apps or long-presses Home, from the
 * system's close-system-dialogs broadcast.
 */
public class HomeKeyListener {
    public interface Callback {
        void onHomePressed();

        void onRecentAppsPressed();

        void onLongPressed();
    }

    private final Context context;
    private Callback callback;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            String reason = intent.getStringExtra("reason");
            Callback cb = callback;
            if (cb == null || reason == null) {
                return;
            }
            if ("homekey".equals(reason)) {
                cb.onHomePressed();
            } else if ("recentapps".equals(reason)) {
                cb.onRecentAppsPressed();
            } else if ("assist".equals(reason)) {
                cb.onLongPressed();
            }
        }
    };

    public HomeKeyListener(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void register() {
        if (!registered) {
            context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            registered = true;
        }
    }

    public void unregister() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
