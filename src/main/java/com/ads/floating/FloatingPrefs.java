/*
 * A process-wide singleton that reads the floating ad settings from the property file
 * n_s_a_i_d.prop through the inherited getters. It answers the gates that FloatingManager.show
 * checks: the per-view-type switch, the notify period after start, and the retry interval since
 * the last stored time. It also supplies the alternate icon, title and URL that
 * FloatingOperationView displays. Only the retry timestamp is kept through PrefUtils, written by
 * setLastStatTime and read by isRetryDue. Every public method first lets PatchProxy supply a
 * patched result.
 */
package com.ads.floating;

import android.content.Context;

import clean.AppContext;
import clean.PrefUtils;
import clean.PropertyFileConfig;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FloatingPrefs extends PropertyFileConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    public static volatile FloatingPrefs instance;

    private FloatingPrefs(Context context) {
        super(context, "n_s_a_i_d.prop");
    }

    public static FloatingPrefs getInstance(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13770, new Class[]{Context.class}, FloatingPrefs.class);
        if (proxy.isSupported) {
            return (FloatingPrefs) proxy.result;
        }
        if (instance == null) {
            synchronized (FloatingPrefs.class) {
                if (instance == null) {
                    // Only the first caller's context matters: its application context builds the
                    // instance, and the context passed on later calls is ignored.
                    instance = new FloatingPrefs(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean isEnabledFor(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 13775, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The key is the view type followed by ".n.s.e", so type 2 reads "2.n.s.e". Only a value
        // of exactly 1 enables the type; a missing key defaults to 0, which means disabled.
        return getInt(i + ".n.s.e", 0) == 1;
    }

    public boolean isNativeReady() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13776, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True only when the stored value is exactly 1; FloatingManager uses it to clear the shown
        // flag right after attaching the overlay.
        return getInt("n_s_n_r_e", 0) == 1;
    }

    public boolean isInNotifyPeriod() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13777, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The period is configured in minutes: the default 120 gives 120 * 60 * 1000 = 7,200,000
        // ms. The result stays true until that much time has passed since
        // AppContext.getStartTime().
        return System.currentTimeMillis() - AppContext.getStartTime() < getLong("n.st.n.p.t", 120L) * 60 * 1000;
    }

    public boolean isRetryDue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13778, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Due once at least the configured number of minutes has passed since the stored time; the
        // default of 1440 is 86,400,000 ms. With no stored time, the default of 0 makes the
        // elapsed time the whole epoch clock, so a retry is due.
        return System.currentTimeMillis() - PrefUtils.getLong(context, "cl_no_st_b_t", 0L) >= getLong("n.st.a.c.r.t", 1440L) * 60 * 1000;
    }

    public void setLastStatTime(long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 13779, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored through PrefUtils under the same key that isRetryDue reads, so this time restarts
        // the retry interval.
        PrefUtils.putLong(context, "cl_no_st_b_t", time);
    }

    public int getViewType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13781, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Returns 0 when no view type is configured.
        return getInt("view_type", 0);
    }

    public String getAlternateIcon() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13782, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Each alternate value defaults to an empty string. FloatingOperationView.bind treats an
        // empty icon as nothing to show and an empty title as no bubble.
        return getString("alternate_icon", "");
    }

    public String getAlternateTitle() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13783, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getString("alternate_title", "");
    }

    public String getAlternateUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13784, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getString("alternate_url", "");
    }
}
