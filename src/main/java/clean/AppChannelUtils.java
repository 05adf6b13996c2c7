package clean;

import android.content.Context;

/**
 * The install channel as a number (config.prop "channel"); 0 when it is not numeric.
 */
public final class AppChannelUtils {
    private AppChannelUtils() {
    }

    public static int getChannel(Context context) {
        try {
            return Integer.parseInt(PropUtils.getString(context, "config.prop", "channel", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
