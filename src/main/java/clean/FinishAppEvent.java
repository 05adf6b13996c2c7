package clean;

/**
 * Asks the home screen to close the app.
 */
public class FinishAppEvent {
}
