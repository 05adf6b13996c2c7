/*
 * Home screen of the app: a ViewPager of tab fragments with a custom bottom tab bar, plus the
 * routing hub for launches from notifications, the speed-boost shortcut and web-URL extras.
 * onCreate builds the pager and registers with EventBus, a Wi-Fi receiver and a local receiver;
 * onDestroy releases all three and drops queued Handler messages. When storage and phone
 * permissions are missing, a permission dialog is offered at most once every two days. Its agree
 * callback starts the agreement services and reopens whatever feature a JunkEvent last asked for.
 * onPause and onResume pass a notification-tip decision between them, and onResume also handles
 * the speed widget or shortcut and a one-time short-video dialog. The private Handler runs delayed
 * work such as the two-step back-press exit.
 */
package com.miletix.filesgo.ui.main;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import clean.PropUtils;
import clean.AppContext;
import clean.BackGuideDialog;
import clean.BoostValue;
import clean.CleanInitializer;
import clean.PermissionDialog2;
import clean.FinishAppEvent;
import clean.FlagEvent;
import clean.GoHomePageEvent;
import clean.HomeBackGuide;
import clean.HomeClickEvent;
import clean.HomeFragment;
import clean.HomeFunctionFragment;
import clean.HomeTabSelectedEvent;
import clean.IndexFlag;
import clean.IntentBuilder;
import clean.JunkEvent;
import clean.MyPageFragment;
import clean.NotificationCleanerState;
import clean.PermissionDialog;
import clean.PermissionEvent;
import clean.PermissionTipDialog;
import clean.PrefUtils;
import clean.ScanInitializer;
import clean.ShortVideoDialog;
import clean.SplashHandler;
import clean.StatsReporter;
import clean.TaskQueue;

import com.ads.floating.FloatingManager;
import com.airbnb.lottie.LottieAnimationView;
import com.zenlenix.ui.activity.BaseActivity;
import com.zenlenix.utils.ActivityUtils;
import com.zenlenix.utils.AppUtils;
import com.zenlenix.utils.RomUtils;
import com.zenlenix.utils.ToastHelper;
import com.dranetix.av.ui.activity.AntiVirusFastScanActivity;
import com.dranetix.av.ui.activity.AntivirusFullScanActivity;
import com.miletix.filesgo.ActivityLifecycleTracker;
import com.miletix.filesgo.FeatureFlags;
import com.miletix.filesgo.R;
import com.miletix.filesgo.service.BackgroundService;
import com.miletix.filesgo.service.MainService;
import com.miletix.filesgo.ui.appclean.AppCleanActivity;
import com.miletix.filesgo.ui.boost.NotificationBoostActivity;
import com.miletix.filesgo.ui.cleaner.appmanager.AppManagerActivity;
import com.miletix.filesgo.ui.cleaner.audioclean.AudioCleanerActivity;
import com.miletix.filesgo.ui.cleaner.docclean.DocCleanerActivity;
import com.miletix.filesgo.ui.cleaner.duplicateclean.DuplicateCleanerActivity;
import com.miletix.filesgo.ui.cleaner.image.ImageCleanerActivity;
import com.miletix.filesgo.ui.cleaner.image.compress.CompressMainActivity;
import com.miletix.filesgo.ui.cleaner.image.pri.PrivatePasswordActivity;
import com.miletix.filesgo.ui.cleaner.largefiles.LargeFileActivity;
import com.miletix.filesgo.ui.cleaner.videoclean.VideoCleanerActivity;
import com.miletix.filesgo.ui.main.widget.SpeedWidgetProvider;
import com.miletix.filesgo.ui.setting.SettingActivity;
import com.miletix.filesgo.ui.splash.SplashActivity;
import com.miletix.filesgo.ui.splash.SplashListeners;
import com.miletix.filesgo.ui.ui.CpuScanActivity;
import com.miletix.filesgo.ui.web.WebActivity;
import com.miletix.filesgo.utils.DialogUtils;
import com.miletix.filesgo.utils.GuideManager;
import com.miletix.filesgo.utils.NotificationBarHelper;
import com.miletix.filesgo.utils.ShortCutUtils;
import com.miletix.filesgo.utils.SpeedEntryLimiter;
import com.miletix.filesgo.wifi.receiver.WifiReceiver;
import com.lib.accessibility.service.AccessibilityMonitorService;
import com.notification.nc.NCIntroActivity;
import com.selritec.scanner.base.RubbishCleanScanActivity;
import com.shortvideoclean.activity.ShortVideoCleanScanActivity;
import com.tbu.lib.permission.PermissionConfig;
import com.tbu.lib.permission.ui.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.adoto.xrg.XrgAgent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own click listener for the four tab containers and its own page-change
 * listener for the pager, so tab taps and swipes both end in onPageSelected and
 * updateTabSelection.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener, SplashHandler.Callback {

    /**
     * Both permissions are checked together. At creation a failed check offers the permission
     * guide. After a settings relaunch (the settingpermission extra), a passing check posts
     * BoostValue(1).
     */
    public static final String[] requiredPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"};

    /**
     * Static, so it outlives a single activity instance. resetTipFlags sets it when it schedules
     * the notification intro, and only onDestroy clears it, so at most one intro is scheduled per
     * activity lifetime.
     */
    public static boolean notificationTipShowing = false;

    /**
     * Public and static, so it can be cleared from outside to suppress the tip. onResume sets it
     * back to true through resetTipFlags each time.
     */
    public static boolean notificationTipEnabled = true;

    /**
     * Holds the last JunkEvent. After the user agrees, openRetainTarget opens the feature it
     * names. While null, agreeing opens no feature.
     */
    private JunkEvent permissionEvent;
    /**
     * Driven by IndexFlag events whose flag is true; noMemoryAnim below handles events whose flag
     * is false.
     */
    private LottieAnimationView memoryedAnim;

    private LottieAnimationView noMemoryAnim;

    /**
     * Extra key set by Handler message 207 when the home page is reopened. onNewIntent reads it to
     * post BoostValue(1) if permissions are now granted.
     */
    private final String settingPermissionExtra = "settingpermission";
    private final String newConfigProp = "main_new_config.prop";
    /**
     * Prop file read by shouldShowNotificationTip for the "switch" on/off value and the
     * "tip_gap_day" interval.
     */
    private final String notificationConfigProp = "main_notification_config.prop";
    private final String lastNewTipShowKey = "SP_KEY_LAST_TIME_NEW_TIP_SHOW";
    /**
     * Stored timestamp of the last notification tip. -1 means unset, and the tip is refused.
     * onDestroy turns -1 into 0, which permits the tip. scheduleNotificationTip writes the current
     * time, which restarts the gap.
     */
    private final String lastNotificationTipShowKey = "SP_KEY_LAST_TIME_NOTIFICATION_TIP_SHOW";

    /**
     * Farewell overlay shown by showExitHint before the delayed exit. On the vivo path it is
     * hidden again because the activity stays alive.
     */
    private FrameLayout byeByeLayout;

    /**
     * Elapsed-realtime of the last "press again to exit" toast. A second press within 2000 ms of
     * it triggers the exit.
     */
    private long lastBackPressTime;

    private MainPagerAdapter pagerAdapter;
    private ViewPager viewPager;

    private HomeFragment cleanFragment;
    private HomeFunctionFragment toolsFragment;
    private MyPageFragment myPageFragment;
    private String splashAdId;

    /**
     * Index of the tab shown before the current switch. animateTabSwitch compares the new position
     * against it to pick the collapse direction, so it must still hold the old value when that
     * method runs.
     */
    private int currentTab;

    /**
     * Copied from FlagEvent.isRed: true selects the purple home color, false the red one. It is
     * kept so that returning to page 0 restores the matching status bar color.
     */
    private boolean statusPurple;

    private ShortVideoDialog shortVideoDialog;

    private View newTipView;

    /**
     * Set in onPause from shouldShowNotificationTip and consumed by the next onResume, so the tip
     * is decided while the page is left and shown on return.
     */
    private boolean pendingNotificationTip;

    /**
     * Once a notification intro has been scheduled, this stays true for the instance and blocks
     * the short-video dialog.
     */
    private boolean notificationScheduled;

    /**
     * Most recent intent delivered to onNewIntent. getIntent keeps returning the launch intent, so
     * result code 1010 checks this newer one first.
     */
    private Intent lastIntent;

    private int pageEnterCount = 0;
    private int guideShowLimit = 5;
    private int guideStep = 1;
    private int tipShowLimit = 5;
    private int tipDelayMs = 2000;
    private int popupShowLimit = 5;
    private long lastGuideTime = 0L;
    private boolean guideShowing = false;
    private boolean tipShown = false;

    /**
     * Built with this activity as its callback; used here only to post the delayed vivo overlay
     * reset.
     */
    private SplashHandler splashHandler = new SplashHandler(this);

    // 207: 带 settingpermission 标记重新打开首页；209: 通知引导；210: 退出首页
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler is created without a Looper argument in a field initializer, so it is
            // bound to the main thread that constructs the activity; all three cases touch views
            // or start activities.
            switch (msg.what) {
                case 207: {
                    // The speed dialog is dismissed first so it does not remain attached to the
                    // activity that is being relaunched.
                    DialogUtils.dismiss(speedDialog);
                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    if (getIntent().getExtras() != null) {
                        // The current launch extras are copied so the reopened page keeps its
                        // source information alongside the new flag.
                        intent.putExtras(getIntent().getExtras());
                    }
                    intent.putExtra(settingPermissionExtra, true);
                    // CLEAR_TOP removes any activities stacked above the home page so it becomes
                    // the visible one again.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;
                }
                case 209:
                    NCIntroActivity.start(MainActivity.this);
                    break;
                case 210:
                    // On vivo devices the task is only sent to the background. 200 ms later
                    // exitHintShowing is cleared and the overlay hidden, so back presses work
                    // again when the user returns.
                    if (Build.BRAND.equalsIgnoreCase("vivo")) {
                        moveTaskToBack(false);
                        splashHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                exitHintShowing = false;
                                if (byeByeLayout != null) {
                                    byeByeLayout.setVisibility(View.GONE);
                                }
                            }
                        }, 200L);
                    } else if (!isFinishing()) {
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A notification launch with a known target starts that feature immediately and returns
        // its intent. Only a null result falls through to handleDefaultLaunch.
        if (resolveNotificationIntent(getIntent()) == null) {
            handleDefaultLaunch();
        }
        // The transition override is applied at the start of onCreate, right after the activity
        // was launched, which is when overridePendingTransition takes effect.
        applyEnterAnim();
        setContentView(R.layout.activity_main);
        int color = getResources().getColor(R.color.color_main);
        setStatusBarColor(color);
        setStatusBarLightMode(true);
        splashAdId = PropUtils.getString(getApplicationContext(), "splash_ads_config.prop",
                "splash_ad_id", "YOUR_SPLASH_AD_ID");
        // Registration happens before the PermissionEvent post further down, so this activity's
        // own onPermEvent receives that event.
        EventBus.getDefault().register(this);
        homeTabActive = true;
        GuideManager.getInstance().setLastTouchTime(System.currentTimeMillis());
        // Without the permissions the guide is offered, which is rate-limited, and the show is
        // logged with state "0". With them, the agreement flag and services are set up once, if
        // not done yet, and state "1" is logged.
        if (!PermissionUtils.hasPermissions(this, requiredPermissions)) {
            showPermissionGuide();
            StatsReporter.logShowWithState("Home Activity Show", "Activity", "HomePage", "0");
        } else {
            // Covers a user who already holds the permissions but never passed the agreement step:
            // the flag is written first, then the services start, so this branch runs once.
            if (!hasAgreedSplash()) {
                PrefUtils.putBoolean(getApplicationContext(), "key_has_agreement_splash", true);
                startAgreeServices();
            }
            StatsReporter.logShowWithState("Home Activity Show", "Activity", "HomePage", "1");
        }
        initViews();
        bindTabClicks();
        StatsReporter.logShow("Home Activity Show", "Activity", "HomePage");
        // The receiver is created lazily, registered here and unregistered in onDestroy.
        if (listenerReceiver == null) {
            listenerReceiver = new ListenerLockerCeateReceiver();
        }
        listenerReceiver.registerSelf(this);
        // 100 marks a launch that came through the activity-stack navigator. An action type of -1
        // only logs a logo click; any other value is dispatched by handleNotificationAction.
        if (getIntent().getIntExtra("extra_from_activity_stack_navigator", -1) == 100) {
            int from = getIntent().getIntExtra("extra_action_type", -1);
            if (from == -1) {
                StatsReporter.logNotificationClick("notific", "notification", "notific_logo");
            } else {
                handleNotificationAction(from);
            }
        } else if (getIntent() != null && "shortcut_speed_boost".equals(getIntent().getStringExtra("extras_source_location"))) {
            Intent intent = new Intent(MainActivity.this, NotificationBoostActivity.class);
            intent.putExtra("key_notification", "shortcut_speed_boost");
            startActivity(intent);
        }
        // Type -1 reaches onPermEvent, which refreshes the notification bar with that type.
        EventBus.getDefault().post(new PermissionEvent(-1));
        registerWifiReceiver();
        TaskQueue.getInstance().setPrimaryState(false);
        TaskQueue.getInstance().setSecondaryState(false);
        NotificationBarHelper.show(getApplicationContext());

    }

    /**
     * Wi-Fi state, network state, signal strength and general connectivity changes all go to one
     * WifiReceiver, which acts on the signal strength changes.
     */
    private void registerWifiReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        // Each call creates a new receiver and overwrites the field. onDestroy unregisters only
        // the one held here, so this must run once per instance.
        wifiReceiver = new WifiReceiver();
        registerReceiver(wifiReceiver, filter);
    }

    private WifiReceiver wifiReceiver;

    private void bindTabClicks() {
        // All four containers get listeners. The news tab's visibility follows the same
        // FeatureFlags check that initViews uses, so tab indices stay aligned with pager pages.
        findViewById(R.id.cl_main_tab).setOnClickListener(this);
        findViewById(R.id.cl_tools_tab).setOnClickListener(this);
        findViewById(R.id.cl_my_tab).setOnClickListener(this);
        findViewById(R.id.cl_news_tab).setOnClickListener(this);
        if (FeatureFlags.isNewsEnabled()) {
            findViewById(R.id.cl_news_tab).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.cl_news_tab).setVisibility(View.GONE);
        }

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus gain. The first one happens once the home page is actually on
        // screen, which is when the splash listeners are closed.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            SplashListeners.closeAll(getApplicationContext());
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Saved before the early return below so that a later onActivityResult for 1010 can replay
        // this intent's notification action.
        lastIntent = intent;
        // A stack-navigator launch is handled alone: the return skips notification routing, the
        // settings-permission check, NEW_URL and the shortcut extra.
        if (intent.getIntExtra("extra_from_activity_stack_navigator", -1) == 100) {
            int from = intent.getIntExtra("extra_action_type", -1);
            if (from == -1) {
                StatsReporter.logNotificationClick("notific", "notification", "notific_logo");
            } else {
                handleNotificationAction(from);
            }
            return;
        }

        if (resolveNotificationIntent(intent) == null) {
            handleDefaultLaunch();
        }
        // Arrives from Handler message 207. BoostValue(1) is posted only if the user actually
        // granted both permissions in the meantime.
        if (intent.getBooleanExtra(settingPermissionExtra, false)) {
            if (PermissionUtils.hasPermissions(this, requiredPermissions)) {
                EventBus.getDefault().post(new BoostValue(1));
            }
        }
        if (intent != null) {
            // A non-empty NEW_URL opens WebActivity for result 30, which moves the pager to page 2
            // when it returns.
            String webUrl = intent.getStringExtra("NEW_URL");
            if (!TextUtils.isEmpty(webUrl)){
                openWebUrl(webUrl);
            }
        }
        if ("shortcut_speed_boost".equals(intent.getStringExtra("extras_source_location"))) {
            Intent boostIntent = new Intent(MainActivity.this, NotificationBoostActivity.class);
            boostIntent.putExtra("key_notification", "shortcut_speed_boost");
            startActivity(boostIntent);
        }
    }

    private void handleDefaultLaunch() {
    }

    /**
     * 处理从通知栏进入的 intent，有目标页面时直接打开
     */
    private Intent resolveNotificationIntent(Intent intent) {
        // Acts only when the source extra equals "Notification"; any other intent returns null.
        // Example: source "Notification" with key_notification 1005 builds a
        // NotificationBoostActivity intent tagged "key_nc_mem_speed", starts it and returns it.
        // Code 8001 only logs a click and returns null, as do unknown codes.
        Intent homeIntent = null;
        if ("Notification".equals(intent.getStringExtra("key_statistic_constants_from_source"))) {
            int flag = intent.getIntExtra("key_notification", -1);
            switch (flag) {
                case 1002:
                    homeIntent = IntentBuilder.create(MainActivity.this, RubbishCleanScanActivity.class, "key_nsize_rubbish");
                    break;
                case 1005:
                    homeIntent = IntentBuilder.create(MainActivity.this, NotificationBoostActivity.class, "key_nc_mem_speed");
                    break;
                case 8001:
                    StatsReporter.logNotificationEvent("Home", "Notific Event", "", "", "Click");
                    break;
                case 8013:
                    homeIntent = IntentBuilder.create(MainActivity.this, AppCleanActivity.class, "key_nsize_rubbish");
                    break;
                case 8014:
                    homeIntent = IntentBuilder.create(MainActivity.this, ShortVideoCleanScanActivity.class, "key_nsize_rubbish");
                    break;
                case 8015:
                    homeIntent = IntentBuilder.create(MainActivity.this, CompressMainActivity.class, "key_nsize_rubbish");
                    break;
                default:
                    break;
            }
            if (homeIntent != null) {
                startActivity(homeIntent);
            }
        }
        return homeIntent;
    }


    @Subscribe
    public void changeStatus(FlagEvent event) {
        statusPurple = event.isRed;
        if (event.isRed) {
            setStatusBarColor(getResources().getColor(R.color.color_home_purple));
            setStatusBarLightMode(true);
        } else {
            setStatusBarColor(getResources().getColor(R.color.color_home_red));
            setStatusBarLightMode(true);
        }
    }

    @Subscribe
    public void gotoHomePage(GoHomePageEvent event) {
        // Switching to item 0 fires onPageSelected when the pager is on another page, which
        // restores the home colors and tab selection.
        viewPager.setCurrentItem(0);
    }

    @Subscribe
    public void finishApp(FinishAppEvent event) {
        finish();
    }


    private boolean hasAgreedSplash() {
        // The flag is written by onAgreeClicked and by the permission branch of onCreate, and
        // finish reads it.
        return PrefUtils.getBoolean(getApplicationContext(), "key_has_agreement_splash", false);
    }

    private void onAgreeClicked() {
        // The services start before the flag is written. key_first_agreement_apply is read, passed
        // on and then cleared, so it is true for at most one agreement.
        startAgreeServices();
        PrefUtils.putBoolean(getApplicationContext(), "key_has_agreement_splash", true);

        boolean key_first_agreement_apply = PrefUtils.getBoolean(getApplicationContext(), "key_first_agreement_apply", false);
        onPermissionsResult(key_first_agreement_apply);
        if (key_first_agreement_apply) {
            PrefUtils.putBoolean(getApplicationContext(), "key_first_agreement_apply", false);
        }

    }

    /**
     * Both services receive the same AGREE action. Each start has its own try, so a rejected first
     * start, such as a background-start restriction, still lets the second one run.
     */
    private void startAgreeServices() {
        Intent backgroundIntent = new Intent(getApplicationContext(), BackgroundService.class);
        backgroundIntent.setAction("com.miletix.filesgo.service.AGREE");
        try {
            startService(backgroundIntent);
        } catch (Exception e) {
        }
        Intent mainIntent = new Intent(getApplicationContext(), MainService.class);
        mainIntent.setAction("com.miletix.filesgo.service.AGREE");
        try {
            startService(mainIntent);
        } catch (Exception e) {
        }
    }

    private PermissionDialog permissionDialog;
    private void showPermissionGuide() {
        // 两天内只弹一次
        long last = PrefUtils.getLong(AppContext.getContext(), "sp_key_main_permission_dialog", 0L);
        // 172800000 ms is 2 × 24 × 60 × 60 × 1000. Example: shown at time T, a call at T+47h
        // returns early and a call at T+49h shows it again. The default of 0 lets the first call
        // through, and exactly two days is still suppressed because of <=.
        if (System.currentTimeMillis() - last <= 172800000L) {
            return;
        }

        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(this);
        }
        // The same callback instance is set on every show, so agreeing always runs
        // permissionCallback.onAgree.
        permissionDialog.setCallback(permissionCallback);
        DialogUtils.show(permissionDialog);
        StatsReporter.logShow("AccessAquire", null, null);
        StatsReporter.logShow("Permissions Guide", "Card", "HomePage");
        // The time is stored only after the dialog is shown, so an early return does not restart
        // the two-day window.
        PrefUtils.putLong(AppContext.getContext(), "sp_key_main_permission_dialog", System.currentTimeMillis());

    }

    private PermissionDialog2 fullScanDialog;

    /**
     * Opened by a JunkEvent. The dialog is created once and shares permissionCallback, so agreeing
     * here also runs onAgreeClicked and can open the feature named by permissionEvent. refreshDesc
     * runs before every show.
     */
    private void showFullScanGuide() {
        if (fullScanDialog == null) {
            fullScanDialog = new PermissionDialog2(this);
            fullScanDialog.setListener(permissionCallback);
        }
        fullScanDialog.refreshDesc();
        DialogUtils.show(fullScanDialog);
    }

    /**
     * Shared by both permission dialogs. On API 23 and above agreeing logs the click and runs the
     * agreement flow; below 23 that flow is skipped. Both paths then request the notification
     * permission and re-show the guide unless it is disabled.
     */
    PermissionDialog.AgreeCallback permissionCallback = new PermissionDialog.AgreeCallback() {
        @Override
        public void onAgree() {
            if (Build.VERSION.SDK_INT >= 23) {
                StatsReporter.logClick("HomePage", "Allow Access", "PermissionGuidePopu");
                onAgreeClicked();
            }
            requestNotificationPermission();
            if (!AppUtils.isGuideDisabled()) {
                // dismiss runs before show so the guide is not layered over an existing one.
                GuideManager.getInstance().dismiss();
                GuideManager.getInstance().show(MainActivity.this);
            }
        }
    };

    private void requestNotificationPermission() {
        if (PermissionConfig.shouldRequestNotification()) {
            PermissionUtils.requestPermission(MainActivity.this, "notification_display");
        }
    }

    /**
     * Proceeds when storage permission is not required or WRITE_EXTERNAL_STORAGE is granted. It
     * posts BoostValue(1) and, if a JunkEvent was stored, opens its feature. The stored event is
     * kept, so each later agreement opens the same feature again.
     */
    private void onPermissionsResult(boolean fromFirst) {
        if (!ScanInitializer.requiresStoragePermission()
                || PermissionUtils.hasPermission(MainActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            EventBus.getDefault().post(new BoostValue(1));
            if (permissionEvent != null) {
                openRetainTarget();
            }
        }
    }

    /**
     * 授权后打开事件指定的功能页面
     */
    private void openRetainTarget() {
        // Maps JunkEvent.type to a feature screen; unknown types open nothing. Types 1 and 2 open
        // the same scanner and differ only in source tag. Types 3 and 5 both open the full
        // antivirus scan, and type 5 is started for result with request code 22.
        switch (permissionEvent.type) {
            case 1:
                Intent intent4 = new Intent(MainActivity.this, RubbishCleanScanActivity.class);
                intent4.putExtra("key_statistic_constants_from_source", "HomePage");
                startActivity(intent4);
                break;
            case 2:
                Intent intent_s1 = new Intent(MainActivity.this, RubbishCleanScanActivity.class);
                intent_s1.putExtra("key_statistic_constants_from_source", "AdvancedFeatures");
                startActivity(intent_s1);
                break;
            case 3:
                Intent intent5 = new Intent(MainActivity.this, AntivirusFullScanActivity.class);
                intent5.putExtra("AD_FROM_SOURCE", "Menu");
                intent5.putExtra("key_statistic_constants_from_source", "AdvancedFeatures");
                startActivity(intent5);
                break;
            case 4:
                Intent intent6 = new Intent(MainActivity.this, AppManagerActivity.class);
                intent6.putExtra("key_intent_from_code", 102);
                startActivity(intent6);
                break;
            case 5:
                Intent intent7 = new Intent(MainActivity.this, AntivirusFullScanActivity.class);
                intent7.putExtra("AD_FROM_SOURCE", "Menu");
                startActivityForResult(intent7, 22);
                break;
            case 9:
                Intent intent8 = new Intent(MainActivity.this, AppCleanActivity.class);
                intent8.putExtra("key_display", 1016);
                startActivity(intent8);
                break;
            case 10:
                Intent intent9 = new Intent(MainActivity.this, ImageCleanerActivity.class);
                intent9.putExtra("from_source", 1014);
                intent9.putExtra("from_source_act", "picture_clean");
                startActivity(intent9);
                break;
            case 11:
                Intent intent10 = new Intent(MainActivity.this, VideoCleanerActivity.class);
                intent10.putExtra("from_source", 1008);
                intent10.putExtra("from_source_act", "video_clean");
                startActivity(intent10);
                break;
            case 12:
                Intent intent11 = new Intent(MainActivity.this, AudioCleanerActivity.class);
                intent11.putExtra("from_source", 1009);
                intent11.putExtra("from_source_act", "audio_clean");
                startActivity(intent11);
                break;
            case 13:
                Intent intent12 = new Intent(MainActivity.this, DocCleanerActivity.class);
                intent12.putExtra("from_source", 1015);
                intent12.putExtra("from_source_act", "file_clean");
                startActivity(intent12);
                break;
            case 14:
                Intent intent13 = new Intent(MainActivity.this, LargeFileActivity.class);
                intent13.putExtra("from_source", 1006);
                intent13.putExtra("from_source_act", "big_file_clean");
                startActivity(intent13);
                break;
            case 15:
                Intent intent15 = new Intent(MainActivity.this, DuplicateCleanerActivity.class);
                intent15.putExtra("from_source", 2001);
                startActivity(intent15);
                break;
            case 16:
                Intent intent14 = new Intent(MainActivity.this, ShortVideoCleanScanActivity.class);
                intent14.putExtra("from_source", "functionpage");
                startActivity(intent14);
                break;
            case 17:
                startActivity(new Intent(this, PrivatePasswordActivity.class));
                break;
            case 18:
                startActivity(new Intent(this, CompressMainActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every onStart, not only the first one.
        XrgAgent.start();
        if (!CleanInitializer.isInitialized()) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The floating window is dismissed whenever the home page stops being visible, for example
        // when a feature screen covers it.
        FloatingManager.getInstance().dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so no events reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            // Queued messages and runnables are dropped, such as a pending 210 exit, 209 intro or
            // the delayed short-video check, so none runs after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        // First-run handling: the key goes from unset (-1) to 0, so the tip stays off for the
        // first session and becomes eligible in the next one, when shouldShowNotificationTip
        // treats 0 as due.
        if (PrefUtils.getLong(getApplicationContext(), lastNotificationTipShowKey, -1L) == -1L) {
            PrefUtils.putLong(getApplicationContext(), lastNotificationTipShowKey, 0L);
        }
        // Clears the static guard so a future instance may schedule the tip again.
        notificationTipShowing = false;
        if (listenerReceiver != null) {
            listenerReceiver.unregisterSelf(MainActivity.this);
        }
        if (wifiReceiver != null) {
            // Setting the field to null after unregistering stops a second unregister on this
            // instance.
            unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionEvent(JunkEvent event) {
        // The event is stored before the dialog opens so that agreeing can open the requested
        // feature through onPermissionsResult.
        permissionEvent = event;
        showFullScanGuide();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 30 is the request code of openWebUrl. Returning from the web page moves to page 2, which
        // is news when enabled and otherwise the my page, but only if the adapter has more than
        // two pages.
        if (requestCode == 30) {
            if (viewPager != null && pagerAdapter != null && pagerAdapter.getCount() > 2) {
                viewPager.setCurrentItem(2);
            }
            return;
        }
        if (requestCode == 1010) {
            // The newer intent from onNewIntent takes priority over the launch intent. If neither
            // came through the stack navigator, the notification bar is shown again.
            if (lastIntent != null && lastIntent.getIntExtra("extra_from_activity_stack_navigator", -1) == 100) {
                int from = lastIntent.getIntExtra("extra_action_type", -1);
                if (from == -1) {
                    StatsReporter.logNotificationClick("notific", "notification", "notific_logo");
                } else {
                    handleNotificationAction(from);
                }
            } else if (getIntent() != null && getIntent().getIntExtra("extra_from_activity_stack_navigator", -1) == 100) {
                int from = getIntent().getIntExtra("extra_action_type", -1);
                if (from == -1) {
                    StatsReporter.logNotificationClick("notific", "notification", "notific_logo");
                } else {
                    handleNotificationAction(from);
                }
            } else {
                NotificationBarHelper.show(getApplicationContext());
            }
        }
    }


    private void applyEnterAnim() {
        int enter, exit;
        Intent intent = getIntent();
        // The extra defaults to 0, which means no transition in either direction. A null intent
        // falls back to type 2, slide from the right. Types 1 and 2 pair their slide-in with the
        // no_slide exit.
        int type = intent != null ? intent.getIntExtra("extra_type_enter_anim", 0) : 2;
        exit = R.anim.no_slide;
        switch (type) {
            case 1:
                enter = R.anim.slide_left_in;
                break;
            case 2:
                enter = R.anim.slide_right_in;
                break;
            default:
                enter = 0;
                exit = 0;
        }
        overridePendingTransition(enter, exit);
    }

    @Override
    public void onBackPressed() {
        // While the farewell overlay is up, back presses are ignored until the activity exits or
        // the vivo reset clears the flag.
        if (exitHintShowing) {
            return;
        }
        // HomeBackGuide picks a retain-popup type. Types 1, 2 and 5 to 9 show the popup and
        // consume the press; type 9 shows it, but its confirm starts no activity. Any other value
        // falls through to the double-press exit.
        int type = HomeBackGuide.getInstance().checkDialogType(getApplicationContext(), 0L);
        switch (type) {
            case 1:
                showBackRetainPopup(1, 0L);
                return;
            case 2:
                showBackRetainPopup(2, 0L);
                return;
            case 5:
                showBackRetainPopup(5, 0L);
                return;
            case 6:
                showBackRetainPopup(6, 0L);
                return;
            case 7:
                showBackRetainPopup(7, 0L);
                return;
            case 8:
                showBackRetainPopup(8, 0L);
                return;
            case 9:
                showBackRetainPopup(9, 0L);
                return;
            default:
                break;
        }
        // elapsedRealtime is monotonic, so wall-clock changes cannot shorten or stretch the
        // window. Example: a toast at 10,000 ms; a press at 11,500 (gap 1,500) exits, while a
        // press at 12,500 (gap 2,500) shows another toast.
        long now = SystemClock.elapsedRealtime();
        if (now - lastBackPressTime > 2000L) {
            ToastHelper toast = new ToastHelper(getApplicationContext(), 0);
            toast.show(getString(R.string.string_home_check_finish_tips));
            lastBackPressTime = now;
        } else {
            showExitHint();
        }
    }

    /**
     * Set by showExitHint. Only the vivo branch of message 210 resets it; other brands finish the
     * activity.
     */
    private boolean exitHintShowing;

    private void showExitHint() {
        exitHintShowing = true;
        if (getApplicationContext() != null) {
            // The status bar takes the main color so it matches the farewell overlay.
            int color = getApplicationContext().getResources().getColor(R.color.color_main);
            setStatusBarColor(color);
        }
        byeByeLayout.setVisibility(View.VISIBLE);
        if (handler != null) {
            // The real exit runs 1500 ms later through message 210, leaving time for the overlay
            // to be seen.
            handler.sendEmptyMessageDelayed(210, 1500L);
        }
    }

    private BackGuideDialog backGuideDialog;

    /**
     * One dialog is reused. The delay is applied only when positive, and every caller here passes
     * 0. The listener is replaced on every call so it captures the current type. The time is
     * stored under sp_home_back_guide_time just before the dialog shows.
     */
    private void showBackRetainPopup(final int type, long delayMS) {
        if (backGuideDialog == null) {
            backGuideDialog = new BackGuideDialog(this);
        }
        if (delayMS > 0L) {
            backGuideDialog.setDelay(delayMS);
        }
        backGuideDialog.setType(type);
        backGuideDialog.setListener(new BackGuideDialog.Listener() {
            @Override
            public void onConfirm() {
                // Each type checked here opens its own feature screen after logging the button.
                // Types not listed, such as 9, log nothing and leave the dialog's own handling to
                // the dialog.
                if (type == 1) {
                    StatsReporter.logButtonClick("HomePage", "Antivirus", "RetainPopup", "Button", "NoAD");
                    Intent intent = new Intent(MainActivity.this, AntiVirusFastScanActivity.class);
                    intent.putExtra("AD_FROM_SOURCE", "HomePage");
                    startActivity(intent);
                }
                if (type == 2) {
                    StatsReporter.logButtonClick("HomePage", "Junk Files", "RetainPopup", "Button", "NoAD");
                    Intent intent = new Intent(MainActivity.this, RubbishCleanScanActivity.class);
                    intent.putExtra("key_statistic_constants_from_source", "RetainPopup");
                    startActivity(intent);
                }
                if (type == 6) {
                    StatsReporter.logButtonClick("HomePage", "Cpu Cooler", "RetainPopup", "Button", "NoAD");
                    final Intent intent = new Intent(MainActivity.this, CpuScanActivity.class);
                    intent.putExtra("key_statistic_constants_from_source", "HomePage");
                    startActivity(intent);
                }
                if (type == 5) {
                    StatsReporter.logButtonClick("HomePage", "WeChat Cleaner", "RetainPopup", "Button", "NoAD");
                    final Intent intent = new Intent(MainActivity.this, AppCleanActivity.class);
                    intent.putExtra("key_statistic_constants_from_source", "HomePage");
                    startActivity(intent);
                }
                if (type == 7) {
                    StatsReporter.logButtonClick("HomePage", "Full Scan", "RetainPopup", "Button", "NoAD");
                    final Intent intent = new Intent(MainActivity.this, AntivirusFullScanActivity.class);
                    intent.putExtra("key_statistic_constants_from_source", "HomePage");
                    startActivity(intent);
                }
                if (type == 8) {
                    StatsReporter.logButtonClick("HomePage", "Memory Boost", "RetainPopup", "Button", "NoAD");
                    final Intent intent = new Intent(MainActivity.this, NotificationBoostActivity.class);
                    intent.putExtra("key_statistic_constants_from_source", "HomePage");
                    startActivity(intent);
                }


            }

            @Override
            public void onExit() {
                // Goes through the overridden finish, which also records the first home entry.
                finish();
            }
        });
        PrefUtils.putLong(MainActivity.this, "sp_home_back_guide_time", System.currentTimeMillis());
        DialogUtils.show(backGuideDialog);
    }

    private void handleNotificationAction(int from) {
        // Action codes from the notification bar: 1 boost, 5 junk scan, 2 CPU cooler, -3 settings.
        // Each starts its screen and then logs which notification item was clicked; unknown codes
        // are ignored.
        switch (from) {
            case 1:
                startActivity(new Intent(this, NotificationBoostActivity.class));
                StatsReporter.logNotificationClick("notific", "notification", "notific_ram");
                break;
            case 5:
                Intent intent = new Intent(this, RubbishCleanScanActivity.class);
                intent.putExtra("key_statistic_constants_from_source", "notifictools");
                startActivity(intent);
                StatsReporter.logNotificationClick("notific", "notification", "notific_clean");

                break;
            case 2:
                Intent intent2 = new Intent(this, CpuScanActivity.class);
                // CLEAR_TOP removes activities stacked above an existing CPU screen. temp -1f and
                // from 1 are extras the CPU screen receives from this launch path.
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.putExtra("key_statistic_constants_from_source", "HomePage");
                intent2.putExtra("temp", -1f);
                intent2.putExtra("from", 1);
                startActivity(intent2);
                StatsReporter.logNotificationClick("notific", "notification", "notific_CPU");
                break;
            case -3:
                startActivity(new Intent(this, SettingActivity.class));
                StatsReporter.logNotificationClick("notific", "notification", "notific_set");
                break;
            default:
                break;
        }
    }


    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
    }

    private void initViews() {
        // Views are looked up once here; handleAnim and showExitHint use these references later,
        // so this must run before any IndexFlag event or back press.
        byeByeLayout = findViewById(R.id.bye_bye_layout);
        noMemoryAnim = findViewById(R.id.no_memory_anim);
        memoryedAnim = findViewById(R.id.memoryed_anim);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(4);
        List<Fragment> fragments = new ArrayList<>();
        cleanFragment = HomeFragment.getInstance();
        toolsFragment = HomeFunctionFragment.newInstance();
        fragments.add(cleanFragment);
        fragments.add(toolsFragment);
        myPageFragment = MyPageFragment.newInstance();
        fragments.add(myPageFragment);
        // The fragment list is the same in both branches. The flag changes the offscreen limit and
        // whether the title array includes the hot-news label.
        if (FeatureFlags.isNewsEnabled()) {
            viewPager.setOffscreenPageLimit(4);
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments,
                    new String[]{getString(R.string.string_clean), getString(R.string.string_advance_func),
                            getString(R.string.string_hot_news), getString(R.string.main_tab_my_label)});
        } else {
            viewPager.setOffscreenPageLimit(3);
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments,
                    new String[]{getString(R.string.string_clean), getString(R.string.string_advance_func),
                            getString(R.string.main_tab_my_label)});
        }
        // If setting the adapter throws, the pager stays without an adapter and the activity
        // continues without pages.
        try {
            viewPager.setAdapter(pagerAdapter);
        } catch (Exception e) {
            // 设置 adapter 失败时忽略
        }
        viewPager.addOnPageChangeListener(this);
        // init = true marks tab 0 as selected without playing the switch animation.
        updateTabSelection(true, 0);
        // Handles NEW_URL on the first launch; onNewIntent handles it for later intents.
        if (getIntent() != null) {
            String webUrl = getIntent().getStringExtra("NEW_URL");
            if (!TextUtils.isEmpty(webUrl)) {
                openWebUrl(webUrl);
            }
        }

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 uses the color remembered from the last FlagEvent, in dark status-bar mode, and
        // notifies the home fragment. Pages 1 and 2 share the mine background. Any higher page
        // uses the light background in light mode.
        if (position == 0) {
            EventBus.getDefault().post(new HomeTabSelectedEvent());
            if (statusPurple) {
                setStatusBarColor(getResources().getColor(R.color.color_home_purple));
                setStatusBarLightMode(false);
            } else {
                setStatusBarColor(getResources().getColor(R.color.color_home_red));
                setStatusBarLightMode(false);
            }
        } else if (position == 1) {
            setStatusBarColor(getResources().getColor(R.color.color_mine_bg));
            setStatusBarLightMode(false);
        } else if (position == 2) {
            setStatusBarColor(getResources().getColor(R.color.color_mine_bg));
            setStatusBarLightMode(false);
        } else {
            setStatusBarColor(getResources().getColor(R.color.color_FFF1F4F2));
            setStatusBarLightMode(true);
        }
        // Page 2 is the news page only when the news flag is on, and otherwise the my page. Page 3
        // exists only with news enabled and logs the my-page view.
        if (position == 1) {
            homeTabActive = true;
            StatsReporter.logShow("tools", "page", null);
            StatsReporter.logPageTransition("HomeTransition", "1070010251", "pv_show", "HomePage", "", "", "", "", "", "");
        } else if (position == 2) {
            if (FeatureFlags.isNewsEnabled()) {
                homeTabActive = false;
                StatsReporter.logShow("news", "page", null);
                StatsReporter.logPageTransition("HomeTransition", "1070010251", "pv_show", "HomePage", "", "", "", "", "", "");
                hideNewTip();
            } else {
                StatsReporter.logPageView("HomeActivity", "page", "Home_My");
            }
        } else if (position == 0) {
            homeTabActive = true;
        } else if (position == 3) {
            StatsReporter.logPageView("HomeActivity", "page", "Home_My");
        }

        // Runs last, so the tab highlight and animation follow the status bar and stats updates.
        updateTabSelection(false, position);
    }

    private void openWebUrl(String url) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", url);
        // Request code 30 makes onActivityResult switch the pager to page 2 on return.
        startActivityForResult(intent, 30);
    }

    private void hideNewTip() {
        // Acts only while the tip is visible, so the timestamp records the first hide, not every
        // visit to the news page.
        if (newTipView != null && newTipView.getVisibility() != View.GONE) {
            newTipView.setVisibility(View.GONE);
            PrefUtils.putLong(getApplicationContext(), lastNewTipShowKey,
                    System.currentTimeMillis());
        }
    }

    private boolean shouldShowNotificationTip() {
        // Order of checks: global enable, remote switch equal to 1, then the stored timestamp. -1
        // (never initialized) refuses, 0 or less accepts, and otherwise the time gap decides.
        if (!notificationTipEnabled) {
            return false;
        }
        int control = PropUtils.getInt(getApplicationContext(), notificationConfigProp,
                "switch", 1);
        if (control != 1) {
            return false;
        }
        int interval = PropUtils.getInt(getApplicationContext(), notificationConfigProp,
                "tip_gap_day", 3);
        long timestamp = PrefUtils.getLong(getApplicationContext(),
                lastNotificationTipShowKey, -1L);
        if (timestamp == -1L) {
            return false;
        }
        // interval * 24L widens the product to long before the millisecond factors. Example:
        // tip_gap_day = 3 gives 259,200,000 ms, so a tip last shown at T becomes due after T+72h.
        if (timestamp <= 0L || System.currentTimeMillis() - timestamp > interval * 24L * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * Last seen on/off state of each notification-bar tool. onResume refreshes the bar only when a
     * state flips, not on every resume.
     */
    private boolean firstToolOn, secondToolOn;

    private void scheduleNotificationTip() {
        // NotificationCleanerState can veto the intro. In that case nothing is recorded and
        // notificationScheduled stays false.
        if (!NotificationCleanerState.canShowIntro(getApplicationContext())) {
            return;
        }
        if (handler == null) {
            return;
        }
        // Marking the schedule and writing the timestamp first restarts the tip gap at once and
        // blocks the short-video dialog even before message 209 arrives 600 ms later.
        notificationScheduled = true;
        PrefUtils.putLong(getApplicationContext(), lastNotificationTipShowKey,
                System.currentTimeMillis());
        handler.sendEmptyMessageDelayed(209, 600L);
    }


    private PermissionTipDialog speedDialog;
    private ListenerLockerCeateReceiver listenerReceiver;

    @Override
    public void onResume() {
        super.onResume();
        // Runs first so a tip decided in the last onPause is scheduled before the guide and
        // dialogs are evaluated.
        resetTipFlags();
        // The guide is re-shown on every resume unless the permission dialog is already up, so the
        // two do not overlap.
        if (permissionDialog == null || !permissionDialog.isShowing()) {
            GuideManager.getInstance().dismiss();
            GuideManager.getInstance().show(MainActivity.this);
        }
        if (NotificationBarHelper.isFirstToolOn(getApplicationContext())) {
            if (!firstToolOn) {
                firstToolOn = true;
                NotificationBarHelper.refresh(getApplicationContext(), -1);
            }
        } else {
            if (firstToolOn) {
                firstToolOn = false;
                NotificationBarHelper.refresh(getApplicationContext(), -1);
            }
        }
        if (NotificationBarHelper.isSecondToolOn(getApplicationContext())) {
            if (!secondToolOn) {
                secondToolOn = true;
                NotificationBarHelper.refresh(getApplicationContext(), -1);
            }
        } else {
            if (secondToolOn) {
                secondToolOn = false;
                NotificationBarHelper.refresh(getApplicationContext(), -1);
            }
        }
        // An open speed dialog only refreshes its text. Otherwise, if no speed icon has been
        // recorded, the app offers a speed entry point.
        if (speedDialog != null && speedDialog.isShowing()) {
            speedDialog.refreshTip();

        } else {
            boolean hasSpeedIcon = PrefUtils.getBoolean(AppContext.getContext(), "SP_KEY_HAVE_SPEED_ICON", false);
            if (!hasSpeedIcon) {
                // From Android O the app asks the launcher to pin the speed widget when the ROM
                // and launcher support pinning, limited by SpeedEntryLimiter. If pinning is
                // supported but the limiter refuses, nothing happens and no shortcut is created.
                // Without pinning support, or below O, a shortcut is made instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
                    if (RomUtils.canPinWidget() && appWidgetManager.isRequestPinAppWidgetSupported()) {
                        if (SpeedEntryLimiter.canRequestWidget()) {
                            SpeedEntryLimiter.markWidgetRequested();
                            StatsReporter.logShow("RequestBoostWidget", "", "HomePage");
                            ComponentName appWidgetComponentName = new ComponentName(this, SpeedWidgetProvider.class);
                            getSystemService(AppWidgetManager.class).requestPinAppWidget(appWidgetComponentName, null, null);
                        }
                    } else {
                        createSpeedShortcut();
                    }
                } else {
                    createSpeedShortcut();
                }

            }
        }

        // The one-second delay lets dialogs opened during resume show first, since
        // showShortVideoGuide skips when the speed or permission dialog is up. The runnable is
        // posted to handler, so onDestroy cancels it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showShortVideoGuide();
            }
        }, 1000L);

    }

    private void resetTipFlags() {
        // Consumes the decision made in onPause. The static showing flag stays set until
        // onDestroy, so later resumes of this instance do not schedule a second tip.
        if (pendingNotificationTip && !notificationTipShowing) {
            notificationTipShowing = true;
            pendingNotificationTip = false;
            scheduleNotificationTip();
        }
        notificationTipEnabled = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Evaluated on leaving the page so the tip can appear when the user comes back in the next
        // onResume.
        pendingNotificationTip = shouldShowNotificationTip();
        GuideManager.getInstance().dismiss();


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch anywhere in the activity refreshes the last-touch time kept by GuideManager;
        // onCreate seeds the same value.
        GuideManager.getInstance().setLastTouchTime(System.currentTimeMillis());
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAnim(IndexFlag event) {
        // flag chooses the animation view, true for memoryedAnim and false for noMemoryAnim. index
        // 1 cancels, 2 makes it visible and plays, 3 hides it; other indexes are ignored.
        if (event.flag) {
            switch (event.index) {
                case 1:
                    memoryedAnim.cancelAnimation();
                    break;
                case 2:
                    memoryedAnim.setVisibility(View.VISIBLE);
                    memoryedAnim.playAnimation();
                    break;
                case 3:
                    memoryedAnim.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            switch (event.index) {
                case 1:
                    noMemoryAnim.cancelAnimation();
                    break;
                case 2:
                    noMemoryAnim.setVisibility(View.VISIBLE);
                    noMemoryAnim.playAnimation();
                    break;
                case 3:
                    noMemoryAnim.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleOnClick(HomeClickEvent event) {
        if (!ActivityUtils.isActive(ActivityLifecycleTracker.getInstance().getTopActivity())) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermEvent(PermissionEvent event) {
        // Forwards the event type to the notification bar; onCreate posts type -1.
        NotificationBarHelper.refresh(MainActivity.this, event.type);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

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

    private boolean homeTabActive = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_main_tab:
                viewPager.setCurrentItem(0);
                animateTabScale(v.findViewById(R.id.view_main_anim_scale));
                break;
            case R.id.cl_tools_tab:
                viewPager.setCurrentItem(1);
                animateTabScale(v.findViewById(R.id.view_tools_anim_scale));
                break;
            case R.id.cl_news_tab: {
                viewPager.setCurrentItem(2);
                animateTabScale(v.findViewById(R.id.view_news_anim_scale));
            }
            break;
            case R.id.cl_my_tab:
                if (FeatureFlags.isNewsEnabled()) {
                    viewPager.setCurrentItem(3);
                } else {
                    viewPager.setCurrentItem(2);
                }
                animateTabScale(v.findViewById(R.id.view_my_anim_scale));
                break;
            default:
                break;
        }
    }

    private void updateTabSelection(boolean init, int position) {
        // Text and icon are selected as a pair. With news enabled, news is index 2 and my is index
        // 3; without it, my takes index 2.
        findViewById(R.id.tv_home_tab).setSelected(position == 0);
        findViewById(R.id.iv_main_image).setSelected(position == 0);
        findViewById(R.id.tv_tools_tab).setSelected(position == 1);
        findViewById(R.id.iv_tools_image).setSelected(position == 1);
        if (FeatureFlags.isNewsEnabled()) {
            findViewById(R.id.tv_news_tab).setSelected(position == 2);
            findViewById(R.id.iv_news_image).setSelected(position == 2);
            findViewById(R.id.tv_my_tab).setSelected(position == 3);
            findViewById(R.id.iv_my_image).setSelected(position == 3);

        } else {
            findViewById(R.id.tv_my_tab).setSelected(position == 2);
            findViewById(R.id.iv_my_image).setSelected(position == 2);
        }
        // The switch animation runs only for real page changes (init false). The chosen move view
        // and icon depend on the position and, for index 2, on the news flag.
        switch (position) {
            case 0:
                if (!init) {
                    animateTabSwitch(position, findViewById(R.id.view_main_anim_move), findViewById(R.id.iv_main_image));
                }
                break;
            case 1:
                if (!init) {
                    animateTabSwitch(position, findViewById(R.id.view_tools_anim_move), findViewById(R.id.iv_tools_image));
                }
                break;

            case 2:
                if (!init) {
                    if (FeatureFlags.isNewsEnabled()) {
                        animateTabSwitch(position, findViewById(R.id.view_news_anim_move), findViewById(R.id.iv_news_image));
                    } else {
                        animateTabSwitch(position, findViewById(R.id.view_my_anim_move), findViewById(R.id.iv_my_image));
                    }
                }
                break;
            case 3:
                if (!init) {
                    animateTabSwitch(position, findViewById(R.id.view_my_anim_move), findViewById(R.id.iv_my_image));
                }
                break;
            default:
                break;
        }
        // Stored after animateTabSwitch has read the old value.
        currentTab = position;
    }

    private int iconWidth;
    private void animateTabSwitch(int position, View view, View iconView) {
        // The icon width is cached the first time it is positive. Before layout the width is 0, so
        // it is read again on the next switch.
        if (iconWidth <= 0) {
            iconWidth = iconView.getWidth();
        }
        // The move view shrinks horizontally from full width to 0 over 400 ms and keeps that
        // state. The pivot is the left edge when moving to a lower index and the right edge
        // otherwise. Example: currentTab 2 and new position 0 give a left pivot.
        Animation moveAnim = new ScaleAnimation(1.0f, 0.0f, 1f, 1f, Animation.RELATIVE_TO_SELF, position < currentTab ? 0f : 1f,
                Animation.RELATIVE_TO_SELF, 1f);
        moveAnim.setDuration(400);
        moveAnim.setFillAfter(true);
        moveAnim.setAnimationListener(new TabMoveAnimListener(view));
        view.startAnimation(moveAnim);
        // The icon pulses 1.0 → 1.2 → 1.0 over 325 ms at constant speed. TabIconScaleListener
        // receives each frame along with the cached icon width.
        ValueAnimator scaleAnim = ObjectAnimator.ofFloat(new float[]{1.0f, 1.2f, 1.0f});
        scaleAnim.setDuration(325);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.addUpdateListener(new TabIconScaleListener(iconView, iconWidth));
        scaleAnim.start();
        currentTab = position;
    }

    private void animateTabScale(View view) {
        // The view is made visible first, then grows from 0 to full size around its centre over
        // 520 ms.
        view.setVisibility(View.VISIBLE);
        Animation scaleAnim = new ScaleAnimation(0, 1.0f, 0, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(520);
        scaleAnim.setAnimationListener(new TabMoveAnimListener(view));
        view.startAnimation(scaleAnim);
    }

    private void createSpeedShortcut() {
        // SpeedEntryLimiter is marked before the shortcut is created, so a failing create still
        // counts against the limit.
        if (SpeedEntryLimiter.canCreateShortcut()) {
            SpeedEntryLimiter.markShortcutCreated();
            StatsReporter.logShow("CreateBoost", "", "HomePage");
            // The shortcut opens SplashActivity with the shortcut_speed_boost source and the VIEW
            // action. The home page checks that same extra in onCreate and onNewIntent to open the
            // boost screen.
            Intent shortCut = new Intent(AppContext.getContext(), SplashActivity.class);
            shortCut.putExtra("extras_source_location", "shortcut_speed_boost");
            shortCut.setAction("android.intent.action.VIEW");
            ShortCutUtils.create(MainActivity.this, "speed", R.drawable.icon_speed_boost, "一键加速", shortCut);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish path runs this: the back-popup exit, FinishAppEvent and message 210. After
        // agreement, the first home entry is recorded once.
        if (hasAgreedSplash() && !HomeBackGuide.getInstance().isFirstEnterHome(getApplicationContext())) {
            HomeBackGuide.getInstance().setFirstEnterHome(getApplicationContext(), true);
        }
    }


    private void showShortVideoGuide() {
        boolean videoInstalled = HomeFunctionFragment.hasShortVideoApp();
        // Shown only if a short-video app is present or the accessibility monitor is not running,
        // and only if the once-only flag is unset. It is also skipped while the speed or
        // permission dialog is showing or a notification intro has been scheduled.
        if ((videoInstalled || !AccessibilityMonitorService.running)
                && !PrefUtils.getBoolean(getApplicationContext(), "key_home_short_video_is_showed", false)) {
            if (speedDialog != null && speedDialog.isShowing()) {
                return;
            }
            if (permissionDialog != null && permissionDialog.isShowing()) {
                return;
            }
            if (notificationScheduled) {
                return;
            }
            if (PrefUtils.getBoolean(getApplicationContext(), "key_home_short_video_is_showed", false)) {
                return;
            }
            // The dialog cannot be dismissed by back or an outside tap, so the user must use its
            // own controls.
            if (shortVideoDialog == null) {
                shortVideoDialog = new ShortVideoDialog(this);
                shortVideoDialog.setCancelable(false);
                shortVideoDialog.setCanceledOnTouchOutside(false);
            }
            if (shortVideoDialog != null && !shortVideoDialog.isShowing()) {
                shortVideoDialog.show();
                StatsReporter.logShow("new_function", "", "home_page");
                // The flag is stored right after the dialog shows, so it appears at most once
                // across launches.
                PrefUtils.putBoolean(getApplicationContext(), "key_home_short_video_is_showed", true);
            }
        }
    }

    public class ListenerLockerCeateReceiver extends BroadcastReceiver {
        public void registerSelf(Context context) {
            IntentFilter filter = new IntentFilter();
            context.registerReceiver(this, filter);
        }

        public void unregisterSelf(Context context) {
            // Exceptions are swallowed, so unregistering a receiver that is not registered, which
            // throws IllegalArgumentException, does not interrupt onDestroy.
            try {
                context.unregisterReceiver(this);
            } catch (Exception e) {
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts without an action are ignored.
            if (TextUtils.isEmpty(action)) return;

        }
    }
}
