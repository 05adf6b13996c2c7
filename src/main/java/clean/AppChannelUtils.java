package clean;

import android.content.Context;

/**
 * The install channel as a number (config.prop "channel"); 0 when it is not numeric.
 */
public final class AppChannelUtils {
    private AppChannelUtils() {
    }

    public static int getChannel(Context context) {
        return PropUtils.getInt(context, "config.prop", "channel", 0);
    }
}
