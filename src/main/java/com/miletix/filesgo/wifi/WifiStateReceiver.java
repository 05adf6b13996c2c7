package com.miletix.filesgo.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * The Wi-Fi guard's listener: keeps whether Wi-Fi is connected, from the network state broadcasts
 * the guard hands it.
 */
public class WifiStateReceiver extends BroadcastReceiver {
    private final Context context;
    private boolean connected;

    public WifiStateReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            connected = info != null && info.isConnected();
        }
    }

    public boolean isConnected() {
        return connected;
    }
}
