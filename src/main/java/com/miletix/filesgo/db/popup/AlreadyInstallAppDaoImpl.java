package com.miletix.filesgo.db.popup;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import clean.SupportSQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Writes go through statements built once per DAO and reused. Each public method wraps its work
 * between f() and g(), with i() reached only if nothing throws.
 */
public final class AlreadyInstallAppDaoImpl implements AlreadyInstallAppDao {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final RoomDatabase database;

    private final EntityInsertionAdapter insertionAdapter;

    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    private final SharedSQLiteStatement deleteAllAdapter;

    public AlreadyInstallAppDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void a(SupportSQLiteStatement statement, AlreadyInstallApp value) {
                if (PatchProxy.proxy(new Object[]{statement, value}, this, changeQuickRedirect, false, 21669,
                        new Class[]{SupportSQLiteStatement.class, AlreadyInstallApp.class}, void.class).isSupported) {
                    return;
                }

                // Binding indices 1 to 3 follow the column order in the INSERT below. A uuid of 0
                // becomes NULL there, while any other value is stored as given.
                statement.a(1, value.uuid);
                // The name columns are nullable, so null fields are bound as SQL NULL instead of a
                // string.
                if (value.packageName == null) {
                    statement.a(2);
                } else {
                    statement.a(2, value.packageName);
                }

                if (value.appName == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.appName);
                }

            }

            @Override
            public String a() {
                // OR ABORT makes a uuid that already exists throw. For example, inserting a
                // nonzero uuid of 5 twice fails on the second row.
                return "INSERT OR ABORT INTO `already_install_app`(`uuid`,`package_name`,`app_name`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void a(SupportSQLiteStatement statement, Object value) {
                if (PatchProxy.proxy(new Object[]{statement, value}, this, changeQuickRedirect, false, 21670,
                        new Class[]{SupportSQLiteStatement.class, Object.class}, void.class).isSupported) {
                    return;
                }

                this.a(statement, (AlreadyInstallApp) value);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String a() {
                return "DELETE FROM `already_install_app` WHERE `uuid` = ?";
            }

            public void a(SupportSQLiteStatement statement, AlreadyInstallApp value) {
                if (PatchProxy.proxy(new Object[]{statement, value}, this, changeQuickRedirect, false, 21650,
                        new Class[]{SupportSQLiteStatement.class, AlreadyInstallApp.class}, void.class).isSupported) {
                    return;
                }

                statement.a(1, value.uuid);
            }

            @Override
            public void a(SupportSQLiteStatement statement, Object value) {
                if (PatchProxy.proxy(new Object[]{statement, value}, this, changeQuickRedirect, false, 21651,
                        new Class[]{SupportSQLiteStatement.class, Object.class}, void.class).isSupported) {
                    return;
                }

                this.a(statement, (AlreadyInstallApp) value);
            }
        };
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String a() {
                return "DELETE FROM already_install_app";
            }
        };
    }

    @Override
    public void insert(AlreadyInstallApp... apps) {
        if (PatchProxy.proxy(new Object[]{apps}, this, changeQuickRedirect, false, 21664,
                new Class[]{AlreadyInstallApp[].class}, void.class).isSupported) {
            return;
        }

        this.database.f();

        try {
            // If any row throws, i() is skipped and only g() runs in finally, so the call ends
            // without reaching i() for the batch.
            this.insertionAdapter.a(apps);
            this.database.i();
        } finally {
            this.database.g();
        }

    }

    @Override
    public void deleteAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21666,
                new Class[0], void.class).isSupported) {
            return;
        }

        // The statement is taken before f() and handed back in finally after g(), so it is
        // returned even when deletion throws.
        SupportSQLiteStatement statement = this.deleteAllAdapter.c();
        this.database.f();

        try {
            statement.a();
            this.database.i();
        } finally {
            this.database.g();
            this.deleteAllAdapter.a(statement);
        }

    }
}
