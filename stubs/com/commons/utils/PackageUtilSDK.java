// Stand-in for the package utility SDK (com.commons.utils), which no registry serves. It keeps the
// application context for package queries.
package com.commons.utils;

import android.content.Context;

public final class PackageUtilSDK {
    private static Context appContext;

    private PackageUtilSDK() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return appContext;
    }
}
