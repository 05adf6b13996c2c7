package clean;

/**
 * The junk size on the home tab changed.
 */
public class RubbishSizeChangedEvent {
}
