package com.dranetix.av.ui.activity;

import android.app.Activity;
import android.content.Intent;

import clean.AvScanner;

/**
 * The fast scan plus the APK files on storage; its result is 315.
 */
public class AntivirusFullScanActivity extends AntiVirusFastScanActivity {

    public static void start(Activity activity, String from, String source) {
        Intent intent = new Intent(activity, AntivirusFullScanActivity.class);
        intent.putExtra("AD_FROM_SOURCE", from);
        intent.putExtra("key_statistic_constants_from_source", source);
        activity.startActivity(intent);
    }

    @Override
    protected void startScan() {
        new AvScanner(this).scan(this);
    }

    @Override
    protected int getResultType() {
        return 315;
    }
}
