/*
 * Holds one installed-app record, a uuid plus nullable package and app names, which the DAO binds
 * to the three columns of already_install_app.
 */
package com.miletix.filesgo.db.popup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 用于弹窗展示, 记录下安装了哪些app
 */
public class AlreadyInstallApp {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A value of 0 is inserted as NULL, so SQLite assigns the next key instead.
     */
    public int uuid;

    public String packageName;

    public String appName;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21649,
                new Class[0], String.class);
        // A supported PatchProxy result is returned instead of the built string.
        if (result.isSupported) {
            return (String) result.result;
        }

        return "AlreadyInstallApp{" +
                "uuId='" + uuid + '\'' +
                ", packageName='" + packageName + '\'' +
                ", appName='" + appName + '\'' +
                '}';
    }
}
