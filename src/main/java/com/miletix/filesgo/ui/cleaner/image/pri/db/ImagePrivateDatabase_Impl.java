/*
 * Supplies the concrete Room database: it tells the open helper how to create, drop and check the
 * image_private table at schema version 2, sets up change tracking for that table, and hands out
 * one lazily built ImagePrivateDaoImpl. On open, it records the SQLite handle and starts the
 * invalidation tracker before running any registered callbacks. After a migration,
 * validateMigration compares the live table with the expected layout and throws if the two differ.
 */
package com.miletix.filesgo.ui.cleaner.image.pri.db;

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

public final class ImagePrivateDatabase_Impl extends ImagePrivateDatabase{
    private volatile ImagePrivateDao imagePrivateDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 2 is the schema version; a file still at version 1 is upgraded by MIGRATION_1_2, which
        // ImagePrivateDatabase registers, before validateMigration checks the result.
        final RoomOpenHelper sqLiteOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // This column list must stay in step with the expected layout in validateMigration, the INSERT
                // statement and the cursor reads in ImagePrivateDaoImpl.
                db.execSQL("CREATE TABLE IF NOT EXISTS `image_private` (`uuid` TEXT NOT NULL, `old_file_name` TEXT, `new_file_name` TEXT, `old_path` TEXT, `new_path` TEXT, `file_size` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `tab_key` TEXT, `file_type` INTEGER, PRIMARY KEY(`uuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // On later opens, the hash stored here is compared with the identity hash given to
                // RoomOpenHelper below, and a mismatch stops the open with an exception.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"82888c123c1888b306113506b12dcc23\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only image_private is dropped; room_master_table stays in place.
                db.execSQL("DROP TABLE IF EXISTS `image_private`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks may be null, so each loop is guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored before the tracker starts and the callbacks run, so both
                // act on this open database.
                ImagePrivateDatabase_Impl.this.mDatabase = db;
                ImagePrivateDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // This schema has no FTS tables, so this step finds no sync triggers to drop.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase db) {
                // The expected layout has nine columns: uuid is primary key position 1, and uuid,
                // file_size and create_time are NOT NULL; there are no foreign keys or indices.
                final HashMap<String, TableInfo.Column> _columnsImagePrivate = new HashMap<String, TableInfo.Column>(9);
                _columnsImagePrivate.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
                _columnsImagePrivate.put("old_file_name", new TableInfo.Column("old_file_name", "TEXT", false, 0));
                _columnsImagePrivate.put("new_file_name", new TableInfo.Column("new_file_name", "TEXT", false, 0));
                _columnsImagePrivate.put("old_path", new TableInfo.Column("old_path", "TEXT", false, 0));
                _columnsImagePrivate.put("new_path", new TableInfo.Column("new_path", "TEXT", false, 0));
                _columnsImagePrivate.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0));
                _columnsImagePrivate.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
                _columnsImagePrivate.put("tab_key", new TableInfo.Column("tab_key", "TEXT", false, 0));
                _columnsImagePrivate.put("file_type", new TableInfo.Column("file_type", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImagePrivate = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesImagePrivate = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoImagePrivate = new TableInfo("image_private", _columnsImagePrivate, _foreignKeysImagePrivate, _indicesImagePrivate);
                // TableInfo.read takes the actual layout from SQLite, so a migration that leaves
                // out file_type or gives it another type fails the equals check below.
                final TableInfo _existingImagePrivate = TableInfo.read(db, "image_private");
                if (! _infoImagePrivate.equals(_existingImagePrivate)) {
                    throw new IllegalStateException("Migration didn't properly handle image_private(com.miletix.filesgo.ui.cleaner.image.pri.db.ImagePrivate).\n"
                            + " Expected:\n" + _infoImagePrivate + "\n"
                            + " Found:\n" + _existingImagePrivate);
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "82888c123c1888b306113506b12dcc23", "0b632d2125bf71c1fc35f7bd8649edcc");
        // The RoomOpenHelper is wrapped as the SQLite callback, so its create, upgrade and open
        // hooks fire when the file named in config is opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(sqLiteOpenHelper).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only image_private is tracked for changes; no shadow tables or views are mapped.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "image_private");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `image_private`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint folds any write-ahead log back into the main file; VACUUM runs
            // only outside a transaction, where SQLite allows it, and gives back the freed pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ImagePrivateDao getImagePrivateDao() {
        // The unlocked read serves the common case; the volatile field together with the locked
        // recheck ensures that only one ImagePrivateDaoImpl is built.
        if (imagePrivateDao != null) {
            return imagePrivateDao;
        } else {
            synchronized(this) {
                if(imagePrivateDao == null) {
                    imagePrivateDao = new ImagePrivateDaoImpl(this);
                }
                return imagePrivateDao;
            }
        }
    }
}
