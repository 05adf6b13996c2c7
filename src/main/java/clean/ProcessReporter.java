package clean;

import android.content.Context;

import java.util.List;

/**
 * Reports a process scan: how many apps run and how many of them can be stopped.
 */
public final class ProcessReporter {
    private ProcessReporter() {
    }

    public static void report(Context context, List<String> running, List<String> killable) {
        StatsReporter.logEvent("ProcessScan", "Service", "MainService", running.size() + "/" + killable.size());
    }
}
