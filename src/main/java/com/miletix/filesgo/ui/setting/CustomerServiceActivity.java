package com.miletix.filesgo.ui.setting;

import android.content.Context;
import android.content.Intent;

import com.notification.nc.ModuleScreen;

/**
 * Plain stand-in for the customer service module's screen, which no registry serves.
 */
public class CustomerServiceActivity extends ModuleScreen {
    public static void start(Context context, boolean fromNotification) {
        Intent intent = new Intent(context, CustomerServiceActivity.class).putExtra("from_notification", fromNotification);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String moduleName() {
        return "意见反馈";
    }
}
