/*
 * Reports as 0 or 1 whether AvHelper says its feature is enabled for the given context, unless a
 * PatchProxy redirect supplies the value.
 */
package com.miletix.filesgo.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class JunkSizeCalculator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getFlag(Context context) {
        // A supported patch result is returned as-is and skips the AvHelper call.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21575, new Class[]{Context.class}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        boolean enabled = com.dranetix.av.lib.helper.AvHelper.isEnabled(context);
        return enabled ? 1 : 0;
    }
}
