// Stand-in for the accessibility monitor module (com.apus.accessibility), which no registry
// serves. It keeps whether the app's accessibility service is connected and the last event type.
package com.apus.accessibility.monitor.service;

import android.content.Context;
import android.content.res.Configuration;
import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityMonitor {
    private static final AccessibilityMonitor INSTANCE = new AccessibilityMonitor();
    private boolean connected;
    private int lastEventType;

    public static AccessibilityMonitor getInstance() {
        return INSTANCE;
    }

    public void onServiceConnected(Context context) {
        connected = true;
    }

    public void onInterrupt(Context context) {
    }

    public void onDestroy(Context context) {
        connected = false;
    }

    public void onAccessibilityEvent(Context context, AccessibilityEvent event) {
        lastEventType = event.getEventType();
    }

    public void onConfigurationChanged(Context context, Configuration newConfig) {
    }

    public boolean isConnected() {
        return connected;
    }

    public int getLastEventType() {
        return lastEventType;
    }
}
