/*
 * Holds one lazily built Room database, stored in the file compress_info.db, whose only DAO
 * accessor is implemented by CompressDatabase_Impl.
 */
package com.miletix.filesgo.ui.cleaner.image.compress;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class CompressDatabase extends RoomDatabase {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile CompressDatabase instance;

    public abstract CompressDao getCompressDao();

    public static CompressDatabase getInstance(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 19239, new Class[]{Context.class}, CompressDatabase.class);
        if (proxyResult.isSupported) {
            return (CompressDatabase) proxyResult.result;
        }
        // Double-checked locking on the volatile field builds the database at most once. A null
        // context returns null only while nothing has been built yet. allowMainThreadQueries lets
        // callers query from the UI thread.
        if (instance == null) {
            if (context == null) {
                return null;
            }
            synchronized (CompressDatabase.class) {
                if (instance == null) {
                    // The application context is passed to Room so the singleton does not keep the
                    // caller's context alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), CompressDatabase.class, "compress_info.db").allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }
}
