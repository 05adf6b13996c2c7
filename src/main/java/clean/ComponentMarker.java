/*
 * Empty marker interface; it declares no methods for implementers.
 */
package clean;

public interface ComponentMarker {
}
