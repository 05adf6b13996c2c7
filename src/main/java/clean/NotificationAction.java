package clean;

/**
 * The notification cleaner's per-notification actions (NotificationDetailItem); Info is one row's
 * action data, which no screen reads yet.
 */
public class NotificationAction {

    public static class Info {
    }
}
