// Stand-in for the Xrg trade SDK (org.adoto.xrg), which no registry serves. It serves no trade
// content: init keeps the statistics listener, start marks the SDK started and tells the listener.
package org.adoto.xrg;

import android.util.Log;

public final class XrgSdk {
    private static StatisticsListener listener;
    private static boolean started;

    private XrgSdk() {
    }

    public static synchronized void init(StatisticsListener statisticsListener) {
        listener = statisticsListener;
    }

    public static synchronized void start() {
        started = true;
        Log.i("XrgSdk", "started");
        if (listener != null) {
            listener.onEnabledChanged(true);
        }
    }

    public static synchronized boolean isStarted() {
        return started;
    }
}
