package com.miletix.filesgo.ui.main.shortcuts.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.miletix.filesgo.utils.WifiUtils;

import java.util.List;

/**
 * Security level of the current access point, read from its scan result's capabilities:
 * 0 open (or not found), 1 WEP or OWE, 2 WPA/WPA2 personal, 3 WPA3 personal or enterprise.
 */
public class WifiHashHelper {

    /** Key of the current network: the same SSID and BSSID give the same key. */
    public static String hash(Context context) {
        WifiInfo info = new WifiInfoReader(context).readConnectionInfo();
        if (info == null) {
            return "";
        }
        return Integer.toHexString((WifiUtils.formatSsid(info.getSSID()) + "|" + info.getBSSID()).hashCode());
    }

    /** The capabilities of the scan result of the current access point, or null if none is seen. */
    public static String encode(Context context) {
        WifiInfo info = new WifiInfoReader(context).readConnectionInfo();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (info == null || wifiManager == null) {
            return null;
        }
        List<ScanResult> results;
        try {
            results = wifiManager.getScanResults();
        } catch (SecurityException e) {
            return null;
        }
        if (results == null) {
            return null;
        }
        String ssid = WifiUtils.formatSsid(info.getSSID());
        ScanResult sameSsid = null;
        for (ScanResult result : results) {
            if (result.BSSID != null && result.BSSID.equalsIgnoreCase(info.getBSSID())) {
                return result.capabilities;
            }
            if (sameSsid == null && result.SSID != null && result.SSID.equals(ssid)) {
                sameSsid = result;
            }
        }
        return sameSsid == null ? null : sameSsid.capabilities;
    }

    public static int decode(String capabilities) {
        if (capabilities == null) {
            return 0;
        }
        if (capabilities.contains("SAE") || capabilities.contains("EAP")) {
            return 3;
        }
        if (capabilities.contains("PSK")) {
            return 2;
        }
        if (capabilities.contains("WEP") || capabilities.contains("OWE")) {
            return 1;
        }
        return 0;
    }
}
