/*
 * Holds subclass work until a stored splash-agreement flag is set: while key_has_agreement_splash
 * is false, every start command is ignored. After agreement, init runs at most once per instance,
 * either from onCreate or from the first AGREE action. Every other action string is handed to
 * onAction with its intent. onStartCommand returns START_STICKY in every path unless a Robust
 * redirect supplies the result.
 */
package com.miletix.filesgo.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import clean.SharedPrefsUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class BaseService extends Service {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Application context set in onCreate; subclasses read it, and it is null before onCreate
     * runs.
     */
    protected Context appContext;
    /** init runs once per service instance: from onCreate when agreed, else on AGREE. */
    private boolean initDone;

    public abstract void init();

    /**
     * Called only after agreement, for non-null intents whose action is not AGREE; the action
     * itself may be null.
     */
    public abstract void onAction(String action, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 21755, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (intent != null) {
            String action = intent.getAction();
            // The flag is read again on every command, so an agreement recorded after onCreate
            // takes effect with the next intent.
            if (!SharedPrefsUtil.getBoolean(getApplicationContext(), "default_shared_prefs", "key_has_agreement_splash", false)) {
                return START_STICKY;
            }
            // A service created after agreement already ran init from onCreate.
            if ("com.miletix.filesgo.service.AGREE".equals(action)) {
                if (!initDone) {
                    initDone = true;
                    init();
                }
            } else {
                onAction(action, intent);
            }
        }
        // A restart delivers a null intent, which skips both branches above.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Subclasses such as BackgroundService override this to return a binder.
        return null;
    }

    @Override
    public void onCreate() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21754, new Class[0], Void.TYPE).isSupported) {
            super.onCreate();
            // Must be set before init below runs, because subclass init methods read appContext.
            this.appContext = getApplicationContext();
            Context context = this.appContext;
            // Only start work once the user has accepted the splash agreement.
            if (context != null && SharedPrefsUtil.getBoolean(getApplicationContext(), "default_shared_prefs", "key_has_agreement_splash", false)) {
                initDone = true;
                init();
            }
        }
    }
}
