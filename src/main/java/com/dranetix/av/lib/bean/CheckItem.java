/*
 * Describes one check target as a key string plus a CheckType, package or file, which starts as
 * CHECK_PACKAGE until a caller sets it. toString prints both fields unless PatchProxy supplies a
 * patched result first.
 */
package com.dranetix.av.lib.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CheckItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts null, and toString then prints it as null.
     */
    public String checkKey;

    /**
     * 校验类型
     */
    public CheckType checkType = CheckType.CHECK_PACKAGE;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11107, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "CheckItem{" +
                "checkKey='" + checkKey + '\'' +
                ", checkType=" + checkType +
                '}';
    }

    /**
     * 校验类型枚举值
     */
    public enum CheckType {

        CHECK_PACKAGE,
        CHECK_FILE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
