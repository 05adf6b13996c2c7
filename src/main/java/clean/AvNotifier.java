/*
 * Announces antivirus events to the rest of the app as broadcasts. Each public sender packs its
 * payload into a Bundle, or none, and passes it with a fixed "com.notification.scene.*" action to
 * sendSceneBroadcast, which builds an Intent confined to this app's package and sends it.
 * Receivers must match these action strings and extra keys exactly. Each method first offers the
 * call to PatchProxy and returns early when the proxy reports it as handled.
 */
package clean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranetix.av.lib.helper.AvScanHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class AvNotifier {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void sendSafeAppList(Context context, ArrayList<AvScanHelper.ScanItem> safeAppList) {
        if (PatchProxy.proxy(new Object[]{context, safeAppList}, null, changeQuickRedirect, true, 11554,
                new Class[]{Context.class, ArrayList.class}, void.class).isSupported) {
            return;
        }
        Bundle data = new Bundle();
        // The list travels under "safe_app_list", and receivers must read it back with
        // getParcelableArrayList using the same key.
        data.putParcelableArrayList("safe_app_list", safeAppList);
        AvNotifier.sendSceneBroadcast(context, "com.notification.scene.av_safe_app", data);
    }

    public static void sendSceneBroadcast(Context context, String action, Bundle data) {
        if (PatchProxy.proxy(new Object[]{context, action, data}, null, changeQuickRedirect, true, 11555,
                new Class[]{Context.class, String.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        // A null data Bundle is allowed and sends the action with no extras, as the two notice
        // methods do. Sending is asynchronous, so this returns before any receiver runs.
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName()); //note: 为了避免发送到三方应用上
        intent.setAction(action);
        if (data != null) intent.putExtras(data);
        context.sendBroadcast(intent);
    }

    public static void sendDangerousCount(Context context, int num) {
        // The count is boxed because PatchProxy takes its arguments as an Object array.
        if (PatchProxy.proxy(new Object[]{context, new Integer(num)}, null, changeQuickRedirect, true, 11556,
                new Class[]{Context.class, int.class}, void.class).isSupported) {
            return;
        }
        Bundle data = new Bundle();
        // Receivers read the count under "dang_num".
        data.putInt("dang_num", num);
        AvNotifier.sendSceneBroadcast(context, "com.notification.scene.av_dangerous", data);
    }

    public static void sendNewVirusNotice(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 11557, new Class[]{Context.class},
                void.class).isSupported) {
            return;
        }
        AvNotifier.sendSceneBroadcast(context, "com.notification.scene.av_new_virus", null);
    }

    public static void sendUpdatedVirusNotice(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 11558, new Class[]{Context.class},
                void.class).isSupported) {
            return;
        }
        AvNotifier.sendSceneBroadcast(context, "com.notification.scene.av_updated_virus", null);
    }
}
