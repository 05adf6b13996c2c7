package com.miletix.filesgo.ui.main.shortcuts.wifi;

import android.content.Context;

import clean.SharedPrefsUtil;

/**
 * Scan history: the last record of each network, stored under its SSID as "time,riskLevel,type"
 * in prefs "SP_WIFI_RECORD".
 */
public class WifiRecordStore {
    static final String PREFS = "SP_WIFI_RECORD";

    public static void save(Context context, WifiRecord record) {
        SharedPrefsUtil.putString(context, PREFS, record.getSsid(), record.getTime() + "," + record.getRiskLevel() + "," + record.getType());
    }
}
