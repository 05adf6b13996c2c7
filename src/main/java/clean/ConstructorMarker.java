package clean;

/**
 * Marks the synthetic constructors that fill in omitted arguments; it is always passed as null.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
