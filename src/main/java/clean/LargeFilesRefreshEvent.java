package clean;

/**
 * Posted after a delete on the large-files page, so it reloads its list.
 */
public class LargeFilesRefreshEvent {
}
