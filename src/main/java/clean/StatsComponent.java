package clean;

/**
 * Statistics module; bound at startup, no stage calls it.
 */
public interface StatsComponent {
}
