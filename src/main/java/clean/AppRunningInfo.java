package clean;

/** How long the app has been installed. */
public class AppRunningInfo {
    public static long getRunningTime() {
        return System.currentTimeMillis() - AppContext.getInstallTime();
    }
}
