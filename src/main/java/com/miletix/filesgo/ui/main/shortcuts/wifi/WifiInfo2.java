package com.miletix.filesgo.ui.main.shortcuts.wifi;

/**
 * One access point as WifiInfoStore keeps it.
 */
public class WifiInfo2 {
    private final String bssid;
    private final String ssid;
    private final int securityType;
    private final int level;

    public WifiInfo2(String bssid, String ssid, int securityType, int level) {
        this.bssid = bssid;
        this.ssid = ssid;
        this.securityType = securityType;
        this.level = level;
    }

    public String getBssid() {
        return bssid;
    }

    public String getSsid() {
        return ssid;
    }

    public int getSecurityType() {
        return securityType;
    }

    public int getLevel() {
        return level;
    }
}
