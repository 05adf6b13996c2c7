package com.miletix.filesgo.ui.main.shortcuts.wifi;

/**
 * One row of the Wi-Fi scan. status: 0 waiting, 1 scanning, 2 failed, 3 passed.
 */
public class WifiScanItem {
    public final int id;
    public final int securityType;
    public volatile int status;

    public WifiScanItem(int id) {
        this.id = id;
        this.securityType = id;
    }
}
