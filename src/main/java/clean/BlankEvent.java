/*
 * An empty class; its instances hold no fields or behaviour of their own.
 */
package clean;

public class BlankEvent {
}
