package clean;

/**
 * The notification cleaner's new-feature mark was used up and goes away.
 */
public class NotificationNewGoneEvent {
}
