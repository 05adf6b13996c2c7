/*
 * Declares an empty public class with no fields or methods.
 */
package clean;

public class PlaceholderOne {
}
