/*
 * Turns AlreadyInstallApp records into SQL on the given RoomDatabase: insert() hands its batch to
 * the insertion adapter, whose bind() copies each record's fields into the INSERT, and deleteAll()
 * runs the shared DELETE statement. Every method first asks PatchProxy whether to replace its body
 * and returns early when the result is supported.
 */
package com.miletix.filesgo.db.popup;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Writes go through statements built once per DAO and reused. Each public method wraps its work
 * between beginTransaction() and endTransaction(), with setTransactionSuccessful() reached only if nothing throws.
 */
public final class AlreadyInstallAppDaoImpl implements AlreadyInstallAppDao {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final RoomDatabase database;

    /**
     * Binds each AlreadyInstallApp in turn to the three placeholders of createQuery() and executes
     * the statement once per record.
     */
    private final EntityInsertionAdapter insertionAdapter;

    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * Shared statement whose acquire() must be paired with release() so the next call can reuse
     * it.
     */
    private final SharedSQLiteStatement deleteAllAdapter;

    public AlreadyInstallAppDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void bind(SupportSQLiteStatement statement, AlreadyInstallApp value) {
                if (PatchProxy.proxy(new Object[]{statement, value}, this, changeQuickRedirect, false, 21669,
                        new Class[]{SupportSQLiteStatement.class, AlreadyInstallApp.class}, void.class).isSupported) {
                    return;
                }

                // Parameter order matches the column list in createQuery(): uuid, package_name,
                // app_name.
                statement.bindLong(1, value.uuid);
                // Null names are bound as SQL NULL, which the nullable TEXT columns accept.
                if (value.packageName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.packageName);
                }

                if (value.appName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.appName);
                }

            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns a uuid of 0 into NULL, so AUTOINCREMENT picks the key; a uuid
                // of 5 is stored as 5, and if row 5 already exists OR ABORT makes the insert
                // throw.
                return "INSERT OR ABORT INTO `already_install_app`(`uuid`,`package_name`,`app_name`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                if (PatchProxy.proxy(new Object[]{statement, value}, this, changeQuickRedirect, false, 21670,
                        new Class[]{SupportSQLiteStatement.class, Object.class}, void.class).isSupported) {
                    return;
                }

                // Casts to reach the typed overload; an object of any other type throws
                // ClassCastException here.
                this.bind(statement, (AlreadyInstallApp) value);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                return "DELETE FROM `already_install_app` WHERE `uuid` = ?";
            }

            public void bind(SupportSQLiteStatement statement, AlreadyInstallApp value) {
                if (PatchProxy.proxy(new Object[]{statement, value}, this, changeQuickRedirect, false, 21650,
                        new Class[]{SupportSQLiteStatement.class, AlreadyInstallApp.class}, void.class).isSupported) {
                    return;
                }

                // Only the primary key is bound, so rows match on uuid alone.
                statement.bindLong(1, value.uuid);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                if (PatchProxy.proxy(new Object[]{statement, value}, this, changeQuickRedirect, false, 21651,
                        new Class[]{SupportSQLiteStatement.class, Object.class}, void.class).isSupported) {
                    return;
                }

                this.bind(statement, (AlreadyInstallApp) value);
            }
        };
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                // Removes every row; the AUTOINCREMENT counter in sqlite_sequence is not reset, so
                // new keys keep counting up.
                return "DELETE FROM already_install_app";
            }
        };
    }

    @Override
    public void insert(AlreadyInstallApp... apps) {
        // An empty varargs array still opens and commits a transaction that writes nothing.
        if (PatchProxy.proxy(new Object[]{apps}, this, changeQuickRedirect, false, 21664,
                new Class[]{AlreadyInstallApp[].class}, void.class).isSupported) {
            return;
        }

        // One transaction around the whole varargs batch makes the records land together or not at
        // all.
        this.database.beginTransaction();

        try {
            // If any row throws, setTransactionSuccessful() is skipped and only endTransaction()
            // runs in finally, so the batch is rolled back.
            this.insertionAdapter.insert(apps);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void deleteAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21666,
                new Class[0], void.class).isSupported) {
            return;
        }

        // The statement is taken before beginTransaction() and handed back in finally after
        // endTransaction(), so it is
        // returned even when deletion throws.
        SupportSQLiteStatement statement = this.deleteAllAdapter.acquire();
        this.database.beginTransaction();

        try {
            // Executes the shared DELETE, which has no arguments to bind.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllAdapter.release(statement);
        }

    }
}
