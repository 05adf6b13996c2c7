/*
 * Sends ad statistics for one fixed page name: trackExposure logs a click event and trackClick
 * logs a show event, both under "hd_rk".
 */
package com.ads.operation;

import clean.StatsReporter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AdStatsReporter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Page name passed with every event from both methods.
     */
    private static String mPageName = "HomePage/AdvancedFeature/MyList/locker";

    public static void trackExposure() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13807, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatsReporter.logClick(mPageName, "hd_rk", null);
    }

    public static void trackClick() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13808, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatsReporter.logShow("hd_rk", null, mPageName);
    }
}
