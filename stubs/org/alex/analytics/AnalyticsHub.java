package org.alex.analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the alex analytics SDK's event hub (not served by any registry): the tracker
 * writes each event it is sent to Logcat under the tag "AlexAnalytics".
 */
public class AnalyticsHub {
    private static final AnalyticsHub INSTANCE = new AnalyticsHub();
    private final Tracker tracker = new Tracker();

    public static AnalyticsHub getInstance() {
        return INSTANCE;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public static class Tracker {
        private String trackId;

        public Tracker setTrackId(String trackId) {
            this.trackId = trackId;
            return this;
        }

        public void send(int eventId, Bundle params) {
            StringBuilder sb = new StringBuilder().append(eventId);
            if (trackId != null) {
                sb.append(" track=").append(trackId);
            }
            if (params != null) {
                for (String key : params.keySet()) {
                    sb.append(' ').append(key).append('=').append(params.get(key));
                }
            }
            Log.i("AlexAnalytics", sb.toString());
        }
    }
}
