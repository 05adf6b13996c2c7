/*
 * Started service whose static helper sends it an intent carrying an ad category and type, and
 * whose onStartCommand reads both extras back. It returns START_STICKY for every intent, refuses
 * binding, and onCreate only caches the application context.
 */
package com.miletix.filesgo.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AdLoadService extends Service {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context = null;

    /**
     * The intent's category is the fixed value 501 and its type is i. Any exception from
     * startService, such as the platform refusing a background start, is caught and dropped so the
     * caller carries on.
     */
    public static void startAdService(Context context, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(i), new Integer(i2)}, null, changeQuickRedirect, true,
                21764, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Intent intent = new Intent(context, AdLoadService.class);
            intent.putExtra("key_ads_category", 501);
            intent.putExtra("key_ads_type", i);
            context.startService(intent);
        } catch (Exception unused) {
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means bindService callers never get a connection to this service.
        return null;
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21766, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
        this.context = getApplicationContext();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this,
                changeQuickRedirect, false, 21767, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The system redelivers a null intent when it restarts a sticky service. START_STICKY asks
        // to be restarted after being killed.
        if (intent == null) {
            return START_STICKY;
        }
        // The defaults 500 and 312 apply only when an extra is absent, which cannot happen for
        // intents built by startAdService.
        intent.getIntExtra("key_ads_category", 500);
        intent.getIntExtra("key_ads_type", 312);
        return START_STICKY;
    }
}
