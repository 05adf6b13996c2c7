package clean;

/**
 * A listener with no callbacks.
 */
public interface BaseListener {
}
