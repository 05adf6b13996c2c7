package clean;

/**
 * What NotificationCache keeps of one posted notification.
 */
public class NotificationSnapshot {
    public String groupKey;
    public String key;
    public String packageName;
    public String tag;
    public String overrideGroupKey;
    public String extras;
    public String category;
    public String actions;
    public String tickerText;
    public String group;
    public String shortcutId;
    public String channelId;
    public String title;
    public String text;
    public int id;
    public int userId;
    public int groupState;
    public int flags;
    public int visibility;
    public long postTime;
    public boolean clearable;
    public boolean ongoing;
}
