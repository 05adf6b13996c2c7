package clean;

/**
 * Switches page {@code page} between list (true) and grid (false).
 */
public class ListStyleChangedEvent {
    public boolean listMode;
    public int page;
}
