package clean;

/**
 * The home tab was selected.
 */
public class HomeTabSelectedEvent {
}
