/*
 * Listener for the staged Wi-Fi check in WifiScanTasks: it is told when the scan starts and
 * finishes, and gets per-check results or errors in between.
 */
package com.miletix.filesgo.ui.main.shortcuts.wifi;

public interface WifiScanCallback {
    void onScanStarted();
    void onSignalResult(int signalLevel);
    void onConnectionChecked(boolean connected, boolean portal);
    void onScanFinished();
    void onSignalTypeResult(int networkType);
    void onError(int errorCode);
    void onPhoneStateResult(int result);
    void onLevelResult(int level);
    void onSecurityResult(int securityLevel);
}
