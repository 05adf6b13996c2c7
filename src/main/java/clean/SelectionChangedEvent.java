package clean;

/**
 * Tells page {@code page} that search mode was entered or left (then listMode is the mode to show).
 */
public class SelectionChangedEvent {
    public int page;
    public boolean searchMode;
    public boolean listMode;
}
