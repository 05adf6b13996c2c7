package com.miletix.filesgo.utils;

/**
 * Results of the last Wi-Fi scan, written by WifiScanTasks as each step ends.
 */
public class WifiScanState {
    public static int signalLevel = -1;
    public static byte networkType = -1;
    public static int securityLevel = -1;
    public static volatile boolean completed;

    public static void reset() {
        signalLevel = -1;
        networkType = -1;
        securityLevel = -1;
        completed = false;
    }

    public static void complete() {
        completed = true;
    }
}
