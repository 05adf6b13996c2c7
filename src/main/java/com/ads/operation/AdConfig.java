/*
 * Reads the operation ad settings from the "o_v_p.prop" property store and keeps one piece of
 * local state, the time the close button was last clicked. Each method first offers the call to
 * the Robust patch proxy and returns the patched result when one is supported. Otherwise it reads
 * the store, falling back to the default given in the call. The two time checks compare the
 * current wall clock with either that saved close time or the app install time.
 */
package com.ads.operation;

import android.content.Context;

import clean.AppContext;
import clean.PrefUtils;
import clean.PropStore;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AdConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13686, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Only the exact value 1 enables ads; a missing key gives 0, so ads stay off.
        return PropStore.getInt("o_v_p.prop", "switch", 0) == 1;
    }

    public static boolean isCloseButtonShown() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13687, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return PropStore.getInt("o_v_p.prop", "show_close_button", 0) == 1;

    }

    public static int getViewType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13688, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // The container builds its ad view only for 0, the default; any other value sends it to
        // the alternate view.
        return PropStore.getInt("o_v_p.prop", "view_type", 0);
    }


    public static int getBubbleStayTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13691, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return PropStore.getInt("o_v_p.prop", "bubble_stay_time", 0);
    }

    public static String getAlternateUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13692, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // An empty string is the default when the key is absent; the alternate view treats an
        // empty icon as nothing to load.
        return PropStore.getString("o_v_p.prop", "alternate_url", "");
    }

    public static String getAlternateIcon() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13693, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return PropStore.getString("o_v_p.prop", "alternate_icon", "");
    }

    public static String getAlternateTitle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13694, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return PropStore.getString("o_v_p.prop", "alternate_title", "");
    }


    public static void saveCloseTime(Context context, long time) {
        if (PatchProxy.proxy(new Object[]{context, new Long(time)}, null, changeQuickRedirect, true, 13695, new Class[]{Context.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Read back by isRetryAllowed under the same key.
        PrefUtils.putLong(context, "click_close_button_time", time);
    }


    public static boolean isRetryAllowed(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13696, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Delay in minutes after the close button was clicked
        long delay = PropStore.getInt("o_v_p.prop", "retry_time_after_close", 24 * 60);
        // With no saved close time the default 0 makes delta the full current time in
        // milliseconds, far beyond any delay, so retry is allowed.
        long delta = System.currentTimeMillis() - PrefUtils.getLong(context, "click_close_button_time", 0L);

        // Minutes become milliseconds in long arithmetic: the default 1440 minutes gives 1440 * 60
        // * 1000 = 86,400,000 ms, so loading resumes a day after closing.
        return delta >= delay * 60 * 1000;
    }

    public static boolean isNewProtectionPeriod() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13697, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Protection period in minutes
        long delay = PropStore.getLong("o_v_p.prop", "new_protection_time", 120L);
        long delta = System.currentTimeMillis() - AppContext.getInstallTime();

        // With the default 120 minutes the window is 7,200,000 ms, so for two hours after install
        // this returns true and the container loads nothing.
        return delta < delay * 60 * 1000;
    }


}
