// Stand-in for the power saver module's screen (com.batterysave), which no registry serves. It
// keeps the module's on/off switch in its own prefs file.
package com.batterysave.activity;

import android.content.Context;
import android.content.Intent;

import com.notification.nc.ModuleScreen;

public class SavePowerActivity extends ModuleScreen {
    private static final String PREFS = "save_power";

    public static boolean isPowerSaveEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("enabled", false);
    }

    public static void setPowerSaveEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).apply();
    }

    public static void start(Context context, String from) {
        Intent intent = new Intent(context, SavePowerActivity.class).putExtra("from_source", from);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String moduleName() {
        return "省电优化";
    }
}
