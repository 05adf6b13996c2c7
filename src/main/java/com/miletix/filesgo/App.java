/*
 * Sets up each app process when Android attaches and creates the application.
 * onBaseContextAttached sorts the process into a flag and installs the LaunchBox and accessibility
 * callbacks. onCreate then registers SDK callbacks, listeners and launch tasks, and runs
 * main-process-only work behind hasFlag(1). The statics application, processFlags and processName
 * are written in onBaseContextAttached and read later by onCreate and the launch tasks, so that
 * method has to run first. Preferences pass foreground state from the UiStateMonitor callback to
 * isInForeground, and keep retention markers between launches.
 */
package com.miletix.filesgo;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;

import bolts.Task;

import clean.AppContext;
import clean.BackgroundJobs;
import clean.CallbackRegistry;
import clean.CleanInitializer;
import clean.CleanSdk;
import clean.DaemonManager;
import clean.FeatureFlags;
import clean.FileListProvider;
import clean.NotificationActionHandler;
import clean.NotificationCleanerState;
import clean.NotificationIntentProvider;
import clean.PermissionStatusHelper;
import clean.PrefUtils;
import clean.PreloadTask;
import clean.PrivacyPolicyDialog;
import clean.ProcessUtils;
import clean.RouteConfig;
import clean.ScanInitializer;
import clean.ServiceLauncher;
import clean.SplashModuleConfig;
import clean.StatsReporter;
import clean.StatsUploader;
import clean.TaskRunner;
import clean.TradeEventListener;
import clean.UiStateMonitor;
import clean.ConfigLoader;
import clean.ActivityStackRecorder;
import clean.AppLockCallback;
import clean.InitListener;

import com.zenlenix.utils.AppVersion;
import com.miletix.filesgo.service.BackgroundService;
import com.miletix.filesgo.service.MainService;
import com.miletix.filesgo.ui.main.MainActivity;
import com.miletix.filesgo.ui.splash.SplashActivity;
import com.miletix.filesgo.ui.web.WebViewAggrementActivity;
import com.miletix.filesgo.wifi.WifiStateReceiver;
import com.commons.utils.PackageUtilSDK;
import com.lib.accessibility.service.AccessibilityMonitorService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tbu.lib.launchbox.LaunchBox;
import com.tbu.lib.launchbox.LaunchTask;
import com.tbu.lib.permission.PermissionCheckActivity;
import com.tbu.lib.permission.ServicePermission;
import com.tbu.lib.permission.ui.PermissionUtils;
import com.tbu.lib.permission.ui.UiConfig;
import com.tencent.tinker.entry.ApplicationLike;

import java.io.File;
import java.util.concurrent.Callable;

public class App extends ApplicationLike {
    /**
     * Read by PatchProxy.proxy in every method of App. Each inner and anonymous class declares its
     * own field of this name, which hides this one inside that class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound to the looper of the thread that runs the constructor.
     */
    public Handler mainHandler;
    public static long launchTime;
    /**
     * Static copy of the host Application, set in onBaseContextAttached. BuglyTask and the
     * LaunchBox callback reach the app through it because they have no App instance. It stays null
     * in the crash process, because that method returns before the assignment.
     */
    public static Application application;
    /**
     * Starts at 268435456, which has no bit 1 (268435456 & 1 == 0), so hasFlag(1) is false until
     * resolveFlags runs. If onBaseContextAttached returns early, onCreate therefore skips all
     * main-process work.
     */
    private static int processFlags = 268435456;
    /**
     * Created lazily by scheduleRetain and shared by both retention timers.
     */
    private Handler delayHandler;
    private String processName;
    /**
     * Created once by registerLifecycleCallbacks and reused on later calls.
     */
    private ActivityLifecycleTracker lifecycleCallbacks;

    // 1 for the main process, 64 for the crash process, otherwise any other process
    private static int resolveFlags(Context context, String processName) {
        ChangeQuickRedirect changeQuickRedirect = App.changeQuickRedirect;
        // PatchProxy may take over this call. When result.isSupported is true, the proxied value
        // is returned and the body below never runs. Every method in this file opens with the same
        // guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, processName}, null, changeQuickRedirect, true, 21722, new Class[]{Context.class, String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Example: with package name com.miletix.filesgo, process com.miletix.filesgo gives 1,
        // org.hera.crash gives 64, and com.miletix.filesgo:remote gives 268435456. processName
        // must be non-null, because equals is called on it.
        return processName.equals(context.getPackageName()) ? 1 : "org.hera.crash".equals(processName) ? 64 : 268435456;
    }

    private static boolean hasFlag(int flag) {
        // Bit test on processFlags. With processFlags 1, hasFlag(1) is true and hasFlag(64) is
        // false. With 268435456, both are false.
        return (processFlags & flag) != 0;
    }

    public static boolean isInForeground(Context context) {
        ChangeQuickRedirect changeQuickRedirect = App.changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21723, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Reads the flag that the UiStateMonitor callback in onCreate writes. The result is false
        // when nothing has been stored, for example in a process where that callback was never
        // registered.
        return PrefUtils.getBoolean(context, "sp_key_in_ui", false);
    }

    public App(Application application2, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application2, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        this.mainHandler = new Handler(Looper.myLooper());
    }

    @Override
    public void onBaseContextAttached(Context base) {
        if (PatchProxy.proxy(new Object[]{base}, this, changeQuickRedirect, false, 21724, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The crash-reporting process skips all setup, so application, processFlags and
        // processName stay unset there.
        if (org.hera.crash.CrashProcess.isCrashProcess()) {
            return;
        }
        // Assigned before the analytics gate below, so App.application is set even when that gate
        // ends this method early.
        application = getApplication();
        com.miletix.filesgo.taskmanager.behavior.BehaviorConfig.packageName = base.getPackageName();
        // If this returns false, processFlags and processName stay unset. onCreate re-reads
        // processName for that reason.
        if (!CleanInitializer.initAnalytics(getApplication(), true, R.drawable.ic_launcher, R.string.app_name, "")) {
            return;
        }
        org.tinker.wrapper.TinkerWrapper.init();
        PackageUtilSDK.init(base);
        // Must run before onCreate, because onCreate gates its main-process work on processFlags.
        processFlags = resolveFlags(base, this.processName = ProcessUtils.getProcessName());
        // Runs in every process that passes the analytics gate, not only the main one.
        initAccessibilityMonitor();
        // LaunchBox asks this callback four things: whether privacy was agreed, whether an
        // activity class is excluded, how to open the splash screen, and what to run on launch.
        LaunchBox.setCallback(new LaunchBox.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Splash, main, agreement web view and permission screens. isExcluded is true only for
            // these exact classes.
            private final Class<? extends Activity>[] excludedActivities = new Class[]{SplashActivity.class, MainActivity.class, WebViewAggrementActivity.class, PermissionCheckActivity.class};

            @Override
            public boolean isPrivacyAgreed() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21640, new Class[0], Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                return PrivacyPolicyDialog.hasAgreedPrivacy(App.application);
            }

            @Override
            public boolean isExcluded(Class<? extends Activity> clz) {
                // Compares classes by identity, so a subclass of a listed activity is not
                // excluded.
                for (Class<? extends Activity> cls : this.excludedActivities) {
                    if (clz == cls) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void startSplash(Context ctx) {
                if (PatchProxy.proxy(new Object[]{ctx}, this, changeQuickRedirect, false, 21641, new Class[]{Context.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The context may not be an Activity. FLAG_ACTIVITY_NEW_TASK is needed to start an
                // activity from it.
                Intent intent = new Intent(ctx, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            }

            @Override
            public void onLaunch() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21642, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // XrgSdk receives its listener through XrgSdk.init in initConfig, which runs at
                // the end of onCreate.
                org.adoto.xrg.XrgSdk.start();
            }
        });
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21725, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onCreate runs even in the crash process. Only the app's own setup below is skipped
        // there.
        super.onCreate();
        if (org.hera.crash.CrashProcess.isCrashProcess()) {
            return;
        }
        // hasAgreedSplash is true only in the main process after the agreement flag is stored, so
        // every other process starts with sdkEnabled false.
        FeatureFlags.sdkEnabled = hasAgreedSplash();
        ConfigLoader.load();
        // Registered before the process-name check, so the top-activity recorder is active even in
        // the process that returns just below.
        registerActivityCallbacks();
        this.processName = ProcessUtils.getProcessName();
        // In this process, setup ends after config loading and the resume callback. No analytics,
        // launch tasks, services or listeners are set up there.
        if (this.processName.equals("com.lightning.cleancleanother")) {
            return;
        }
        initAnalytics();
        // True only in the main process, since resolveFlags returns 1 only when the process name
        // equals the package name.
        if (hasFlag(1)) {
            ServiceLauncher.start(AppContext.getContext());
        }
        // Any exception while registering the UI state callback is swallowed, so the rest of
        // onCreate still runs.
        try {
            if (hasFlag(1)) {
                UiStateMonitor.register(getApplication(), new UiStateMonitor.StateCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onStateChanged(boolean isForeground) {
                        if (PatchProxy.proxy(new Object[]{new Byte(isForeground ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21790, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Stores the state so that App.isInForeground can read it back. Leaving
                        // the UI also stamps the time in sp_key_not_in_ui_time.
                        PrefUtils.putBoolean(App.this.getApplication(), "sp_key_in_ui", isForeground);
                        if (!isForeground) {
                            PrefUtils.putLong(App.this.getApplication(), "sp_key_not_in_ui_time", System.currentTimeMillis());
                        }
                    }

                    @Override
                    public void onStateSettled(boolean fg) {
                    }

                    @Override
                    public boolean isForeground() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21791, new Class[0], Boolean.TYPE);
                        if (result.isSupported) {
                            return ((Boolean) result.result).booleanValue();
                        }
                        // Answers from the stored preference rather than from fields, so the value
                        // is the one last persisted by onStateChanged.
                        return App.isInForeground(App.this.getApplication());
                    }
                });
            }
        } catch (Exception unused) {
        }
        StatsUploader.setIds(new String[]{"30041"});
        ScanInitializer.init(getApplication());
        CallbackRegistry.register(new SplashModuleConfig(getApplication()));
        // Wraps File.list. Thrown exceptions become an empty array, but File.list returns null
        // when dir is not a readable directory, and that null is returned unchanged.
        FileListProvider.setLister(new FileListProvider.Lister() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String[] listFiles(File dir) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{dir}, this, changeQuickRedirect, false, 21721, new Class[]{File.class}, String[].class);
                if (result.isSupported) {
                    return (String[]) result.result;
                }
                try {
                    return dir.list();
                } catch (Exception e) {
                    return new String[0];
                }
            }
        });
        RouteConfig.mainActivityClass = MainActivity.class;
        com.lib.notification.NotificationSdk.setActionHandler(new NotificationActionHandler(application));
        NotificationCleanerState.init(getApplication());
        AppVersion.versionName = "1.9.7.1601";
        // Adds the five launch tasks and starts LaunchBox in every process that gets this far.
        // StatsTask checks for the main process itself.
        registerLaunchTasks();
        com.notification.scene.SceneSdk.setIntentProvider(new NotificationIntentProvider(getApplication()));
        com.selritec.scanner.base.ScannerBase.init(application);
        com.kot.applock.AppLockSdk.setCallback(new AppLockCallback(getApplication()));
        if (hasFlag(1)) {
            // Sets up AppContext and the daemon, then starts PreloadTask through TaskRunner, all
            // only in the main process.
            initHelpers();
            TaskRunner.Builder.newInstance().withContext(getApplication()).addTask(PreloadTask.class).start(getApplication());
        }
        // Matches hasFlag(1) here, because resolveFlags yields 1, 64 or 268435456 and only 1 has
        // that bit. Example: a new user who installed 30 seconds ago gets two runnables, firing 2
        // and 5 minutes after this call.
        if (processFlags == 1) {
            scheduleRetain(application, "sp_key_new_user_retain_2", 120000);
            scheduleRetain(application, "sp_key_new_user_retain_5", 300000);
        }
        // Adds ActivityLifecycleTracker alongside the resume recorder that
        // registerActivityCallbacks added earlier.
        registerLifecycleCallbacks();
        if (hasFlag(1)) {
            BackgroundJobs.schedule(getApplication());
        }
        // The permission UI takes its color from R.color.color_343438. The next line maps the key
        // accessibility_service to AccessibilityMonitorService so the permission library can check
        // that service.
        PermissionUtils.setUiConfig(new UiConfig.Builder().setColor(androidx.core.content.ContextCompat.getColor(getApplication(), R.color.color_343438)).build());
        PermissionUtils.registerPermission("accessibility_service", new ServicePermission(AccessibilityMonitorService.class));
        // Runs in every process past the name check, unlike the main-process-only start near the
        // top of onCreate.
        ServiceLauncher.start(AppContext.getContext());
        com.guardian.wifi.WifiGuard.setListener(new WifiStateReceiver(AppContext.getContext()));
        // installDefaultEventBus throws EventBusException when a default bus already exists. The
        // catch stops that from aborting onCreate, and the existing bus keeps its own settings.
        try {
            org.greenrobot.eventbus.EventBus.builder().logNoSubscriberMessages(true).installDefaultEventBus();
        } catch (org.greenrobot.eventbus.EventBusException alreadyInstalled) {
            // an earlier getDefault() has already created the default bus
        }
        // Runs last, after LaunchBox has started, and wires the trade listener into XrgSdk and
        // CloudConfig.
        initConfig();
    }

    private boolean hasAgreedSplash() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21726, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // True only when both hold: this is the main process, and key_has_agreement_splash is
        // stored as true. In any other process the && short-circuits and preferences are never
        // read.
        return ProcessUtils.getProcessName().equals(getApplication().getPackageName()) && PrefUtils.getBoolean(getApplication(), "key_has_agreement_splash", false);
    }

    private void scheduleRetain(final Context context, final String key, final long delay) {
        if (PatchProxy.proxy(new Object[]{context, key, new Long(delay)}, this, changeQuickRedirect, false, 21727, new Class[]{Context.class, String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The key marks the report as done. Once it is true, later launches return here, so each
        // key is reported at most once.
        if (PrefUtils.getBoolean(context, key, false)) {
            return;
        }
        // Users who are not new never report, and their key stays false.
        if (!AppContext.isNewUser()) {
            return;
        }
        // Example: delay 120000 with install 150000 ms ago gives 150000 >= 120000, so the stat is
        // reported at once. With install 30000 ms ago the runnable below is posted instead, and it
        // waits the full 120000 ms from now rather than the remaining 90000.
        if (System.currentTimeMillis() - AppContext.getInstallTime() >= delay) {
            StatsReporter.reportRetain(delay);
            PrefUtils.putBoolean(context, key, true);
            return;
        }
        if (this.delayHandler == null) {
            // new Handler() binds to the calling thread's looper. onCreate calls this on the main
            // thread, so both retention runnables run there.
            this.delayHandler = new Handler();
        }
        // If the process dies before the delay ends, the key stays false, and the next launch that
        // passes the checks schedules the report again.
        this.delayHandler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21738, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                StatsReporter.reportRetain(delay);
                PrefUtils.putBoolean(context, key, true);
            }
        }, delay);
    }

    private void registerLifecycleCallbacks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Created only on the first call. A second call would register the same tracker object
        // again.
        if (this.lifecycleCallbacks == null) {
            this.lifecycleCallbacks = new ActivityLifecycleTracker();
        }
        getApplication().registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    private void bindServices() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21729, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Flag 1 is Context.BIND_AUTO_CREATE, so each service is created if it is not running.
        // Both connections ignore their events, and the bindings last as long as the application
        // holds them.
        getApplication().bindService(new Intent(getApplication(), BackgroundService.class), new ServiceConnection() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, 1);
        getApplication().bindService(new Intent(getApplication(), MainService.class), new ServiceConnection() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, 1);
    }

    private void initAnalytics() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21730, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // The analytics SDK hands fill a Bundle, and the current permission state is written
            // into it. Exceptions while installing the filler are ignored.
            org.alex.analytics.AnalyticsSdk.setBundleFiller(new org.alex.analytics.AnalyticsSdk.BundleFiller() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void fill(Bundle bundle) {
                    if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 21589, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    PermissionStatusHelper.fillPermissionState(App.this.getApplication(), bundle);
                }
            });
        } catch (Exception unused) {
        }
    }

    private void initConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21731, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TradeEventListener listener = new TradeEventListener(getApplication());
        // AdtSdk is switched off before XrgSdk and CloudConfig receive the listener.
        org.brizo.libadt.AdtSdk.setEnabled(false);
        org.adoto.xrg.XrgSdk.init(listener);
        // One TradeEventListener object receives both config updates and file updates. The empty
        // key arrays are passed as they are.
        org.cloud.library.CloudConfig.register((org.cloud.library.CloudConfig.ConfigListener) listener, new String[0]);
        org.cloud.library.CloudConfig.register((org.cloud.library.CloudConfig.FileListener) listener, new String[0]);
        // This second file listener calls LaunchBox.start again with the app context whenever
        // launch_config.prop is reported as updated.
        org.cloud.library.CloudConfig.register((org.cloud.library.CloudConfig.FileListener) new org.cloud.library.CloudConfig.FileListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFileUpdated(String file) {
                if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 21096, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                LaunchBox.start(AppContext.getAppContext());
            }
        }, new String[]{"launch_config.prop"});
    }

    private void registerLaunchTasks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21732, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dependencies: OdinTask, StatsTask and X5Task return empty arrays; BuglyTask and
        // CoreServiceTask return null.
        LaunchBox.addTask(new OdinTask());
        LaunchBox.addTask(new BuglyTask());
        LaunchBox.addTask(new CoreServiceTask());
        LaunchBox.addTask(new X5Task());
        LaunchBox.addTask(new StatsTask());
        // LaunchBox.start is called here and again from the launch_config.prop listener in
        // initConfig.
        LaunchBox.start(getApplication());
    }

    private void initHelpers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21733, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppContext.init(application);
        DaemonManager.start(application, new InitListener(application));
    }

    private void registerActivityCallbacks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21734, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only onActivityResumed does work. Each resumed activity is recorded as the top activity,
        // in every process that gets past the crash check.
        getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 21320, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                    return;
                }
                ActivityStackRecorder.recordTopActivity(activity);
            }
        });
    }

    private void initAccessibilityMonitor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21735, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A callback is installed only when none is set, so an existing one is kept. Each method
        // forwards its arguments unchanged to the AccessibilityMonitor singleton.
        if (AccessibilityMonitorService.callback == null) {
            AccessibilityMonitorService.callback = new AccessibilityMonitorService.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onServiceConnected(Context context) {
                    if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 21321, new Class[]{Context.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    com.apus.accessibility.monitor.service.AccessibilityMonitor.getInstance().onServiceConnected(context);
                }

                @Override
                public void onInterrupt(Context context) {
                    if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 21322, new Class[]{Context.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    com.apus.accessibility.monitor.service.AccessibilityMonitor.getInstance().onInterrupt(context);
                }

                @Override
                public void onDestroy(Context context) {
                    if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 21323, new Class[]{Context.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    com.apus.accessibility.monitor.service.AccessibilityMonitor.getInstance().onDestroy(context);
                }

                @Override
                public void onAccessibilityEvent(Context context, AccessibilityEvent event) {
                    if (PatchProxy.proxy(new Object[]{context, event}, this, changeQuickRedirect, false, 21324, new Class[]{Context.class, AccessibilityEvent.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    com.apus.accessibility.monitor.service.AccessibilityMonitor.getInstance().onAccessibilityEvent(context, event);
                }

                @Override
                public void onConfigurationChanged(Context context, Configuration newConfig) {
                    if (PatchProxy.proxy(new Object[]{context, newConfig}, this, changeQuickRedirect, false, 21325, new Class[]{Context.class, Configuration.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    com.apus.accessibility.monitor.service.AccessibilityMonitor.getInstance().onConfigurationChanged(context, newConfig);
                }
            };
        }
    }

    /**
     * Inner, non-static class so run can reach App.this. It calls CleanInitializer.initAll on the
     * application and then returns true.
     */
    public class OdinTask extends LaunchTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        private OdinTask() {
        }

        @Override
        public boolean run(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 21793, new Class[]{Context.class}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            CleanInitializer.initAll(App.this.getApplication());
            return true;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public String name() {
            return "odin";
        }

        @Override
        public Class<? extends LaunchTask>[] dependencies() {
            return new Class[0];
        }
    }

    /**
     * Starts binding both services on a bolts background thread and returns true at once, before
     * the binds have run.
     */
    public class CoreServiceTask extends LaunchTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CoreServiceTask() {
        }

        @Override
        public boolean run(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 21314, new Class[]{Context.class}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            Task.callInBackground(new Callable<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object call() throws Exception {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21312, new Class[0], Object.class);
                    if (result.isSupported) {
                        return result.result;
                    }
                    App.this.bindServices();
                    return null;
                }
            });
            return true;
        }

        @Override
        public Class<? extends LaunchTask>[] dependencies() {
            return null;
        }

        @Override
        public String name() {
            return "coreService";
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }

    /**
     * Calls CleanSdk.initWithFlavor only in the main process. Elsewhere run does nothing and still
     * returns true.
     */
    public class StatsTask extends LaunchTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        private StatsTask() {
        }

        @Override
        public boolean run(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 21792, new Class[]{Context.class}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            } else if (!App.hasFlag(1)) {
                return true;
            } else {
                CleanSdk.initWithFlavor(App.this.getApplication(), 30041);
                return true;
            }
        }

        @Override
        public Class<? extends LaunchTask>[] dependencies() {
            return new Class[0];
        }

        @Override
        public String name() {
            // Returns null, unlike the other four tasks, which return fixed names.
            return null;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }

    /**
     * Static, so it reaches the app only through App.application. It passes that value, plus the
     * Bugly app id, channel, version name and debug flag from AppContext, to
     * com.tencent.buglyx.a.a.
     */
    public static class BuglyTask extends LaunchTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        private BuglyTask() {
        }

        @Override
        public boolean run(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 21313, new Class[]{Context.class}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            com.tencent.buglyx.a.a(App.application, AppContext.getBuglyAppId(), AppContext.getChannel(), AppContext.getVersionName(), AppContext.isDebugBuild());
            return true;
        }

        @Override
        public Class<? extends LaunchTask>[] dependencies() {
            return null;
        }

        @Override
        public String name() {
            return "bugly";
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }

    /**
     * Initializes PreviewSdk with the app context on a bolts background thread, and returns true
     * before that work finishes.
     */
    public static class X5Task extends LaunchTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        private X5Task() {
        }

        @Override
        public boolean run(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 21244, new Class[]{Context.class}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            Task.callInBackground(new Callable<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object call() throws Exception {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21794, new Class[0], Object.class);
                    if (result.isSupported) {
                        return result.result;
                    }
                    com.tbu.lib.preview.PreviewSdk.init(AppContext.getAppContext());
                    return null;
                }
            });
            return true;
        }

        @Override
        public Class<? extends LaunchTask>[] dependencies() {
            return new Class[0];
        }

        @Override
        public String name() {
            return "x5";
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }
}
