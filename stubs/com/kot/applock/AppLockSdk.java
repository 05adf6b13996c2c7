// Stand-in for the app lock module (com.kot.applock), which no registry serves. It locks no app;
// it keeps the host's callback.
package com.kot.applock;

public final class AppLockSdk {
    private static Callback callback;

    public interface Callback {
        /** Leaves the lock screen for the host's home screen. */
        void openHome();
    }

    private AppLockSdk() {
    }

    public static void setCallback(Callback cb) {
        callback = cb;
    }

    public static Callback getCallback() {
        return callback;
    }
}
