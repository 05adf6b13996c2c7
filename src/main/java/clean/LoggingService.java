package clean;

/**
 * Marks a module that takes part in logging; it declares no members.
 */
public interface LoggingService {
}
