package com.lib.accessibility.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.res.Configuration;
import android.view.accessibility.AccessibilityEvent;

/**
 * The app's accessibility service. It hands each of its events to the callback the app sets, and
 * tells whether it is running and whether the permission guide is on screen.
 */
public class AccessibilityMonitorService extends AccessibilityService {
    public static Callback callback;
    public static boolean running;
    public static boolean isGuiding;

    public interface Callback {
        void onServiceConnected(Context context);

        void onInterrupt(Context context);

        void onDestroy(Context context);

        void onAccessibilityEvent(Context context, AccessibilityEvent event);

        void onConfigurationChanged(Context context, Configuration newConfig);
    }

    /** Posted when the permission guide window opens (false) or closes (true). */
    public static class GuideStateEvent {
        public final boolean finished;

        public GuideStateEvent(boolean finished) {
            this.finished = finished;
        }
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        running = true;
        if (callback != null) {
            callback.onServiceConnected(this);
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (callback != null) {
            callback.onAccessibilityEvent(this, event);
        }
    }

    @Override
    public void onInterrupt() {
        if (callback != null) {
            callback.onInterrupt(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (callback != null) {
            callback.onConfigurationChanged(this, newConfig);
        }
    }

    @Override
    public void onDestroy() {
        running = false;
        if (callback != null) {
            callback.onDestroy(this);
        }
        super.onDestroy();
    }
}
