package clean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * List entry for a single notification; type 0 separates it from summary rows.
 */
public class NotificationDetailItem implements ListItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NotificationAction.Info actionInfo;
    public NotificationInfo info;

    @Override
    public int getItemType() {
        return 0;
    }
}
