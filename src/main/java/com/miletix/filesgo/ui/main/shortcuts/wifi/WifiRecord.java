package com.miletix.filesgo.ui.main.shortcuts.wifi;

/**
 * One finished Wi-Fi scan: when, which network, and its risk (0 safe, 1 at risk).
 */
public class WifiRecord {
    private long time;
    private String ssid;
    private int riskLevel;
    private int type;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(int riskLevel) {
        this.riskLevel = riskLevel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
