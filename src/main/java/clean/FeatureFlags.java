package clean;

/**
 * Feature flags controlling SDK-level behavior.
 */
public class FeatureFlags {
    /**
     * Read on each call by the AdProvider in CleanInitializer.initAll: sdkEnabled drives
     * isAvailable and debugMode drives isPreloadEnabled.
     */
    public static boolean sdkEnabled = true;
    public static boolean debugMode = false;
}
