package com.miletix.filesgo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Wi-Fi state helpers for the Wi-Fi scan.
 */
public class WifiUtils {
    /**
     * System property naming the internet probe. The probe must answer 204 with no body; a portal
     * that redirects or answers a page means no internet access.
     */
    public static final String PROBE_URL_PROPERTY = "wifi.probe_url";
    static final String DEFAULT_PROBE_URL = "http://connectivitycheck.gstatic.com/generate_204";

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected();
    }

    /**
     * Turns Wi-Fi on when it is off. Returns whether it is on (from API 29 apps can no longer
     * switch it, so this then reports only).
     */
    public static boolean ensureWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return false;
        }
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        return wifiManager.isWifiEnabled();
    }

    public static boolean hasInternetAccess() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(System.getProperty(PROBE_URL_PROPERTY, DEFAULT_PROBE_URL)).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setUseCaches(false);
            return connection.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Drops the quotes the platform puts around a UTF-8 SSID. */
    public static String formatSsid(String ssid) {
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
