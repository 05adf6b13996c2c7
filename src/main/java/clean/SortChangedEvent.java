package clean;

/**
 * Sorts page {@code page}: 0 newest first, 4 oldest first, 1 largest first, 2 smallest first.
 */
public class SortChangedEvent {
    public int page;
    public int sortType;
}
