package clean;

import android.text.TextUtils;

import java.io.File;

public class FileSizeHelper {

    /**
     * Size in bytes; 0 for an empty path or a missing file.
     */
    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        return new File(path).length();
    }
}
