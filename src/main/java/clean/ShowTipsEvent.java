package clean;

/**
 * Asks the file cleaner to show its delete tips dialog.
 */
public class ShowTipsEvent {
}
