/*
 * Carries startup settings for the component environment: the application, version, channel,
 * process name and pid, debug flag and SDK level. All of these are set once by the constructor and
 * read through getters. ServiceLocator.getWithConfig stores an instance in the environment before
 * it resolves a type. The Robust version and channel are not kept here but are read from
 * BuildConfigHolder on every call.
 */
package clean;

import android.app.Application;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class InitConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Application application;
    private String versionName;
    private int versionCode;
    private String channel;
    private boolean debuggable;
    private String processName;
    private int pid;
    private int sdkVersion;
    /**
     * Argument order differs from field order: versionCode comes before versionName, and channel
     * comes after processName. Swapping two ints or two Strings therefore still compiles.
     */
    public InitConfig(Application application, int versionCode, String versionName, boolean debuggable, String processName, String channel, int pid, int sdkVersion){
        this.application = application;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.debuggable = debuggable;
        this.processName = processName;
        this.pid = pid;
        this.channel = channel;
        this.sdkVersion = sdkVersion;
    }

    public Application getApplication() {
        return application;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public String getProcessName() {
        return processName;
    }

    /** CleanInitializer passes the product id (84) in the versionCode place. */
    public int getProductId() {
        // Reads the same versionCode field as getVersionCode, so the two getters always return the
        // same number.
        return versionCode;
    }

    public String getChannel() {
        return channel;
    }

    public int getPid() {
        return pid;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public Context getContext(){
        // The context is the Application object itself.
        return application;
    }


    public String getRobustVersion() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7686, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return BuildConfigHolder.getVersion();
    }

    public String getRobustChannel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7687, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return BuildConfigHolder.getChannel();
    }

}
