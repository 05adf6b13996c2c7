package clean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * List entry carrying a summary; type 1 separates it from detail rows.
 */
public class NotificationSummaryItem implements ListItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NotificationSummary.Info summaryInfo;

    @Override
    public int getItemType() {
        return 1;
    }
}
