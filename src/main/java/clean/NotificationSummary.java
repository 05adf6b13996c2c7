package clean;

/**
 * The notification cleaner's summary rows (NotificationSummaryItem); Info is one row's data, which
 * no screen reads yet.
 */
public class NotificationSummary {

    public static class Info {
    }
}
