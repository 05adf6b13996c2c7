package clean;

/**
 * Gives tab {@code index} its new total size after a delete.
 */
public class TabTitleEvent {
    public int index;
    public long size;
}
