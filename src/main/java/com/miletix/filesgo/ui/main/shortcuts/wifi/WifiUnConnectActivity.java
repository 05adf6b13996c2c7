/*
 * Shows the screen for when Wi-Fi is not connected, with two pulsing light views and buttons to go
 * back or open the system Wi-Fi settings. onStart begins the light pulses through a Handler that
 * starts the second light at once and the first 500 ms later, and onStop removes pending messages
 * and cancels both animators. Clicks and back presses log an event under the page name before
 * acting.
 */
package com.miletix.filesgo.ui.main.shortcuts.wifi;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import clean.StatsReporter;

import com.zenlenix.utils.AnimatorUtils;
import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.main.shortcuts.ProcessBaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WifiUnConnectActivity extends ProcessBaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View lightView1;
    private View lightView2;
    private ObjectAnimator lightAnimator1;
    private ObjectAnimator lightAnimator2;
    private TextView titleView;

    /**
     * A null context is ignored. Otherwise the activity is started without extras.
     */
    public static void launch(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 37834, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }

        Intent i = new Intent(context, WifiUnConnectActivity.class);

        // A context that is not an Activity has no task to start into, so Android requires the
        // new-task flag in that case.
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 37835, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_unconnect);
        setStatusBarColor(getResources().getColor(R.color.color_wifi_bg_start_color));
        createRootLayout();
    }

    private void createRootLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37836, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bindViews();
    }

    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37837, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        lightView1 = findViewById(R.id.id_wifi_connect_light1);
        lightView2 = findViewById(R.id.id_wifi_connect_light2);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.id_wifi_connect_connect_btn).setOnClickListener(this);
        findViewById(R.id.iv_setting).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(R.string.string_wifi_not_connected);
    }

    // 灯
    private void startLights() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37838, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Drops any messages still queued, so repeated onStart calls never leave a second delayed
        // start pending.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(2);
        // The second light starts at once and the first 500 ms later, so the two pulses stay
        // offset.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity. Message 1 drives the first light and message 2 the second.
     */
    private Handler handler = new Handler(){
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 37980, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (msg.what) {
                case 1: {
                    if (lightAnimator1 == null) {
                        // The animator is built once and reused. It pulses alpha from full to 0.1
                        // and back over 3000 ms and repeats until cancelled.
                        lightAnimator1 = AnimatorUtils.ofFloat(lightView1, "alpha", new float[]{1, 0.1f, 1}).setDuration(3000L);
                        lightAnimator1.setRepeatMode(ValueAnimator.RESTART);
                        lightAnimator1.setRepeatCount(ValueAnimator.INFINITE);
                    }
                    lightAnimator1.start();
                    break;
                }
                case 2: {
                    if (lightAnimator2 == null) {
                        lightAnimator2 = AnimatorUtils.ofFloat(lightView2, "alpha", new float[]{1, 0.1f, 1}).setDuration(3000L);
                        lightAnimator2.setRepeatMode(ValueAnimator.RESTART);
                        lightAnimator2.setRepeatCount(ValueAnimator.INFINITE);
                    }
                    lightAnimator2.start();
                    break;
                }
            }
        }
    };

    private void stopLights() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37839, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removing messages first stops a still-pending delayed start from launching the first
        // light after the screen has stopped.
        handler.removeCallbacksAndMessages(null);
        if (lightAnimator1 != null)
            lightAnimator1.cancel();
        if (lightAnimator2 != null)
            lightAnimator2.cancel();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37840, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Paired with onStop so the lights only animate while the activity is visible.
        startLights();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37841, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        stopLights();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37842, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back: {
                onBackPressed();
                break;
            }
            case R.id.iv_setting: {
                // Opens the system Wi-Fi settings and keeps this screen on the back stack, so
                // returning lands here again.
                StatsReporter.logEvent("WifiNoConnectionPage", "Settings", null);
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            }
            case R.id.id_wifi_connect_connect_btn: {
                StatsReporter.logEvent("WifiNoConnectionPage", "Open", null);
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                // Unlike the settings icon, the connect button closes this screen after opening
                // Wi-Fi settings.
                finish();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37843, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The back event is logged after the default handling, and the back icon also routes
        // through here, so both paths log the same event.
        super.onBackPressed();
        StatsReporter.logEvent("WifiNoConnectionPage", "Back", null);
    }
}
