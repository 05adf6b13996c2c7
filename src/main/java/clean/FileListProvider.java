package clean;

import java.io.File;

/**
 * The directory lister the app hands to the file scans.
 */
public final class FileListProvider {
    private static Lister lister;

    public interface Lister {
        String[] listFiles(File dir);
    }

    private FileListProvider() {
    }

    public static void setLister(Lister l) {
        lister = l;
    }

    public static boolean isEnabled() {
        return lister != null;
    }
}
