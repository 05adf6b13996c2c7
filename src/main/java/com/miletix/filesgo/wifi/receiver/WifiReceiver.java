/*
 * Reacts to Wi-Fi signal-strength broadcasts by opening a Wi-Fi safety prompt when the current
 * network's SSID is not among the saved configurations. onReceive applies the WifiAlertPolicy
 * checks and the action filter, then passes the manager and connection info to showWifiWarning.
 * showWifiWarning compares against getConfiguredSsids and a static timestamp that allows at most
 * one prompt per hour while the process lives.
 */
package com.miletix.filesgo.wifi.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import clean.WifiAlertPolicy;

import com.miletix.filesgo.wifi.ui.WifiSafeGuideActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public class WifiReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
        // When PatchProxy reports the call as supported, a redirect has handled it and the
        // receiver's own logic is skipped; every method here starts with the same guard.
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 34848, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (WifiAlertPolicy.isAlertSuppressed(context)) {
            return;
        }
        // Only RSSI changes are handled; any other action does nothing.
        if (Objects.equals(intent.getAction(), WifiManager.RSSI_CHANGED_ACTION)) {
            // Both policy checks must pass before any Wi-Fi state is read.
            if (!WifiAlertPolicy.isAlertEnabled(context)) {
                return;
            }
            if (!WifiAlertPolicy.isAlertAllowed(context)) {
                return;
            }
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return;
            }
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) {
                return;
            }

            showWifiWarning(context, wifiManager, wifiInfo);
        }
    }

    private HashSet<String> getConfiguredSsids(WifiManager wifiManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{wifiManager}, this, changeQuickRedirect, false, 34849, new Class[]{WifiManager.class}, HashSet.class);
        if (result.isSupported) {
            return (HashSet) result.result;
        }
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        HashSet<String> configuredSsids = new HashSet<>();
        // A null or empty list yields an empty set, so the caller then treats every connected
        // network as unsaved.
        if (configuredNetworks == null || configuredNetworks.size() <= 0) {
            return configuredSsids;
        }
        for (WifiConfiguration wifiConfiguration : configuredNetworks) {
            // Null entries and null SSIDs are skipped so the set never holds null.
            if (wifiConfiguration == null || wifiConfiguration.SSID == null) {
                continue;
            }
            configuredSsids.add(wifiConfiguration.SSID);
        }
        return configuredSsids;
    }

    /**
     * Static, so the cooldown is shared by every receiver instance in the process; 0 means no
     * prompt has been shown yet.
     */
    private static long lastAlertTime = 0L;

    private void showWifiWarning(Context context, WifiManager wifiManager, WifiInfo wifiInfo) {
        if (PatchProxy.proxy(new Object[]{context, wifiManager, wifiInfo}, this, changeQuickRedirect, false, 34850, new Class[]{Context.class, WifiManager.class, WifiInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        HashSet<String> configuredSsids = getConfiguredSsids(wifiManager);
        if (configuredSsids.contains(wifiInfo.getSSID())) {
            return;
        }
        if (lastAlertTime > 0) {
            // Example: last prompt at elapsed time 10,000,000 ms; at 12,000,000 the gap of
            // 2,000,000 is under 3,600,000 and nothing is shown; at 13,600,000 the gap equals the
            // interval and a prompt goes out.
            if (SystemClock.elapsedRealtime() - lastAlertTime < AlertInterval) {
                return;
            }
        }
        Intent intent = new Intent(context.getApplicationContext(), WifiSafeGuideActivity.class);
        // NEW_TASK is required because a receiver's context is not an activity; CLEAR_TASK makes
        // the prompt start in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // The timestamp is taken before sending, so a send that throws still starts the cooldown.
        lastAlertTime = SystemClock.elapsedRealtime();
        try {
            pendingIntent.send();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * One hour in milliseconds (60 × 60 × 1000 = 3,600,000), compared against elapsedRealtime
     * differences.
     */
    private long AlertInterval = 60 * 60 * 1000;

}
