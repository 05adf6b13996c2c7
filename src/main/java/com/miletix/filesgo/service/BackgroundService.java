/*
 * Keeps long-lived receivers and scanners running once the user has agreed. init registers a
 * screen on/off receiver and a power connect/disconnect receiver, then starts the deep rubbish
 * scheduler and the antivirus realtime service. Screen events become messages on delayHandler, so
 * onIdle fires only after the screen has stayed off for five minutes and is cancelled if it comes
 * back on. Bound clients get a Messenger, and a message with what 1000 records the sender's
 * replyTo. onAction reacts to the charge-state and antivirus-scan actions that BaseService
 * forwards.
 */
package com.miletix.filesgo.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import clean.AvNotifier;
import clean.AvScanCallback;
import clean.AvScanner;
import clean.DeviceUtils;

import com.dranetix.av.lib.bean.AvInfo;
import com.dranetix.av.lib.service.AntivirusRtpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.powerdischarge.receiver.BatteryDischargeReceiver;
import com.selritec.deeprubbish.DeepRubbishScanner;

import java.util.List;

public class BackgroundService extends BaseService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in init on first use and null before that, which onDestroy checks.
     */
    private BatteryDischargeReceiver batteryReceiver;
    /**
     * Gates both unregisterReceiver calls in onDestroy, because unregistering a receiver that was
     * never registered throws IllegalArgumentException.
     */
    private boolean registered = false;
    /**
     * Holds the replyTo of the last 1000 message and stays null until a client sends one.
     */
    private Messenger clientMessenger = null;
    /**
     * Handles messages arriving through messenger. The no-argument Handler constructor binds it to
     * the Looper of the thread that builds the service.
     */
    Handler handler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message message) {
            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 21743, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            if (message == null) {
                return;
            }
            // Each 1000 message overwrites the stored client, so only the most recent sender is
            // kept.
            if (message.what == 1000) {
                BackgroundService.this.clientMessenger = message.replyTo;
            }
        }
    };
    /**
     * Wraps handler; onBind returns this Messenger's binder.
     */
    Messenger messenger = new Messenger(this.handler);
    /**
     * Screen-event timer: 102 (screen off) schedules 100, 101 (screen on) cancels any pending 100
     * and calls onBusy, and 100 calls onIdle.
     */
    private Handler delayHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message message) {
            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 21753, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (message.what) {
                case 100:
                    BackgroundService backgroundService = BackgroundService.this;
                    backgroundService.onIdle(backgroundService.appContext);
                    return;
                case 101:
                    // Cancelling first means a screen-on within five minutes of a screen-off never
                    // reaches onIdle.
                    removeMessages(100);
                    BackgroundService.this.onBusy(BackgroundService.this.appContext);
                    return;
                case 102:
                    // Screen off: schedule the idle callback five minutes later.
                    removeMessages(100);
                    // The earlier pending 100 was just removed, so two screen-off events one
                    // minute apart produce a single onIdle, five minutes after the second.
                    sendEmptyMessageDelayed(100, 300000);
                    return;
                default:
                    return;
            }
        }
    };
    /**
     * Registered in init for SCREEN_ON and SCREEN_OFF, it turns them into messages 101 and 102 on
     * delayHandler.
     */
    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 21744, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if ("android.intent.action.SCREEN_ON".equals(action)) {
                // sendToTarget only queues 101, so onBusy runs later, when delayHandler processes
                // the message, not inline here.
                BackgroundService.this.delayHandler.obtainMessage(101).sendToTarget();
                BackgroundService.this.onScreenOn(context.getApplicationContext());
            } else if ("android.intent.action.SCREEN_OFF".equals(action)) {
                BackgroundService.this.delayHandler.obtainMessage(102).sendToTarget();
            }
        }
    };

    /**
     * Runs once, from onCreate or on the AGREE action (see BaseService). Registration errors are
     * swallowed, and registered becomes true either way.
     */
    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21756, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Screen actions and power actions use separate filters so each receiver sees only its own
        // broadcasts.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        if (this.batteryReceiver == null) {
            this.batteryReceiver = new BatteryDischargeReceiver();
        }
        IntentFilter powerFilter = new IntentFilter();
        powerFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        powerFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        // Both registrations share one try block, so if the first throws, the second is skipped.
        try {
            registerReceiver(this.screenReceiver, intentFilter);
            registerReceiver(this.batteryReceiver, powerFilter);
        } catch (Exception unused) {
        }
        // The scanner scheduler and the realtime antivirus service start even when receiver
        // registration failed.
        DeepRubbishScanner.Scheduler.getInstance(getApplicationContext()).start();
        AntivirusRtpService.start(this);
        this.registered = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 21757, new Class[]{Intent.class}, IBinder.class);
        // A Robust redirect result wins. Otherwise clients receive messenger's binder and talk to
        // handler through it.
        return proxy.isSupported ? (IBinder) proxy.result : this.messenger.getBinder();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21758, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // registered gates both unregisters and is reset at the end, so a repeated onDestroy skips
        // them.
        super.onDestroy();
        BroadcastReceiver broadcastReceiver = this.screenReceiver;
        if (broadcastReceiver != null && this.registered) {
            try {
                unregisterReceiver(broadcastReceiver);
            } catch (Exception unused) {
            }
        }
        BatteryDischargeReceiver batteryDischargeReceiver = this.batteryReceiver;
        if (batteryDischargeReceiver != null && this.registered) {
            try {
                unregisterReceiver(batteryDischargeReceiver);
            } catch (Exception unused2) {
            }
        }
        this.registered = false;
    }

    @Override
    public void onAction(String action, Intent intent) {
        if (PatchProxy.proxy(new Object[]{action, intent}, this, changeQuickRedirect, false, 21759, new Class[]{String.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if ("com.miletix.filesgo.service.CHARGE_STATE_CHANGE".equals(action)) {
            // A missing "charging" extra counts as charging: 106 is sent when charging, 105 when
            // not.
            if (intent.getBooleanExtra("charging", true)) {
                this.delayHandler.sendEmptyMessage(106);
            } else {
                this.delayHandler.sendEmptyMessage(105);
            }
        } else if ("com.notification.scene.scan_anti_virus".equals(action)) {
            // A new AvScanner is built for each scan action, and only onScanResult acts on the
            // outcome.
            new AvScanner(this.appContext).scan(new AvScanCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPartialResult(List<AvInfo> threats) {
                }

                @Override
                public void onScanError(List<AvInfo> scanned, Throwable error) {
                }

                @Override
                public void onScanResult(List<AvInfo> threats, List<AvInfo> safe) {
                    // A null threats list skips both updates. Otherwise the same size goes to the
                    // stored count and the notification; for example, three threats pass 3 to both
                    // calls.
                    if (!PatchProxy.proxy(new Object[]{threats, safe}, this, changeQuickRedirect, false, 21745, new Class[]{List.class, List.class}, Void.TYPE).isSupported && threats != null) {
                        DeviceUtils.setThreatCount(BackgroundService.this.getApplicationContext(), threats.size());
                        AvNotifier.sendDangerousCount(BackgroundService.this.getApplicationContext(), threats.size());
                    }
                }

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
                public void onScanFinish() {
                }
            });
        }
    }

    private void onIdle(Context context) {
    }

    private void onBusy(Context context) {
    }

    private void onScreenOn(Context context) {
    }
}
