package clean;

/**
 * The home tab may show its ad slot now.
 */
public class ShowAdEvent {
}
