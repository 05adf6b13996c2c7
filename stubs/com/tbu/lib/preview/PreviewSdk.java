// Stand-in for the X5 document preview SDK (com.tbu.lib.preview), which no registry serves. No
// preview engine is loaded; init records that the host set it up.
package com.tbu.lib.preview;

import android.content.Context;
import android.util.Log;

public final class PreviewSdk {
    private static Context appContext;

    private PreviewSdk() {
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        Log.i("PreviewSdk", "init");
    }

    public static synchronized boolean isInitialized() {
        return appContext != null;
    }
}
