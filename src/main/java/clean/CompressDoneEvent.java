package clean;

/**
 * Posted when the compression screen closes after at least one photo was compressed.
 */
public class CompressDoneEvent {
}
