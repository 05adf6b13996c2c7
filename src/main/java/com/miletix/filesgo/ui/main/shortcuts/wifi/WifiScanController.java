package com.miletix.filesgo.ui.main.shortcuts.wifi;

import android.net.wifi.WifiInfo;

import clean.AppContext;
import com.miletix.filesgo.utils.WifiUtils;

/**
 * Drives WifiScanTasks for WifiScanActivity and turns its callbacks into the rows' results.
 */
public class WifiScanController {

    public static void startScan(final ScanListener listener) {
        WifiScanTasks.runScan(new WifiScanCallback() {
            // The step whose check is running; an error is reported as that step's failure.
            private int step;

            @Override
            public void onScanStarted() {
                listener.onStart();
            }

            @Override
            public void onConnectionChecked(boolean connected, boolean portal) {
                step = 1;
                // Without internet the chain stops here, so row 0 fails too.
                listener.onCheckResult(connected, connected && portal);
            }

            @Override
            public void onSignalResult(int signalLevel) {
                step = 2;
                listener.onStepOne(signalLevel);
            }

            @Override
            public void onSignalTypeResult(int networkType) {
                step = 3;
                listener.onStepTwo(networkType);
            }

            @Override
            public void onPhoneStateResult(int result) {
                listener.onStepThree(result);
            }

            @Override
            public void onLevelResult(int level) {
                listener.onStepFour(level);
            }

            @Override
            public void onSecurityResult(int securityLevel) {
                listener.onStepFive(securityLevel);
            }

            @Override
            public void onError(int errorCode) {
                if (step == 1) {
                    listener.onStepOne(1);
                } else if (step == 2) {
                    listener.onStepTwo(2);
                }
            }

            @Override
            public void onScanFinished() {
                listener.onFinished();
            }
        });
    }

    /** The name of the network being scanned. */
    public static String getStatusText() {
        WifiInfo info = new WifiInfoReader(AppContext.getContext()).readConnectionInfo();
        return info == null ? "" : WifiUtils.formatSsid(info.getSSID());
    }
}
