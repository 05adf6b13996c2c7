package com.miletix.filesgo.ui.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Follows whether the screen is on, for the main service's UI-side work. start() registers once.
 */
public final class UiController {
    private static UiController instance;
    private final Context context;
    private boolean started;
    private boolean screenOn = true;

    private UiController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UiController getInstance(Context context) {
        if (instance == null) {
            instance = new UiController(context);
        }
        return instance;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
            }
        }, filter);
    }

    public boolean isScreenOn() {
        return screenOn;
    }
}
