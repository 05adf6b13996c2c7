package clean;

import android.util.Log;

import java.util.Arrays;

/**
 * The product ids the statistics are sent under.
 */
public final class StatsUploader {
    private static String[] ids = new String[0];

    private StatsUploader() {
    }

    public static void setIds(String[] productIds) {
        ids = productIds.clone();
        Log.i("StatsUploader", "ids " + Arrays.toString(ids));
    }

    public static String[] getIds() {
        return ids.clone();
    }
}
