/*
 * Holds one static list of splash close listeners; releasing calls each listener's closeSplash,
 * then empties the list.
 */
package com.miletix.filesgo.ui.splash;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SplashFinishRegistry {

    public interface SplashCloseListener {
        void closeSplash();
    }

    private static List<SplashCloseListener> listeners = new ArrayList<>();

    public static void releaseAll(Context context) {
        synchronized (listeners) {
            for (SplashCloseListener adapter : listeners) {
                adapter.closeSplash();
            }
            // Clearing inside the same lock means a later release call will not call these
            // listeners again.
            listeners.clear();
        }
    }
}
