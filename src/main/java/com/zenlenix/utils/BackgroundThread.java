package com.zenlenix.utils;

import android.os.HandlerThread;
import android.os.Looper;

/** One shared background looper thread. */
public class BackgroundThread {
    private static HandlerThread thread;

    public static synchronized Looper getLooper() {
        if (thread == null) {
            thread = new HandlerThread("BackgroundThread");
            thread.start();
        }
        return thread.getLooper();
    }
}
