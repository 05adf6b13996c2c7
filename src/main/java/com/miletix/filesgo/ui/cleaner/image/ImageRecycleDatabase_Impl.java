package com.miletix.filesgo.ui.cleaner.image;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Schema version 1; the hash passed to the open helper is the one stored in room_master_table.
 */
public final class ImageRecycleDatabase_Impl extends ImageRecycleDatabase {
    private volatile ImageRecycleDao imageRecycleDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `image_recycle` (`uuid` TEXT NOT NULL, `file_name` TEXT, `old_path` TEXT, `new_path` TEXT, `file_size` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `tab_key` TEXT, PRIMARY KEY(`uuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5d1c3a0e8f2b4c6d7e9f0a1b2c3d4e5f\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `image_recycle`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                ImageRecycleDatabase_Impl.this.mDatabase = db;
                ImageRecycleDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(7);
                _columns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
                _columns.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
                _columns.put("old_path", new TableInfo.Column("old_path", "TEXT", false, 0));
                _columns.put("new_path", new TableInfo.Column("new_path", "TEXT", false, 0));
                _columns.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0));
                _columns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
                _columns.put("tab_key", new TableInfo.Column("tab_key", "TEXT", false, 0));
                final TableInfo _info = new TableInfo("image_recycle", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing = TableInfo.read(db, "image_recycle");
                if (!_info.equals(_existing)) {
                    throw new IllegalStateException("Migration didn't properly handle image_recycle(com.miletix.filesgo.ui.cleaner.image.ImageRecycleEntry).\n"
                            + " Expected:\n" + _info + "\n Found:\n" + _existing);
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "5d1c3a0e8f2b4c6d7e9f0a1b2c3d4e5f", "9a8b7c6d5e4f30211203f4e5d6c7b8a9");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "image_recycle");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `image_recycle`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ImageRecycleDao getImageRecycleDao() {
        if (imageRecycleDao != null) {
            return imageRecycleDao;
        }
        synchronized (this) {
            if (imageRecycleDao == null) {
                imageRecycleDao = new ImageRecycleDaoImpl(this);
            }
            return imageRecycleDao;
        }
    }
}
