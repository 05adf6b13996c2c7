package clean;

/**
 * The memory use on the home tab changed.
 */
public class MemorySizeChangedEvent {
}
