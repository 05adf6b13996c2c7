package clean;

import com.zenlenix.utils.Md5Utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 and hex helpers for the antivirus cache keys, signatures and file digests.
 */
public class HashHelper {

    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * MD5 of a file's content, or null when it can't be read.
     */
    public static String md5File(String path) {
        return Md5Utils.getFileMd5(path);
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
