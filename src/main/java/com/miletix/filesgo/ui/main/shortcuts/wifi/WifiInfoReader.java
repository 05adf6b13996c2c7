package com.miletix.filesgo.ui.main.shortcuts.wifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiInfoReader {
    private final Context context;

    public WifiInfoReader(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The current connection, or null when Wi-Fi cannot be read. */
    public WifiInfo readConnectionInfo() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            return wifiManager == null ? null : wifiManager.getConnectionInfo();
        } catch (SecurityException e) {
            return null;
        }
    }
}
