package com.selritec.scanner.base;

import android.app.Application;

/**
 * Holds the application for the scan engine's records.
 */
public class ScannerBase {
    public static Application context;

    public static void init(Application application) {
        context = application;
    }
}
