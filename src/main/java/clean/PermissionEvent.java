package clean;

/**
 * A permission state changed; type names which (-1: check all).
 */
public class PermissionEvent {
    public int type;

    public PermissionEvent(int type) {
        this.type = type;
    }
}
