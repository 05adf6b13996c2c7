/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package clean;

public class BareEvent {
}
