package com.dranetix.av.lib.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import clean.AvNotifier;
import clean.AvScanCallback;
import clean.AvScanner;
import clean.NotificationUtil;

import com.dranetix.av.R;
import com.dranetix.av.lib.bean.AvInfo;
import com.dranetix.av.lib.helper.AvScanHelper;
import com.dranetix.av.lib.helper.ProtectionHelper;
import com.dranetix.av.ui.activity.AntiVirusFastScanActivity;
import com.notification.scene.SceneProvider;
import com.notification.scene.SceneSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Real-time protection: each app that is installed or updated is scanned at once. A threat is
 * notified with the fast scan as its target; a safe app is broadcast (AvNotifier) and notified
 * with the scene provider's real-time-protection page.
 */
public class AntivirusRtpService extends Service {
    public static final int ID_THREAT = 3051;
    public static final int ID_SAFE = 3052;
    private static final String CHANNEL = "av_rtp_channel";

    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An update sends ADDED (replacing) and then REPLACED: scan once, on REPLACED.
            if (intent.getData() == null || (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))) {
                return;
            }
            if (ProtectionHelper.isRealTimeProtectionEnabled(context)) {
                scan(intent.getData().getSchemeSpecificPart());
            }
        }
    };

    public static void start(Context context) {
        try {
            context.startService(new Intent(context, AntivirusRtpService.class));
        } catch (IllegalStateException e) {
            // not allowed while the app is in the background; the next start retries
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(packageReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(packageReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(packageReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void scan(String packageName) {
        new AvScanner(this).setPackages(packageName).scan(new AvScanCallback() {
            @Override
            public void onScanStart() {
            }

            @Override
            public void onScanning(String title, String target) {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onItemScanned(AvInfo avInfo) {
            }

            @Override
            public void onPartialResult(List<AvInfo> threats) {
            }

            @Override
            public void onScanResult(List<AvInfo> threats, List<AvInfo> safe) {
                if (!threats.isEmpty()) {
                    AvInfo threat = threats.get(0);
                    Intent intent = new Intent(AntivirusRtpService.this, AntiVirusFastScanActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("AD_FROM_SOURCE", "Notification");
                    notify(ID_THREAT, getString(R.string.av_rtp_threat, threat.title), threat.virusName, intent);
                    return;
                }
                ArrayList<AvScanHelper.ScanItem> items = AvScanHelper.toScanItems(safe);
                AvNotifier.sendSafeAppList(AntivirusRtpService.this, items);
                SceneProvider provider = SceneSdk.getIntentProvider();
                if (provider != null && !safe.isEmpty()) {
                    notify(ID_SAFE, getString(R.string.av_rtp_safe, safe.get(0).title), null, provider.createRtpSafeIntent(AntivirusRtpService.this, items, ID_SAFE));
                }
            }

            @Override
            public void onScanError(List<AvInfo> scanned, Throwable error) {
            }

            @Override
            public void onScanFinish() {
            }

            private void notify(int id, String title, String text, Intent intent) {
                NotificationManager manager = NotificationUtil.getNotificationManager(AntivirusRtpService.this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.av_rtp_channel), NotificationManager.IMPORTANCE_HIGH));
                }
                PendingIntent content = PendingIntent.getActivity(AntivirusRtpService.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                manager.notify(id, new NotificationCompat.Builder(AntivirusRtpService.this, CHANNEL)
                        .setSmallIcon(R.drawable.ic_notification_antivirus)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setContentIntent(content)
                        .setAutoCancel(true)
                        .build());
            }
        });
    }
}
