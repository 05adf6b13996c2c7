// Stand-in for the analytics SDK (org.alex.analytics), which no registry serves.
// Nothing is uploaded: each event is written to Logcat with the app's bundle filler applied.
package org.alex.analytics;

import android.os.Bundle;
import android.util.Log;

public final class AnalyticsSdk {
    public static final String TAG = "Analytics";
    private static BundleFiller bundleFiller;

    public interface BundleFiller {
        void fill(Bundle bundle);
    }

    private AnalyticsSdk() {
    }

    public static void setBundleFiller(BundleFiller filler) {
        bundleFiller = filler;
    }

    /** Writes one event to Logcat. */
    public static void logEvent(int eventId, Bundle params) {
        Bundle bundle = params == null ? new Bundle() : new Bundle(params);
        BundleFiller filler = bundleFiller;
        if (filler != null) {
            filler.fill(bundle);
        }
        StringBuilder sb = new StringBuilder().append(eventId);
        for (String key : bundle.keySet()) {
            sb.append(' ').append(key).append('=').append(bundle.get(key));
        }
        Log.i(TAG, sb.toString());
    }
}
