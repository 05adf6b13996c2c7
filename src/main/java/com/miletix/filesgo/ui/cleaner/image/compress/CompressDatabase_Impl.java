/*
 * Implements CompressDatabase for Room by supplying four things: the open helper that creates,
 * checks and opens a single compress_info table; the invalidation tracker for that table; a full
 * table wipe; and the lazily created CompressDao. Room calls createOpenHelper and
 * createInvalidationTracker while building the database. The delegate's callbacks then run as
 * SQLite creates, migrates or opens the file. Each method first asks PatchProxy whether a redirect
 * handles it, and skips or replaces its body if so.
 */
package com.miletix.filesgo.ui.cleaner.image.compress;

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

public final class CompressDatabase_Impl extends CompressDatabase {
    public static ChangeQuickRedirect changeQuickRedirect;
    private volatile CompressDao compressDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 19278, new Class[]{DatabaseConfiguration.class}, SupportSQLiteOpenHelper.class);
        if (proxyResult.isSupported) {
            return (SupportSQLiteOpenHelper) proxyResult.result;
        }
        // The delegate declares schema version 1. The two strings passed after it are the identity
        // hash and the legacy hash, which RoomOpenHelper compares with the hash stored in
        // room_master_table when the file is opened.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                if (!PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 19251, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    // compress_date is the primary key, so two rows with the same date value
                    // cannot coexist; the other three columns may be null.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `compress_info` (`compress_date` INTEGER NOT NULL, `file_md5` TEXT, `file_path` TEXT, `compress_file_path` TEXT, PRIMARY KEY(`compress_date`))");
                    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                    // Writing the identity hash at a fixed row id keeps room_master_table to a
                    // single row, and INSERT OR REPLACE overwrites that row if the tables are
                    // created again.
                    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"bc4b5a16e6f5fb4b86e32ce73d930f18\")");
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                if (!PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 19252, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    _db.execSQL("DROP TABLE IF EXISTS `compress_info`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Listeners registered in mCallbacks are told about creation after the tables
                // exist; the null check covers a database built without callbacks.
                if (!PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 19253, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported && CompressDatabase_Impl.this.mCallbacks != null) {
                    int _size = CompressDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CompressDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                if (!PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 19254, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    // mDatabase is assigned before the invalidation tracker is initialised and
                    // before the callbacks run, so both see the opened database.
                    CompressDatabase_Impl.this.mDatabase = _db;
                    CompressDatabase_Impl.this.internalInitInvalidationTracker(_db);
                    if (CompressDatabase_Impl.this.mCallbacks != null) {
                        int _size = CompressDatabase_Impl.this.mCallbacks.size();
                        for (int _i = 0; _i < _size; _i++) {
                            CompressDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                        }
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                if (!PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 19255, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    DBUtil.dropFtsSyncTriggers(_db);
                }
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                if (!PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 19256, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    // The expected schema mirrors createAllTables: compress_date as INTEGER NOT
                    // NULL at primary key position 1, the other columns as nullable TEXT, and no
                    // foreign keys or indices.
                    HashMap<String, TableInfo.Column> _columnsCompressInfo = new HashMap<>(4);
                    _columnsCompressInfo.put("compress_date", new TableInfo.Column("compress_date", "INTEGER", true, 1));
                    _columnsCompressInfo.put("file_md5", new TableInfo.Column("file_md5", "TEXT", false, 0));
                    _columnsCompressInfo.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
                    _columnsCompressInfo.put("compress_file_path", new TableInfo.Column("compress_file_path", "TEXT", false, 0));
                    HashSet<TableInfo.ForeignKey> _foreignKeysCompressInfo = new HashSet<>(0);
                    HashSet<TableInfo.Index> _indicesCompressInfo = new HashSet<>(0);
                    TableInfo _infoCompressInfo = new TableInfo("compress_info", _columnsCompressInfo, _foreignKeysCompressInfo, _indicesCompressInfo);
                    TableInfo _existingCompressInfo = TableInfo.read(_db, "compress_info");
                    // Any difference between this expected shape and the table read from disk
                    // throws. Opening after a migration that altered the table therefore fails,
                    // rather than running with a mismatched schema.
                    if (!_infoCompressInfo.equals(_existingCompressInfo)) {
                        throw new IllegalStateException("Migration didn't properly handle compress_info(com.miletix.filesgo.ui.cleaner.image.compress.CompressInfo).\n Expected:\n" + _infoCompressInfo + "\n Found:\n" + _existingCompressInfo);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "bc4b5a16e6f5fb4b86e32ce73d930f18", "80fec693179c1dfc70b1f448789ade21");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19279, new Class[0], InvalidationTracker.class);
        if (proxyResult.isSupported) {
            return (InvalidationTracker) proxyResult.result;
        }
        // The two empty maps mean there are no shadow tables or views; only compress_info is
        // tracked for change notifications.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "compress_info");
    }

    @Override
    public void clearAllTables() {
        // Wiping the tables is refused on the main thread, even though the database allows
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `compress_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This cleanup runs even if the delete throws. A full WAL checkpoint comes first, then
            // VACUUM. SQLite does not allow VACUUM inside an open transaction, hence the
            // inTransaction check for an enclosing one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CompressDao getCompressDao() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19281, new Class[0], CompressDao.class);
        if (proxyResult.isSupported) {
            return (CompressDao) proxyResult.result;
        }
        // Double-checked locking on the volatile compressDao field creates one CompressDaoImpl per
        // database instance; the unsynchronised read serves every later call.
        if (this.compressDao != null) {
            return this.compressDao;
        }
        synchronized (this) {
            if (this.compressDao == null) {
                this.compressDao = new CompressDaoImpl(this);
            }
        }
        return this.compressDao;
    }
}
