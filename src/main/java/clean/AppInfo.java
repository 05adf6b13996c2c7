package clean;

/**
 * An installed app as the usage-stats lists see it: its package and when it was last used.
 */
public class AppInfo {
    public String packageName;
    public long lastUsedTime;
}
