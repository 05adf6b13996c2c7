package clean;

import android.text.TextUtils;

import java.io.File;

/**
 * Whether a path names an existing file.
 */
public class FileChecker {
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }
}
