/*
 * Declares the Room database holding installed-app records and hands out one process-wide
 * instance, built lazily on the application context of the first non-null Context passed to
 * getInstance().
 */
package com.miletix.filesgo.db.popup;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 安装后弹窗展示的数据库文件
 */
public abstract class InstallAppDatabase extends RoomDatabase {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * volatile lets the unlocked null check see a fully built instance.
     */
    private static volatile InstallAppDatabase instance = null;

    public static InstallAppDatabase getInstance(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                21658,
                new Class[]{Context.class}, InstallAppDatabase.class);
        if (result.isSupported) {
            return (InstallAppDatabase) result.result;
        }

        if (instance == null) {
            // A null context yields null only while no instance exists; once built, the instance
            // is returned for any argument.
            if (context == null) {
                return null;
            }

            synchronized (InstallAppDatabase.class) {
                if (instance == null) {
                    // allowMainThreadQueries lets the DAO be called from the main thread without
                    // Room's check throwing.
                    instance = Room.databaseBuilder(context.getApplicationContext(), InstallAppDatabase.class,
                            "install_app.db").allowMainThreadQueries().build();
                    return instance;
                }
            }
        }

        return instance;
    }

    public abstract AlreadyInstallAppDao installAppDao();

}
