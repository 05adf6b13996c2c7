/*
 * Supplies the notification module with intents and service starts. Each create method builds an
 * explicit intent for one screen and tags it with the notification id under key_notification. The
 * two start methods launch a service with a given action. isAppReady and getNotInUiTime answer
 * from app state and stored preferences. Each public method first offers the call to PatchProxy
 * and uses its result when it reports support.
 */
package clean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranetix.av.ui.activity.AntivirusRtpSafeActivity;
import com.miletix.filesgo.App;
import com.miletix.filesgo.service.BackgroundService;
import com.miletix.filesgo.service.MainService;
import com.miletix.filesgo.ui.boost.NotificationBoostActivity;
import com.miletix.filesgo.ui.main.MainActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification service module Intent provider implementation class
 */
public class NotificationIntentProvider implements com.notification.scene.SceneProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;

    public NotificationIntentProvider(Context context) {
        this.context = context;
    }

    @Override
    public Intent createMainIntent(Context context, int notificationId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, notificationId}, this, changeQuickRedirect, false, 21249, new Class[]{Context.class, Integer.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed to start an activity from a non-activity context. Together with
        // CLEAR_TASK, it wipes the existing task, so MainActivity starts as that task's only
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("key_notification", notificationId);
        return intent;
    }

    @Override
    public Intent createRtpSafeIntent(Context context, List items, int notificationId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, items, notificationId}, this, changeQuickRedirect, false, 21251, new Class[]{Context.class, List.class, Integer.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, AntivirusRtpSafeActivity.class);
        // These flags make the safety screen the root of a fresh task. The later addFlags repeats
        // two of them, and since flags are ORed, it changes nothing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("INTENT_ACTION_AV_RTP_SAFE_TIPS", 1);
        // The cast requires items to be an ArrayList of Parcelable elements. Any other List type
        // throws ClassCastException here.
        intent.putParcelableArrayListExtra("extra_list", (ArrayList) items);
        // Passes a statistics event name to the safety screen as an extra.
        intent.putExtra("key_statistic_constants_name", "SafetyInspectionPageShow");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_notification", notificationId);
        return intent;
    }

    @Override
    public boolean isAppReady(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 21253, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The app counts as ready when App reports it is in the foreground.
        return App.isInForeground(context);
    }

    @Override
    public long getNotInUiTime(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 21254, new Class[]{Context.class}, Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Returns 0 when nothing has been stored under sp_key_not_in_ui_time.
        return PrefUtils.getLong(context, "sp_key_not_in_ui_time", 0L);
    }

    @Override
    public Intent createBoostIntent(Context context, int notificationId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, notificationId}, this, changeQuickRedirect, false, 21256, new Class[]{Context.class, Integer.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Same task flags as the main intent, so the boost screen becomes the only activity of a
        // new task.
        Intent intent = new Intent(context, NotificationBoostActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("key_notification", notificationId);
        // Marks the source as Notification in the extras the boost screen receives.
        intent.putExtra("key_statistic_constants_from_source", "Notification");
        return intent;
    }

    /**
     * Start the main service
     *
     * @param context current context
     * @param action  Action to be passed to the main service
     * @param extras  Intent Extra data to be added
     */
    @Override
    public void startMainService(Context context, String action, Bundle extras) {
        if (PatchProxy.proxy(new Object[]{context, action, extras}, this, changeQuickRedirect, false, 21259, new Class[]{Context.class, String.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Intent intent = new Intent(context, MainService.class);
            intent.setAction(action);
            // setPackage keeps the intent inside this app's package.
            intent.setPackage(context.getPackageName());
            if (extras != null) {
                intent.putExtras(extras);
            }
            // Any exception from startService is swallowed, so a refused start fails silently. One
            // example is the IllegalStateException newer Android versions throw for background
            // starts.
            context.startService(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Start the background service
     *
     * @param context current context
     * @param action  Action to be passed to the background service
     */
    @Override
    public void startBackgroundService(Context context, String action) {
        if (PatchProxy.proxy(new Object[]{context, action}, this, changeQuickRedirect, false, 21260, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Intent intent = new Intent(context, BackgroundService.class);
            intent.setAction(action);
            intent.setPackage(context.getPackageName());
            // Exceptions are swallowed here too. This variant passes only the action and takes no
            // extras.
            context.startService(intent);
        } catch (Exception e) {

        }
    }
}
