/*
 * Supplies the crash collector with application details, two report flags and the list of plugins
 * that gather crash data. Most getters read from the Environment's config, while the two flags and
 * the plugin types come from the ReportConfig2. Each method first asks PatchProxy whether a
 * patched replacement applies, and returns that result when it does. The plugin list is built on
 * the first getPlugins call and then cached. It is made from the three default plugins, a
 * HeraPlugin, one plugin per configured report type and then the configured reporters.
 */
package clean;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.hera.crash.Plugin;
import org.hera.crash.report.ReportType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 崩溃收集使用的应用和设备信息提供类
 */
public class CrashEnvironment implements CrashInfoProvider {

    /**
     * Patch redirect handed to PatchProxy.proxy at the top of each method below; while it reports
     * a replacement as supported, the method body never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ReportConfig2 config;
    private final Environment appInfo;
    /**
     * Three built-in plugins fixed at construction; buildPlugins copies them to the front of every
     * list it builds.
     */
    private final List<Plugin> defaultPlugins;
    /**
     * Null until getPlugins first runs, then holds the cached list so later calls skip rebuilding.
     */
    private List<Plugin> plugins;

    CrashEnvironment(ReportConfig2 config, Environment appInfo) {
        this.config = config;
        this.appInfo = appInfo;
        final Application application = this.appInfo.getConfig().getApplication();
        // Wrapped unmodifiable so the shared defaults cannot be altered through this field;
        // buildPlugins works on its own copy.
        this.defaultPlugins = Collections.unmodifiableList(Arrays.asList(
                new JavaCrashPlugin(),
                new ApplicationPlugin(application), new ProcessPlugin(application)));
    }

    /**
     * Maps one configured report type to a new plugin instance; only the configuration, display
     * and ANR plugins need the application.
     */
    private static Plugin createPlugin(Application application, ReportType kind) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{application, kind}, null, changeQuickRedirect, true, 7205, new Class[]{Application.class, ReportType.class}, Plugin.class);
        if (patchProxyResult.isSupported) {
            return (Plugin) patchProxyResult.result;
        }
        switch (kind) {
            case LOGCAT:
                return new LogcatPlugin();
            case BUILD_PROP:
                return new BuildPropPlugin();
            case CONFIGURATION:
                return new ConfigurationPlugin(application);
            case DISPLAY:
                return new DisplayPlugin(application);
            case MEMORY:
                return new MemoryPlugin();
            case SCREENSHOT:
                // Screenshot collection has no plugin, so this throws; buildPlugins catches it and
                // simply leaves that type out.
                throw new IllegalArgumentException("Not Implement");
            case DISK:
                return new DiskPlugin();
            case ANR:
                return new AnrPlugin(application);
            // Types not matched above yield null.
            default:
                return null;
        }
    }

    /**
     * Example: with report types [LOGCAT, SCREENSHOT, MEMORY] the result is the three defaults,
     * the HeraPlugin, a LogcatPlugin and a MemoryPlugin, followed by every reporter; SCREENSHOT is
     * dropped when its creation throws.
     */
    private static List<Plugin> buildPlugins(Application application, ReportConfig2 config, HeraPlugin.PluginKind info, List<Plugin> from) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{application, config, info, from}, null, changeQuickRedirect, true, 7206, new Class[]{Application.class, ReportConfig2.class, HeraPlugin.PluginKind.class, List.class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        // Copies the defaults into a new list so the caller's unmodifiable list is never written
        // to.
        final List<Plugin> result = new ArrayList<>(from);
        result.add(new HeraPlugin(application, info));
        for (ReportType kind : config.getReportTypes()) {
            // Each type is created in its own try, so one failing plugin does not stop the others
            // from being added.
            try {
                result.add(createPlugin(application, kind));
            } catch (Throwable ignored) {
                // Plugin creation error.
            }
        }
        // Add reporters.
        result.addAll(config.getReporters());
        // The finished list is read-only for callers; getPlugins caches this exact instance.
        return Collections.unmodifiableList(result);
    }

    @Override
    public Application getApplication() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7207, new Class[0], Application.class);
        if (patchProxyResult.isSupported) {
            return (Application) patchProxyResult.result;
        }
        return appInfo.getConfig().getApplication();
    }

    @Override
    public String getAppName() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7208, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        Application application = appInfo.getConfig().getApplication();
        // Resolves the label through its resource id rather than reading a literal label string.
        return application.getResources().getString(application.getApplicationInfo().labelRes);
    }

    @Override
    public String getVersionName() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7209, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return appInfo.getConfig().getVersionName();
    }

    @Override
    public String getBuildNumber() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7210, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return appInfo.getConfig().getBuildNumber();
    }

    @Override
    public String getChannel() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7211, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return appInfo.getConfig().getChannel();
    }

    @Override
    public String getTimestamp() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7212, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Seconds since the epoch as a decimal string; for example 1234567 ms gives "1234".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    @Override
    public String getPackageName2() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7213, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Goes through getApplication, so a patched getApplication also changes the package name
        // returned here.
        return this.getApplication().getPackageName();
    }

    @Override
    public String getProcessName() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7214, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return appInfo.getConfig().getProcessName();
    }

    @Override
    public int getVersionCode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7215, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        return appInfo.getConfig().getVersionCode();
    }

    @Override
    public boolean isDebuggable() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7216, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        return config.isAutoUpload();
    }

    @Override
    public boolean isEnabled() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7217, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        return config.isSilent();
    }

    @Override
    public List<Plugin> getPlugins() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7219, new Class[0], List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        // Lazy build on first request; each later call returns the same cached list.
        if (plugins == null) {
            // This instance is passed as the kind argument for the HeraPlugin it creates.
            plugins = buildPlugins(getApplication(), config, this, defaultPlugins);
        }
        return plugins;
    }

}
