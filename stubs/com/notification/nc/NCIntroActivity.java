// Stand-in for the notification cleaner module's intro screen (com.notification.nc), which no
// registry serves.
package com.notification.nc;

import android.content.Context;
import android.content.Intent;

public class NCIntroActivity extends ModuleScreen {
    public static void start(Context context) {
        Intent intent = new Intent(context, NCIntroActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String moduleName() {
        return "通知清理";
    }
}
