/*
 * Implements InstallAppDatabase for Room: createOpenHelper hands SQLite an open helper whose
 * delegate creates, drops and checks the single table and runs registered callbacks,
 * createInvalidationTracker lists that table for change tracking, and installAppDao builds one
 * AlreadyInstallAppDaoImpl per database on first use. Room drives the delegate when the file is
 * created or opened. clearAllTables empties the table and then compacts the file.
 */
package com.miletix.filesgo.db.popup;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Schema version 1 has one table, already_install_app. The CREATE statement, the TableInfo check
 * in validateMigration() and the identity hash must all change together.
 */
public final class InstallAppDatabase_Impl extends InstallAppDatabase {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * volatile so the unlocked read in installAppDao() sees a fully constructed DAO.
     */
    private volatile AlreadyInstallAppDao installAppDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 21659,
                new Class[]{DatabaseConfiguration.class}, SupportSQLiteOpenHelper.class);
        if (result.isSupported) {
            return (SupportSQLiteOpenHelper) result.result;
        }

        // The first hash string must equal the value written into room_master_table in createAllTables(). Change
        // one without the other and opening the database fails the identity check.
        RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void createAllTables(SupportSQLiteDatabase _db) {
                    // Runs when the database has to be built from nothing, creating the data table
                    // and recording the schema hash.
                    if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 21643,
                            new Class[]{SupportSQLiteDatabase.class}, void.class).isSupported) {
                        return;
                    }

                    // These column types and nullability must match the TableInfo built in validateMigration().
                    // If they differ, it throws on open.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `already_install_app` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `app_name` TEXT)");
                    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                    // INSERT OR REPLACE overwrites the single master row, so running this again
                    // leaves one hash, not two.
                    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b4834cdcf92cb40e8066dc2eaf18b4af\")");
                }

                @Override
                public void dropAllTables(SupportSQLiteDatabase _db) {
                    if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 21644,
                            new Class[]{SupportSQLiteDatabase.class}, void.class).isSupported) {
                        return;
                    }

                    // Leaves room_master_table in place; only the data table is dropped.
                    _db.execSQL("DROP TABLE IF EXISTS `already_install_app`");
                }

                @Override
                public void onCreate(SupportSQLiteDatabase _db) {
                    if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 21645,
                            new Class[]{SupportSQLiteDatabase.class}, void.class).isSupported) {
                        return;
                    }

                    // mCallbacks is null when none were registered; otherwise each gets onCreate
                    // in list order.
                    if (InstallAppDatabase_Impl.this.mCallbacks != null) {
                        int _size = InstallAppDatabase_Impl.this.mCallbacks.size();

                        for (int _i = 0; _i < _size; _i++) {
                            InstallAppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                        }
                    }
                }

                @Override
                public void onOpen(SupportSQLiteDatabase _db) {
                    if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 21646,
                            new Class[]{SupportSQLiteDatabase.class}, void.class).isSupported) {
                        return;
                    }

                    // The database is stored on this instance before internalInitInvalidationTracker(_db) and the callbacks
                    // run, so they run with it already set.
                    InstallAppDatabase_Impl.this.mDatabase = _db;
                    // Sets up change tracking on this handle for the table named in
                    // createInvalidationTracker().
                    InstallAppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                    if (InstallAppDatabase_Impl.this.mCallbacks != null) {
                        int _size = InstallAppDatabase_Impl.this.mCallbacks.size();

                        for (int _i = 0; _i < _size; _i++) {
                            // Each registered callback sees onOpen only after tracking is
                            // initialized.
                            InstallAppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                        }
                    }
                }

                @Override
                public void onPreMigrate(SupportSQLiteDatabase _db) {
                    if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 21647,
                            new Class[]{SupportSQLiteDatabase.class}, void.class).isSupported) {
                        return;
                    }

                    // Clears Room's FTS sync triggers before a migration; this schema declares no
                    // FTS tables.
                    DBUtil.dropFtsSyncTriggers(_db);
                }

                @Override
                public void validateMigration(SupportSQLiteDatabase _db) {
                    if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 21648,
                            new Class[]{SupportSQLiteDatabase.class}, void.class).isSupported) {
                        return;
                    }

                    // Each Column is name, SQL type, not-null flag and primary-key position: uuid
                    // is NOT NULL and the first key column, while the two names are nullable and
                    // not in the key (0).
                    HashMap<String, TableInfo.Column> _columnsAlreadyInstallApp = new HashMap(3);
                    _columnsAlreadyInstallApp.put("uuid", new TableInfo.Column(
                            "uuid", "INTEGER", true, 1));
                    _columnsAlreadyInstallApp.put("package_name", new TableInfo.Column(
                            "package_name", "TEXT", false, 0));
                    _columnsAlreadyInstallApp.put("app_name", new TableInfo.Column(
                            "app_name", "TEXT", false, 0));
                    // Both sets are empty, so a live table that has gained an index or foreign key
                    // no longer equals the expected TableInfo.
                    HashSet<TableInfo.ForeignKey> _foreignKeysAlreadyInstallApp = new HashSet(0);

                    HashSet<TableInfo.Index> _indicesAlreadyInstallApp = new HashSet(0);
                    TableInfo _infoAlreadyInstallApp = new TableInfo(
                            "already_install_app", _columnsAlreadyInstallApp, _foreignKeysAlreadyInstallApp,
                            _indicesAlreadyInstallApp);
                    // Reads the columns, keys and indices of the table as it now exists in the
                    // file.
                    TableInfo _existingAlreadyInstallApp = TableInfo.read(_db, "already_install_app");
                    // Any difference aborts opening, with the expected and found layouts in the
                    // message.
                    if (!_infoAlreadyInstallApp.equals(_existingAlreadyInstallApp)) {
                        throw new IllegalStateException(
                                "Migration didn't properly handle already_install_app(com.miletix.filesgo.db.popup.InstallApp).\n"
                                        + " Expected:\n" + _infoAlreadyInstallApp + "\n"
                                        + " Found:\n" + _existingAlreadyInstallApp);
                    }
                }

                // Nothing needs doing after a migration for this schema.
                @Override
                public void onPostMigrate(SupportSQLiteDatabase _db) {
                }
            },
                "b4834cdcf92cb40e8066dc2eaf18b4af",
                "d6e2e28f3ec768b8d8bbba43dc1442a9");

        // The file name comes from config, and the RoomOpenHelper is the callback SQLite invokes
        // on create, upgrade and open.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openHelper)
                .build();
        // The factory in config decides which SupportSQLiteOpenHelper implementation wraps the
        // file.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);

    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21660,
                new Class[0], InvalidationTracker.class);
        if (result.isSupported) {
            return (InvalidationTracker) result.result;
        }

        // No FTS shadow tables and no views, so both maps are empty and already_install_app is the
        // only tracked table.
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "already_install_app");
    }

    @Override
    public void clearAllTables() {
        // Room's main-thread check runs before the database is touched.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE runs in its own transaction, committed only if it does not throw.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `already_install_app`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves logged pages into the main file before VACUUM compacts
            // it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // endTransaction() above does not close an outer transaction, and VACUUM fails inside
            // one, so it is skipped while any transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AlreadyInstallAppDao installAppDao() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21662,
                new Class[0], AlreadyInstallAppDao.class);
        if (result.isSupported) {
            return (AlreadyInstallAppDao) result.result;
        }

        // Double-checked creation: the lock on this instance makes concurrent first calls share
        // one AlreadyInstallAppDaoImpl.
        if (this.installAppDao != null) {
            return this.installAppDao;
        } else {
            synchronized (this) {
                if (this.installAppDao == null) {
                    this.installAppDao = new AlreadyInstallAppDaoImpl(this);
                }

                return this.installAppDao;
            }
        }
    }
}
