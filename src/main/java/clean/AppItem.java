package clean;

/**
 * An installed app in the home page's app list, and whether it is checked there.
 */
public class AppItem {
    public String packageName;
    public String label;
    public boolean checked;
}
