package com.miletix.filesgo.ui.main.shortcuts.wifi;

/**
 * The Wi-Fi scan as WifiScanActivity shows it, one call per row. Called on background threads.
 */
public interface ScanListener {
    void onStart();
    void onCheckResult(boolean hasOpen, boolean connected);
    void onStepOne(int result);
    void onStepTwo(int result);
    void onStepThree(int result);
    void onStepFour(int result);
    void onStepFive(int result);
    void onFinished();
}
