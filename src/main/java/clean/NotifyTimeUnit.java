package clean;

/**
 * The unit a reminder's repeat interval is counted in.
 */
public enum NotifyTimeUnit {
    HOURS
}
