/*
 * Holds process-wide SDK state in static fields and sets it up once. initialize records the
 * channel, an application-level context and the flavor. It then initializes TaskDispatcher,
 * enables and auto-starts the TaskQueue, and runs the startup scan. initWithFlavor does the same
 * with a null channel.
 */
package clean;

import android.app.Activity;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * description：Clean ScanEngine.
 */
public class CleanSdk {
    public static Context appContext = null;
    public static int flavor = 0;
    public static boolean initialized = false;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by RemoteConfig.getHost: a non-empty channel is used directly as the config host, while
     * null sends it to the hosts stored in fm_ru.prop.
     */
    public static String channel;

    public static void runStartupScan(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 3325, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!com.scanengine.clean.files.rubbish.service.a.a(context)) {
            return;
        }
        com.scanengine.clean.files.rubbish.service.a service = new com.scanengine.clean.files.rubbish.service.a(context);
        service.a();
    }

    public static void initWithFlavor(Context context, int pFlavor) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(pFlavor)}, null, changeQuickRedirect, true, 3323, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        initialize(context, pFlavor, null);
    }

    public static int getFlavor() {
        return flavor;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void initialize(Context context, int pFlavor, String channel) {
        // Only the first call that reaches this point takes effect; later calls return at once, so
        // a flavor or channel passed later is ignored.
        if (PatchProxy.proxy(new Object[]{context, new Integer(pFlavor), channel}, null, changeQuickRedirect, true, 3324, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE).isSupported || initialized) {
            return;
        }
        initialized = true;
        CleanSdk.channel = channel;

        // An Activity is swapped for its application context so the static appContext does not
        // hold it; other contexts are stored as given.
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }

        appContext = context;
        flavor = pFlavor;
        TaskDispatcher.init(new SdkEnvironment(context));
        TaskQueue.getInstance().setEnabled(true);
        TaskQueue.getInstance().setAutoStart(true);

        runStartupScan(context.getApplicationContext());
    }
}
