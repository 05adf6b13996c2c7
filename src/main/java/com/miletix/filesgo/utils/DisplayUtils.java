/*
 * Converts dp sizes to pixels and sets or clears a window flag that is looked up by reflection.
 * Each method first lets a PatchProxy redirect supply its result. The flag lookup is cached in a
 * static field that every setMenuKeyFlag call shares.
 */
package com.miletix.filesgo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 屏幕分辨率相关工具类。
 */
public final class DisplayUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int dpToPx(Context context, float dp) {
        // When a patch is installed for this method, its result is returned in place of the code
        // below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, dp}, null, changeQuickRedirect, true, 21329, new Class[]{Context.class, float.class}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5 = 28.0, so 28.
        return (int) (dp * scale + 0.5f);
    }

    private static int menuKeyFlag = 0;

    /** 设置或清除窗口的 FLAG_NEEDS_MENU_KEY 标志 */
    public static boolean setMenuKeyFlag(Activity act, boolean needFlag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{act, new Byte(needFlag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21331, new Class[]{Activity.class, boolean.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // 0 means not yet looked up, so the reflective read runs on the first call and its result,
        // or the unavailable marker, is reused after that.
        if (menuKeyFlag == 0) {
            try {
                menuKeyFlag = WindowManager.LayoutParams.class.getField("FLAG_NEEDS_MENU_KEY").getInt(null);
            } catch (Exception e) {
                // 标记为不可用
                menuKeyFlag = -2004318072;
            }
        }

        if (menuKeyFlag != -2004318072) {
            if (needFlag) {
                act.getWindow().addFlags(menuKeyFlag);
            } else {
                act.getWindow().clearFlags(menuKeyFlag);
            }
            return true;
        }

        return false;
    }
}
