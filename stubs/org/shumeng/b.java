// Stand-in for the Shumeng statistics SDK (org.shumeng), which no registry serves: it keeps the
// parameters it is given and writes each report to Logcat; nothing is sent.
package org.shumeng;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class b {
    private static final Map<String, String> params = new HashMap<>();

    public static void a(String key, String value) {
        params.put(key, value);
    }

    public static void a(Context context, String channel, String type, String id, a callback) {
        Log.i("Shumeng", "report channel=" + channel + " type=" + type + " id=" + id + " params=" + params);
    }
}
