package clean;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the file paths the antivirus records store; decodePath undoes encodePath.
 */
public class PathCodec {

    public static String encodePath(String path) {
        if (path == null) {
            return null;
        }
        return Base64.encodeToString(path.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decodePath(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
