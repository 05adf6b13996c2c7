package clean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import com.zenlenix.utils.ThreadUtils;
import com.miletix.filesgo.ui.result.ResultCommonTransitionActivity;
import com.lib.notification.NotificationCleanManager;
import com.lib.notification.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Locale;

/**
 * Callback that opens cleaner screens and marks the feature as used.
 */
public class NotificationActionHandler implements NotificationCleanManager.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    public NotificationActionHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onNotificationEvent(StatusBarNotification statusBarNotification) {
    }

    @Override
    public void openCleanPage(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16479, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Context must be an Activity; any other Context throws ClassCastException.
        RouteConfig.launch((Activity) context, -1);
    }

    @Override
    public void showInterceptedResult(Context context, int i, int i2, float f) {
        // Only result type 308 shows a screen; all other types return without effect.
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(i), Integer.valueOf(i2), Float.valueOf(f)}, this, changeQuickRedirect, false, 16480, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Float.TYPE}, Void.TYPE).isSupported || i2 != 308) {
            return;
        }
        Intent intent = new Intent(context, ResultCommonTransitionActivity.class);
        Bundle bundle = new Bundle();
        // Locale.US fixes how the count i is formatted into the string, whatever the device
        // language.
        bundle.putString("commontransition_bottomtitle_text", String.format(Locale.US, context.getString(R.string.string_intercepted_notice), i + ""));
        bundle.putString("commontransition_bottomcontent_text", "");
        bundle.putInt("commontransition_bottomcontent_textsize", 24);
        bundle.putString("commontransition_title_text", context.getString(R.string.string_notification_clean));
        // f is passed through unchanged as the vertical end position for the text.
        bundle.putFloat("commontransition_textend_y", f);
        intent.putExtras(bundle);
        intent.putExtra("RESULT_TYPE", 308);
        intent.putExtra("AD_INTERACTION_TYPE", 702);
        context.startActivity(intent);
    }

    @Override
    public void showRedDotIfNeeded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16481, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Handed to ThreadUtils.execute because it reads and writes preferences.
        ThreadUtils.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                // Runs only until the first time it marks the feature used; later calls find the
                // marker and stop.
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16502, new Class[0], Void.TYPE).isSupported || NotificationCleanPrefs.hasEverUsedNc(NotificationActionHandler.this.context)) {
                    return;
                }
                NotificationCleanPrefs.markNcUsed(NotificationActionHandler.this.context);
            }
        });
    }
}
