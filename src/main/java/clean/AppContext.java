package clean;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The application context and the facts about this install and process, set once at start
 * (ServiceContainer.setConfig, App, the splash) and read everywhere.
 */
public class AppContext {
    public static Context context;
    private static Application application;
    private static int versionCode;
    private static String versionName;
    private static boolean debug;
    private static String processName;
    private static long startTime = System.currentTimeMillis();
    /** 0 until the package manager has been asked. */
    private static long installTime;
    private static final List<PropListener> propListeners = new CopyOnWriteArrayList<>();

    /** Told when a .prop config file changes. */
    public interface PropListener {
        void onPropChanged(String fileName);
    }

    public static void init(Application app, int code, String name, boolean isDebug, String process, int sdkVersion, int pid) {
        init(app);
        versionCode = code;
        versionName = name;
        debug = isDebug;
        processName = process;
    }

    public static void init(Context ctx) {
        if (ctx == null) {
            return;
        }
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        context = app;
        if (app instanceof Application) {
            application = (Application) app;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static Context get() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Application getApplication() {
        return application;
    }

    private static String getProcessName() {
        if (processName == null && Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        }
        return processName;
    }

    public static boolean isMainProcess() {
        return context != null && context.getPackageName().equals(getProcessName());
    }

    public static boolean isSubProcess() {
        return context != null && getProcessName() != null && !isMainProcess();
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static boolean isDebugBuild() {
        return debug;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static long getInstallTime() {
        if (installTime != 0) {
            return installTime;
        }
        try {
            installTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return installTime;
        } catch (PackageManager.NameNotFoundException e) {
            return startTime;
        }
    }

    /** Installed less than a day ago. */
    public static boolean isNewUser() {
        return System.currentTimeMillis() - getInstallTime() < 24L * 60 * 60 * 1000;
    }

    /** Events are tracked only once the user has agreed to the privacy terms. */
    public static boolean isTrackingEnabled() {
        return context != null && PrivacyPolicyDialog.hasAgreedPrivacy(context);
    }

    public static String getClientId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOcid() {
        return PropUtils.getString(context, "config.prop", "ocid", getClientId());
    }

    public static String getAppId() {
        return PropUtils.getString(context, "config.prop", "app_id", context.getPackageName());
    }

    public static String getBuglyAppId() {
        return PropUtils.getString(context, "config.prop", "bugly_app_id", "");
    }

    public static String getChannel() {
        return PropUtils.getString(context, "config.prop", "channel", "default");
    }

    public static String getProp(String file, String key, String def) {
        return PropUtils.getProperty(context, file, key, def);
    }

    public static void addPropListener(PropListener listener, String file) {
        propListeners.add(listener);
    }

    static void notifyPropChanged(String file) {
        for (PropListener listener : propListeners) {
            listener.onPropChanged(file);
        }
    }
}
