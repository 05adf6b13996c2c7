/*
 * Declares ScopeMarker, an empty interface that requires implementers to define no methods.
 */
package clean;

public interface ScopeMarker {
}
