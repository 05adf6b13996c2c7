package clean;

/**
 * Holds the splash module config the app registers at startup.
 */
public final class CallbackRegistry {
    private static SplashModule.Config splashConfig;

    private CallbackRegistry() {
    }

    public static void register(SplashModule.Config config) {
        splashConfig = config;
    }

    public static SplashModule.Config getSplashConfig() {
        return splashConfig;
    }
}
