package clean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringArrayJoiner {

    /**
     * Splits on the separator and drops empty parts; an empty text gives an empty array.
     */
    public static String[] splitString(String text, String separator) {
        List<String> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            for (String part : text.split(Pattern.quote(separator))) {
                if (!part.isEmpty()) {
                    parts.add(part);
                }
            }
        }
        return parts.toArray(new String[0]);
    }

    /**
     * A null list gives "".
     */
    public static String joinStrings(List<String> list, String separator) {
        return list == null ? "" : TextUtils.join(separator, list);
    }
}
