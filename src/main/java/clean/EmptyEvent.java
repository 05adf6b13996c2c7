/*
 * Declares an empty class; an instance carries nothing but its type.
 */
package clean;

public class EmptyEvent {
}
