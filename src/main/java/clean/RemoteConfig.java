/*
 * Resolves server URLs and tuning values from the fm_ru.prop store through one shared instance.
 * buildUrl joins a host from getHost with a path stored under a key for each endpoint. The
 * remaining getters read numbers or flags from the same store, with fixed fallbacks or fallbacks
 * from the caller. getHost prefers CleanSdk.channel and otherwise picks one of the stored hosts.
 * getCacheTtl keeps its value in cacheDuration.
 */
package clean;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RemoteConfig {
    public static RemoteConfig sInstance;

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context appContext;
    /**
     * -1 means not yet loaded; getCacheTtl fills it on first use and trusts it only while it is
     * positive.
     */
    public long cacheDuration = -1L;

    /**
     * Always keeps an application-level context: a non-Application context is replaced by its
     * getApplicationContext().
     */
    public RemoteConfig(Context ctx) {

        if (!(ctx instanceof Application)) {
            appContext = ctx.getApplicationContext();
        } else {
            appContext = ctx;
        }

    }

    /**
     * Synchronized so concurrent first calls build one instance; the first caller's context is the
     * one kept, and later contexts are ignored.
     */
    public static synchronized RemoteConfig getInstance(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 3306, new Class[]{Context.class}, RemoteConfig.class);
        if (proxyResult.isSupported) {
            return (RemoteConfig) proxyResult.result;
        }
        if (sInstance == null) {
            sInstance = new RemoteConfig(context);
        }
        return sInstance;
    }

    private String buildUrl(String pKey, String pName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pKey, pName}, this, changeQuickRedirect, false, 3307, new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String host = getHost();

        if (TextUtils.isEmpty(host)) {
            return null;
        }

        String path = PropStore.getString("fm_ru.prop", pKey, pName);
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        return "https://" + host + "/" + path;
    }

    private String getHost() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3308, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (!TextUtils.isEmpty(CleanSdk.channel)) {
            return CleanSdk.channel;
        }

        // With rc.c set to 3, index is elapsedRealtime % 3, so an uptime of 1000007 ms picks key
        // rc.h2; with the fallback count 1 the index is always 0. A count of 0 or less gives null,
        // which makes buildUrl return null.
        int count = PropStore.getInt("fm_ru.prop", "rc.c", 1);
        if (count > 0) {
            int index = (int) (SystemClock.elapsedRealtime() % count);
            return PropStore.getString("fm_ru.prop", "rc.h" + index, "config-api.example");
        }

        return null;
    }

    /**
     * A plain read of the stored value with the caller's default and no caching; getInitInterval
     * and getPageUploadInterval work the same way with their own keys.
     */
    public int getUploadWindow(int defValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{defValue}, this, changeQuickRedirect, false, 3321, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return PropStore.getInt("fm_ru.prop", "puw", defValue);
    }

    public long getInitInterval(long defValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{defValue}, this, changeQuickRedirect, false, 3318, new Class[]{Long.TYPE}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        return PropStore.getLong("fm_ru.prop", "ii", defValue);
    }

    public String getPathInfoUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3309, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return buildUrl("rc.p", "v4/path/getinfo");
    }

    public long getPageUploadInterval(long defValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{defValue}, this, changeQuickRedirect, false, 3322, new Class[]{Long.TYPE}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        return PropStore.getLong("fm_ru.prop", "pui", defValue);
    }

    public String getDescUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3310, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return buildUrl("rc.d", "v4/path/getdesc");
    }

    public String getReportUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3311, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return buildUrl("rc.u", "v2/path/report");
    }

    public String getRequestPathUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3312, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return buildUrl("rc.rp", "v1/redu/reqpath");
    }

    public boolean isRemoteEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3313, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // Counts as enabled when no host resolves or rc.rt is empty; otherwise only the value "2",
        // which is also the fallback, enables it.
        if (TextUtils.isEmpty(getHost())) {
            return true;
        }

        String rt = PropStore.getString("fm_ru.prop", "rc.rt", "2");
        if (TextUtils.isEmpty(rt)) {
            return true;
        }

        return "2".equals(rt);
    }

    public long getCacheTtl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3314, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }

        long result = cacheDuration;
        // A stored rcc of 0 or less is still returned but never reused from the cache, so the
        // store is read again on each call until it yields a positive value.
        if (result > 0) {
            return result;
        }

        result = PropStore.getLong("fm_ru.prop", "rcc", 5 * 60 * 1000L);
        cacheDuration = result;
        return result;
    }

    public long getRetryInterval() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3315, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // The fallback here is 1800000, six times the 300000 fallback of getCacheTtl.
        return PropStore.getLong("fm_ru.prop", "rtcc", 30 * 60 * 1000L);
    }

    public int getFimlLimit() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3320, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Returns the stored fiml value, or 2 as the fallback.
        return PropStore.getInt("fm_ru.prop", "fiml", 2);
    }
}
