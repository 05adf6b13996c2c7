/*
 * Sets up the SDK's pluggable components through ServiceLocator and drives LifecycleTaskRunner
 * stages. initAnalytics registers a report configuration at most once per process, then builds an
 * InitConfig and runs a stage on the runner fetched with it. initAll registers four components
 * (server hosts, cloud update URLs, the reporter class and an ad provider) at most once, then runs
 * a stage on the runner. stopReport runs a stage on a newly created runner. Two static flags keep
 * the one-time registrations from repeating, and in both init methods registration comes before
 * runStage.
 */
package clean;

import android.app.Application;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class CleanInitializer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Guards only the registration; the InitConfig and runStage further down still run on every
     * initAnalytics call.
     */
    private static boolean reportConfigRegistered;
    /**
     * Set before the first register call in initAll, so if a registration throws, later calls
     * still return true and do not retry.
     */
    private static boolean initialized;

    /** True once initAll has registered the components and run the INIT stage in this process. */
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns true whenever the call is not handled by PatchProxy; the return value never reports
     * failure.
     */
    public static boolean initAnalytics(Application application, boolean debug, int appId, int subId, String channel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{application, new Byte(debug ? (byte) 1 : (byte) 0), appId, subId, channel}, null, changeQuickRedirect, true, 17665, new Class[]{Application.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean)result.result;
        } else {
            // Crash reports always auto-upload to one URL (setting crash.report.url). The enabled argument is ignored.
            // The components can be registered once per process; a second Application object in
            // the same process (as under a test host) reuses them.
            if (!reportConfigRegistered) {
                reportConfigRegistered = true;
                ServiceLocator.register(new DefaultReportConfig() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public String getReportUrl(boolean enabled) {
                        // The system property is read on each call, so changing crash.report.url
                        // after registration still changes the URL returned.
                        return System.getProperty("crash.report.url", "https://crash.app.example/report_v2.php");
                    }

                    public boolean isAutoUpload() {
                        return true;
                    }
                });
            }
            // Product id 84 and the version string are fixed here; the process is the current one.
            // Only debug, channel and the two ids come from the caller.
            InitConfig config = new InitConfig(application, 84, "1.9.7.1601", debug, ProcessUtils.getProcessName(), channel, appId, subId);
            // Unlike the guarded registration, this runs on every call, and the runner is fetched
            // with the config instead of through plain ServiceLocator.get as in initAll.
            ServiceLocator.getWithConfig(LifecycleTaskRunner.class, config).runStage();
            return true;
        }
    }

    /**
     * Returns true on the first call and on every repeat, so the result does not show whether
     * registration happened in this call.
     */
    public static boolean initAll(Application application) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 17666, new Class[]{Application.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean)result.result;
        } else if (initialized) {
            // A second run (LaunchBox restarts its tasks when launch_config.prop changes) would
            // register the components twice, which the store refuses.
            return true;
        } else {
            initialized = true;
            // Only the report and update hosts are set here (settings server.*.host). Every other getter defers to the base
            // class unless patched.
            ServiceLocator.register(new ServerConfig() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public String getReportHost() {
                    return System.getProperty("server.report.host", "https://r.app.example");
                }

                public String getUpdateHost() {
                    return System.getProperty("server.update.host", "https://u.app.example");
                }

                public Class<ServerConfig> getConfigClass() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17655, new Class[0], Class.class);
                    return result.isSupported ? (Class)result.result : super.getConfigClass();
                }

                public boolean isEnabled() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17656, new Class[0], Boolean.TYPE);
                    return result.isSupported ? (Boolean)result.result : super.isEnabled();
                }

                public String getProductName() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17657, new Class[0], String.class);
                    return result.isSupported ? (String)result.result : super.getProductName();
                }

                public String getVersionName() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17658, new Class[0], String.class);
                    return result.isSupported ? (String)result.result : super.getVersionName();
                }

                public boolean isDebug() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17659, new Class[0], Boolean.TYPE);
                    return result.isSupported ? (Boolean)result.result : super.isDebug();
                }

                public String getChannelId() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17660, new Class[0], String.class);
                    return result.isSupported ? (String)result.result : super.getChannelId();
                }

                public String getDeviceId() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17661, new Class[0], String.class);
                    return result.isSupported ? (String)result.result : super.getDeviceId();
                }

                public String getUserId() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17662, new Class[0], String.class);
                    return result.isSupported ? (String)result.result : super.getUserId();
                }

                public String getLocale() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17663, new Class[0], String.class);
                    return result.isSupported ? (String)result.result : super.getLocale();
                }

                public void addParams(Map<String, String> params) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 17664, new Class[]{Map.class}, Void.TYPE);
                    if (!result.isSupported) {
                        super.addParams(params);
                    }
                }
            });
            // Both URLs are read from system properties (cloud.config.url, cloud.file.url) on each
            // call, with fixed fallbacks.
            ServiceLocator.register(new LibraryBase() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public String getConfigUpdateUrl() {
                    return System.getProperty("cloud.config.url", "https://u.app.example/v6/c/u");
                }

                public String getFileUpdateUrl() {
                    return System.getProperty("cloud.file.url", "https://u.app.example/v6/f/u");
                }
            });
            ServiceLocator.register(new AnalyticsTarget() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Returns the class AnalyticsConfig2, not an instance; its b, c and d give fixed
                // URLs.
                public Class<? extends org.alex.analytics.b> getReporterClass() {
                    return AnalyticsConfig2.class;
                }
            });
            ServiceLocator.register(new AdProvider() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // getName and createUpdater both return null, so users of this provider must
                // accept null for them.
                public String getName() {
                    return null;
                }

                // The product id is looked up from the environment's config on every call rather
                // than fixed here.
                public int getProductId() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17675, new Class[0], Integer.TYPE);
                    return result.isSupported ? (Integer)result.result : ServiceLocator.getEnvironment().getConfig().getProductId();
                }

                public com.nox.update.b createUpdater() {
                    return null;
                }

                // The context is ignored; the answer follows FeatureFlags.sdkEnabled (true unless
                // changed) at the moment of the call, and isPreloadEnabled likewise follows
                // FeatureFlags.debugMode (false unless changed).
                public boolean isAvailable(Context context) {
                    return FeatureFlags.sdkEnabled;
                }

                public boolean isPreloadEnabled() {
                    return FeatureFlags.debugMode;
                }
            });
            // Runs only after all four registrations above, and only on the first initAll call.
            ServiceLocator.get(LifecycleTaskRunner.class).runStage();
            return true;
        }
    }

    /**
     * Has no guard flag, so each call creates a runner through ServiceLocator.create and runs its
     * stage; it returns true unless PatchProxy handles the call.
     */
    public static boolean stopReport() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17667, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean)result.result;
        } else {
            ServiceLocator.create(LifecycleTaskRunner.class).runStage();
            return true;
        }
    }
}
