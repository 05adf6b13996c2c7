package com.dranetix.av.ui.activity;

import android.app.Activity;
import android.content.Intent;

import clean.ActivityCallbacks;
import clean.AvScanner;

import com.scanengine.clean.files.ui.listitem.RubbishItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The fast scan plus the APK files the scan engine finds on storage; its result is 315.
 */
public class AntivirusFullScanActivity extends AntiVirusFastScanActivity {
    private ActivityCallbacks.ScanListener apkListener;

    public static void start(Activity activity, String from, String source) {
        Intent intent = new Intent(activity, AntivirusFullScanActivity.class);
        intent.putExtra("AD_FROM_SOURCE", from);
        intent.putExtra("key_statistic_constants_from_source", source);
        activity.startActivity(intent);
    }

    @Override
    protected void startScan() {
        final ActivityCallbacks engine = ActivityCallbacks.getInstance();
        apkListener = new ActivityCallbacks.ScanListener() {
            @Override
            public void onFinish() {
                engine.removeScanListener(this);
                List<String> paths = new ArrayList<>();
                ActivityCallbacks.ActivityCallback apks = engine.getResult(ActivityCallbacks.TYPE_APK);
                if (apks != null) {
                    for (RubbishItem item : apks.items) {
                        paths.add(item.path);
                    }
                }
                new AvScanner(AntivirusFullScanActivity.this).setApkPaths(paths).scan(AntivirusFullScanActivity.this);
            }
        };
        engine.addScanListener(apkListener);
        engine.startScan();
    }

    @Override
    protected void onDestroy() {
        ActivityCallbacks.getInstance().removeScanListener(apkListener);
        super.onDestroy();
    }

    @Override
    protected int getResultType() {
        return 315;
    }
}
