package clean;

/**
 * A click on the home screen that was handed on to it.
 */
public class HomeClickEvent {
}
