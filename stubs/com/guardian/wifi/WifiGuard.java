// Stand-in for the Wi-Fi guard module (com.guardian.wifi), which no registry serves. It keeps the
// host's Wi-Fi state listener; the module's own monitoring is not here.
package com.guardian.wifi;

import android.content.BroadcastReceiver;

public final class WifiGuard {
    private static BroadcastReceiver listener;

    private WifiGuard() {
    }

    public static void setListener(BroadcastReceiver receiver) {
        listener = receiver;
    }

    public static BroadcastReceiver getListener() {
        return listener;
    }
}
