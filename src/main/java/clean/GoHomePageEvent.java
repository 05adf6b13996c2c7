package clean;

/**
 * Asks the home screen to show its first tab.
 */
public class GoHomePageEvent {
}
