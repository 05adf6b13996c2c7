package com.miletix.filesgo.ui.cleaner.image.pri.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import clean.hr;
import clean.ht;
import clean.hv;
import clean.hw;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Schema version 2; the hash string passed to the open helper is the same one stored in
 * room_master_table.
 */
public final class ImagePrivateDatabase_Impl extends ImagePrivateDatabase{
    private volatile ImagePrivateDao imagePrivateDao;

    @Override
    public hw b(DatabaseConfiguration config) {
        // Version 2 here matches the end version of MIGRATION_1_2.
        final RoomOpenHelper sqLiteOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void b(hv db) {
                // This column list must stay in step with the expected layout in e, the INSERT
                // statement and the cursor reads in ImagePrivateDaoImpl.
                db.c("CREATE TABLE IF NOT EXISTS `image_private` (`uuid` TEXT NOT NULL, `old_file_name` TEXT, `new_file_name` TEXT, `old_path` TEXT, `new_path` TEXT, `file_size` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `tab_key` TEXT, `file_type` INTEGER, PRIMARY KEY(`uuid`))");
                db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The id 42 row stores the same hash string passed at the end of this constructor.
                db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"82888c123c1888b306113506b12dcc23\")");
            }

            @Override
            public void a(hv db) {
                // Drops every private-image record; nothing here copies the rows anywhere first.
                db.c("DROP TABLE IF EXISTS `image_private`");
            }

            @Override
            public void d(hv db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).a(db);
                    }
                }
            }

            @Override
            public void c(hv db) {
                // mDatabase is assigned before anything else in this method uses the database.
                ImagePrivateDatabase_Impl.this.mDatabase = db;
                ImagePrivateDatabase_Impl.this.a(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).b(db);
                    }
                }
            }

            @Override
            public void f(hv db) {
                hr.a(db);
            }

            @Override
            public void e(hv db) {
                // Each entry must mirror the CREATE TABLE statement above. If the table read back
                // from disk differs in any column, opening fails with IllegalStateException, so a
                // new column needs both a migration and an entry here.
                final HashMap<String, ht.a> _columnsImagePrivate = new HashMap<String, ht.a>(9);
                _columnsImagePrivate.put("uuid", new ht.a("uuid", "TEXT", true, 1));
                _columnsImagePrivate.put("old_file_name", new ht.a("old_file_name", "TEXT", false, 0));
                _columnsImagePrivate.put("new_file_name", new ht.a("new_file_name", "TEXT", false, 0));
                _columnsImagePrivate.put("old_path", new ht.a("old_path", "TEXT", false, 0));
                _columnsImagePrivate.put("new_path", new ht.a("new_path", "TEXT", false, 0));
                _columnsImagePrivate.put("file_size", new ht.a("file_size", "INTEGER", true, 0));
                _columnsImagePrivate.put("create_time", new ht.a("create_time", "INTEGER", true, 0));
                _columnsImagePrivate.put("tab_key", new ht.a("tab_key", "TEXT", false, 0));
                _columnsImagePrivate.put("file_type", new ht.a("file_type", "INTEGER", false, 0));
                final HashSet<ht.b> _foreignKeysImagePrivate = new HashSet<ht.b>(0);
                final HashSet<ht.d> _indicesImagePrivate = new HashSet<ht.d>(0);
                final ht _infoImagePrivate = new ht("image_private", _columnsImagePrivate, _foreignKeysImagePrivate, _indicesImagePrivate);
                final ht _existingImagePrivate = ht.a(db, "image_private");
                if (! _infoImagePrivate.equals(_existingImagePrivate)) {
                    throw new IllegalStateException("Migration didn't properly handle image_private(com.miletix.filesgo.ui.cleaner.image.pri.db.ImagePrivate).\n"
                            + " Expected:\n" + _infoImagePrivate + "\n"
                            + " Found:\n" + _existingImagePrivate);
                }
            }

            @Override
            public void g(hv db) {
            }
        }, "82888c123c1888b306113506b12dcc23", "0b632d2125bf71c1fc35f7bd8649edcc");
        final hw.b _sqliteConfig = hw.b.a(config.context)
                .a(config.name)
                .a(sqLiteOpenHelper).a();
        final hw _helper = config.sqliteOpenHelperFactory.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker c() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only image_private is tracked, with no shadow or view tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "image_private");
    }

    @Override
    public ImagePrivateDao getImagePrivateDao() {
        // Unsynchronized fast path relies on the volatile field; the lock is taken only until the
        // first DAO exists.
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
