package clean;

/**
 * Holds the environment the scan engine's tasks run in.
 */
public final class TaskDispatcher {
    private static SdkEnvironment environment;

    private TaskDispatcher() {
    }

    public static void init(SdkEnvironment env) {
        environment = env;
    }

    public static SdkEnvironment getEnvironment() {
        return environment;
    }
}
