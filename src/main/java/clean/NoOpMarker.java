/*
 * ServiceMarker implementation with nothing but an empty public constructor.
 */
package clean;

public class NoOpMarker implements ServiceMarker {
    public NoOpMarker() {
    }
}
