// Stand-in for the permission library (com.tbu.lib.permission), which no registry serves.
// A permission that is an enabled accessibility service of this app.
package com.tbu.lib.permission;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

public class ServicePermission {
    private final Class<?> serviceClass;

    public ServicePermission(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public boolean isGranted(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        String name = new ComponentName(context, serviceClass).flattenToString();
        return enabled != null && enabled.contains(name);
    }
}
