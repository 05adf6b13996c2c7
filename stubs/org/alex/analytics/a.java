// Stand-in for the analytics SDK's obfuscated starter (org.alex.analytics.a), which no registry
// serves. It starts nothing remote: it records the reporter config and logs the start.
package org.alex.analytics;

import android.app.Application;
import android.util.Log;

public final class a {
    public static Class<? extends b> reporterClass;

    public static void a(Application application) {
        a(application, null);
    }

    public static void a(Application application, Class<? extends b> cls) {
        reporterClass = cls;
        Log.i(AnalyticsSdk.TAG, "analytics started for " + application.getPackageName());
    }
}
