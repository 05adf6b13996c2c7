package clean;

/**
 * Has no fields; posting one carries nothing beyond its type.
 */
public class MarkerEvent {
}
