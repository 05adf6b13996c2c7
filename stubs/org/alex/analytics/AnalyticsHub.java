// Stand-in for the analytics SDK (org.alex.analytics), which no registry serves.
// A tracker that writes each event, with its track id, to Logcat through AnalyticsSdk.
package org.alex.analytics;

import android.os.Bundle;

public final class AnalyticsHub {
    private static final AnalyticsHub INSTANCE = new AnalyticsHub();

    public static AnalyticsHub getInstance() {
        return INSTANCE;
    }

    public Tracker getTracker() {
        return new Tracker();
    }

    public static final class Tracker {
        private String trackId;

        public Tracker setTrackId(String trackId) {
            this.trackId = trackId;
            return this;
        }

        public void send(int eventId, Bundle params) {
            Bundle bundle = params == null ? new Bundle() : new Bundle(params);
            if (trackId != null) {
                bundle.putString("track_id_s", trackId);
            }
            AnalyticsSdk.logEvent(eventId, bundle);
        }
    }
}
