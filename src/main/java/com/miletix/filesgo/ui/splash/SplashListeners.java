/*
 * Holds one shared static list of finish listeners and lets closeAll finish them all in one call;
 * SplashActivity calls closeAll from onDestroy.
 */
package com.miletix.filesgo.ui.splash;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class SplashListeners {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every caller; closeAll locks on this list object while it reads and clears it.
     */
    private static List<OnFinishListener> listeners = new ArrayList<>();

    /**
     * 定义接口，确保实现了onFinish的方法
     *
     */
    public interface OnFinishListener {


        void onFinish();

    }

    public static void closeAll(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18108, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // Each onFinish runs while the lock is held, and the list is cleared afterwards, so each
        // registration is called at most once.
        synchronized (listeners) {
            for (OnFinishListener listener : listeners) {
                listener.onFinish();
            }
            listeners.clear();
        }
    }

}
