package clean;

/**
 * The permissions the home scan needs.
 */
public final class HomePermissions {
    public static final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private HomePermissions() {
    }
}
