/*
 * Sends two statistics records with the same key and path: an event when shown and a status when
 * hidden.
 */
package com.ads.operation;

import clean.StatsReporter;

public class OperationStats {
    public static void reportShow() {
        StatsReporter.logEvent("HomePage/AdvancedFeature/MyList/locker", "hd_rk", null);
    }

    public static void reportHide() {
        StatsReporter.logStatus("hd_rk", null, "HomePage/AdvancedFeature/MyList/locker");
    }
}
