/*
 * Runs the launch screen. On first launch it shows a privacy consent dialog over a white layout;
 * once consent is stored, it shows a fullscreen layout and moves straight on to MainActivity.
 * Agreeing saves the consent flags, initializes LaunchBox and opens the main screen after a
 * four-second delay, while disagreeing finishes the activity. Navigation can also come from a
 * handler message with code 257, or from onResume when a pause was recorded. Every method first
 * offers the call to the patch proxy and skips its own body when a patch handles it.
 */
package com.miletix.filesgo.ui.splash;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import clean.PropUtils;
import clean.AppContext;
import clean.PrefUtils;
import clean.PrivacyDialog;
import clean.SplashHandler;
import clean.StatsReporter;

import com.zenlenix.ui.activity.BaseActivity;
import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.main.MainActivity;
import com.miletix.filesgo.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tbu.lib.launchbox.LaunchBox;
import com.tbu.lib.permission.ui.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * 启动页
 *
 */

public class SplashActivity extends BaseActivity implements SplashHandler.Callback, SplashListeners.OnFinishListener {

    /**
     * Patch redirect read by each PatchProxy.proxy call in this class; a method's own body runs
     * only while this redirect does not support that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onPause only while resumeEnabled is true; onResume then goes to the main screen if
     * consent is also known, and otherwise clears it again.
     */
    public boolean pendingResume = false;
    public boolean resumeEnabled = false;
    /**
     * Receives messages that come back through handleMessage; onDestroy empties its queue and
     * drops the reference.
     */
    private SplashHandler handler = new SplashHandler(this);

    /**
     * Read once in onCreate from preferences; onAgreePrivacy does not change it, so onResume works
     * with the value found at launch.
     */
    private boolean hasAgreed = false; // 隐私协议状态

    /**
     * splash页面是否激活
     */
    public static boolean splashActive;

    // 保存隐私协议弹窗实例
    private PrivacyDialog privacyDialog;
    
    // 保存监听器实例
    private PrivacyDialog.PolicyListener privacyCallback = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If an applied patch supports this method, the patch has already run and the original
        // body is skipped; the same guard opens every method below.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18087, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Both flags are reset so a recreated instance starts with no recorded pause.
        pendingResume = false;
        resumeEnabled = false;
        splashActive = true;
        // AppContext must be set up here, because onAgreePrivacy later writes preferences through
        // AppContext.get().
        AppContext.init(getApplicationContext());
        StatsReporter.reportEvent("OpenApp", "3020001", "pv_show", "LoadingScreen", "", "", "", "", "", "");
        // Consent decides the screen: without it the dialog is shown on a white window background,
        // and with it the window is made fullscreen.
        hasAgreed = hasAgreedBefore();
        if (!hasAgreed) {
            initPrivacyDialog();
            getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
            setContentView(R.layout.activity_splash1);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_layout_splash_ads);
            boolean hasPermission = PermissionUtils.hasPermissions(this, MainActivity.requiredPermissions);
            if (hasPermission) {
                // When the required permissions are granted, the show_splash_ad entry in the ads
                // config property file is set to 0 before leaving; both branches then go to the
                // main screen.
                PropUtils.setInt(getApplication(), "juhe_ads_config.prop", "show_splash_ad", 0);
                goToMain();
            } else {
                goToMain();
            }
        }
    }

    private void initPrivacyDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18088, new Class[0], void.class).isSupported) {
            return;
        }
        // The dialog and its listener are created once and reused if this method runs again.
        if (privacyDialog == null) {
            privacyDialog = new PrivacyDialog(this);
        }
        if (privacyCallback == null) {
            // The listener reaches the activity only through a weak reference, so the dialog does
            // not keep a destroyed activity alive.
            privacyCallback = new PrivacyPolicyListener(this);
        }
        privacyDialog.setListener(privacyCallback);
        DialogUtils.show(privacyDialog);
    }

    private boolean hasAgreedBefore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18089, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Falls back to false when the key was never written, so a fresh install shows the dialog.
        return PrefUtils.getBoolean(getApplicationContext(), "key_has_agreement_splash", false);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18090, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
        if (pendingResume && hasAgreed) {
            goToMain();
        } else {
            pendingResume = false;
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18091, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        if (resumeEnabled) {
            pendingResume = true;
        }
    }

    private void goToMain() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18092, new Class[0], void.class).isSupported) {
            return;
        }
        
        // 检查是否来自 shortcut
        if (getIntent() != null && getIntent().getStringExtra("extras_source_location") != null) {
            String source = getIntent().getStringExtra("extras_source_location");
            if ("shortcut_speed_boost".equals(source)) {
                // 直接跳转到 MainActivity 并传递参数
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.putExtra("extras_source_location", "shortcut_speed_boost");
                startActivity(mainIntent);
                finish();
                return;
            }
        }
        
        // 正常跳转到 MainActivity
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
    
    @Override
    public void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18093, new Class[0], void.class).isSupported) {
            return;
        }
        // Reached from the disagree path of the privacy listener and from
        // SplashListeners.closeAll.
        finish();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18094, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Finishes every listener registered in SplashListeners and empties its list.
        SplashListeners.closeAll(getApplicationContext());
        if (handler != null) {
            // A null token removes every pending callback and message, so a queued message 257
            // cannot reach handleMessage after destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isTabHidden() {
        return false;
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 18095, new Class[]{Message.class}, void.class).isSupported) {
            return;
        }
        // Only message code 257 leads to the main screen; any other message is ignored.
        if (msg.what == 257) {
            goToMain();
        }
    }

    private void onAgreePrivacy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18096, new Class[0], void.class).isSupported) {
            return;
        }
        // The dialog shows its loading state for the length of the delay.
        if (privacyDialog != null) {
            privacyDialog.startLoading();
        }
        // Storing the consent key makes hasAgreedBefore return true on later launches; the second
        // flag is written at the same moment.
        PrefUtils.putBoolean(AppContext.get(), "key_has_agreement_splash", true);
        PrefUtils.putBoolean(AppContext.get(), "key_first_agreement_apply", true);
        LaunchBox.init(AppContext.get());
        // Runs on the current thread's looper after 4000 ms; the isFinishing check stops a second
        // navigation if the activity is already closing.
        new Handler().postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18086, new Class[0], void.class).isSupported) {
                    return;
                }
                if (!SplashActivity.this.isFinishing()) {
                    goToMain();
                }
            }
        }, 4000);
    }

    /**
     * Being static, the class holds no hidden reference to the outer activity; it keeps only the
     * weak one.
     */
    public static class PrivacyPolicyListener implements PrivacyDialog.PolicyListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        private final WeakReference<SplashActivity> activityRef;

        public PrivacyPolicyListener(SplashActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onAgree() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18106, new Class[0], void.class).isSupported) {
                return;
            }
            // The click is reported before the activity is looked up, so it is counted even if the
            // activity is already gone.
            StatsReporter.reportClick("PrivacyAlertAgree", null, null, "");
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                activity.onAgreePrivacy();
            }
        }

        @Override
        public void onDisagree() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18107, new Class[0], void.class).isSupported) {
                return;
            }
            StatsReporter.reportClick("PrivacyAlertExit", null, null, "");
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                activity.onFinish();
            }
        }
    }

}
