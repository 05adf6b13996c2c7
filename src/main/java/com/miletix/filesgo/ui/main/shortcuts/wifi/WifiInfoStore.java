/*
 * Saves a Wi-Fi network's SSID, security type and level into the SP_WIFI_INFO preferences, keyed
 * by its BSSID, and skips networks whose BSSID is null or empty.
 */
package com.miletix.filesgo.ui.main.shortcuts.wifi;

import android.content.Context;
import android.text.TextUtils;

import clean.SharedPrefsUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WifiInfoStore {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void saveWifiInfo(Context context, WifiInfo2 wifiInfo) {
        if (PatchProxy.proxy(new Object[]{context, wifiInfo}, null, changeQuickRedirect, true, 20724, new Class[]{Context.class, WifiInfo2.class}, Void.TYPE).isSupported || TextUtils.isEmpty(wifiInfo.getBssid())) {
            return;
        }
        // The three fields are joined with commas in this fixed order, so SSID Office, type 2 and
        // level 3 give "Office,2,3".
        String str = wifiInfo.getSsid() + "," + wifiInfo.getSecurityType() + "," + wifiInfo.getLevel();
        SharedPrefsUtil.putString(context, "SP_WIFI_INFO", wifiInfo.getBssid(), str);
    }
}
