package com.miletix.filesgo.ui.cleaner.image.pri.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import clean.hq;
import clean.hr;
import clean.hz;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps ImageRecycle to image_private. Bind indexes 1 to 9 follow the column order of the INSERT
 * statement and must change with it.
 */
public final class ImagePrivateDaoImpl implements ImagePrivateDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    private final SharedSQLiteStatement deleteAllAdapter;

    public ImagePrivateDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ImageRecycle>(database) {
            public String a() {
                // With OR ABORT, a record whose uuid is already stored makes the statement fail
                // instead of overwriting the row.
                return "INSERT OR ABORT INTO `image_private`(`uuid`,`old_file_name`,`new_file_name`,`old_path`,`new_path`,`file_size`,`create_time`,`tab_key`,`file_type`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            public void a(hz statement, ImageRecycle value) {
                // A null uuid is bound as NULL, and the uuid column is TEXT NOT NULL, so such a
                // record is rejected.
                if (value.uuid == null) {
                    statement.a(1);
                } else {
                    statement.a(1, value.uuid);
                }
                if (value.oldFileName == null) {
                    statement.a(2);
                } else {
                    statement.a(2, value.oldFileName);
                }
                if (value.newFileName == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.newFileName);
                }
                if (value.oldPath == null) {
                    statement.a(4);
                } else {
                    statement.a(4, value.oldPath);
                }
                if (value.newPath == null) {
                    statement.a(5);
                } else {
                    statement.a(5, value.newPath);
                }
                // Primitive longs are always bound as values, matching the NOT NULL file_size and
                // create_time columns.
                statement.a(6, value.fileSize);
                statement.a(7, value.createTime);
                if (value.tabKey == null) {
                    statement.a(8);
                } else {
                    statement.a(8, value.tabKey);
                }
                if (value.fileType == null) {
                    statement.a(9);
                } else {
                    // fileType is unboxed only after the null check.
                    statement.a(9, value.fileType.intValue());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ImageRecycle>(database) {
            public String a() {
                // Deletes match on uuid alone; every other field of the passed objects is ignored.
                return "DELETE FROM `image_private` WHERE `uuid` = ?";
            }

            public void a(hz statement, ImageRecycle value) {
                if (value.uuid == null) {
                    statement.a(1);
                } else {
                    statement.a(1, value.uuid);
                }
            }
        };
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            public String a() {
                return "DELETE FROM image_private WHERE uuid = ?";
            }
        };
    }

    /**
     * If the adapter throws, database.i() is skipped but database.g() still runs in finally.
     */
    public void insert(ImageRecycle... items) {
        this.database.f();
        try {
            this.insertAdapter.a ( items);
            this.database.i();
        } finally {
            this.database.g();
        }
    }

    public void delete(ImageRecycle... recycles) {
        this.database.f();
        try {
            this.deleteAdapter.a ( recycles);
            this.database.i();
        } finally {
            this.database.g();
        }
    }

    public List<ImageRecycle> queryByCreateTime(long time) {
        // Rows with equal create_time come back in no set order relative to each other.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image_private WHERE create_time >= ? order by create_time desc", 1);
        int _argIndex = 1;
        _statement.a(_argIndex, time);
        final Cursor _cursor = hr.a(this.database, _statement, false);
        try {
            final int _cursorIndexOfUuId = hq.a(_cursor, "uuid");

            final int _cursorIndexOfOldFileName = hq.a(_cursor, "old_file_name");

            final int _cursorIndexOfNewFileName = hq.a(_cursor, "new_file_name");

            final int _cursorIndexOfOldPath = hq.a(_cursor, "old_path");

            final int _cursorIndexOfNewPath = hq.a(_cursor, "new_path");

            final int _cursorIndexOfFileSize = hq.a(_cursor, "file_size");

            final int _cursorIndexOfCreateTime = hq.a(_cursor, "create_time");

            final int _cursorIndexOfTabKey = hq.a(_cursor, "tab_key");

            final int _cursorIndexOfFileType = hq.a(_cursor, "file_type");

            // getCount only sizes the list up front; the loop still adds exactly one item per row.
            final List<ImageRecycle> _result = new ArrayList<ImageRecycle>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ImageRecycle _item;
                _item = new ImageRecycle();
                _item.uuid = _cursor.getString(_cursorIndexOfUuId);
                _item.oldFileName = _cursor.getString(_cursorIndexOfOldFileName);
                _item.newFileName = _cursor.getString(_cursorIndexOfNewFileName);
                _item.oldPath = _cursor.getString(_cursorIndexOfOldPath);
                _item.newPath = _cursor.getString(_cursorIndexOfNewPath);
                _item.fileSize = _cursor.getLong(_cursorIndexOfFileSize);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.tabKey = _cursor.getString(_cursorIndexOfTabKey);
                // The isNull check keeps a NULL file_type as null, rather than letting getInt turn
                // it into a number.
                if (_cursor.isNull(_cursorIndexOfFileType)) {
                    _item.fileType = null;
                } else {
                    _item.fileType = _cursor.getInt(_cursorIndexOfFileType);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both calls run in finally, so the cursor is closed and the statement released even
            // when reading a row throws.
            _cursor.close();
            _statement.a();
        }
    }

    public List<ImageRecycle> queryByUuid(String uuid) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image_private WHERE uuid = ?", 1);
        int _argIndex = 1;
        // A null uuid is bound as NULL, and uuid = NULL never matches in SQL, so the result is
        // empty.
        if (uuid == null) {
            _statement.a(_argIndex);
        } else {
            _statement.a(_argIndex, uuid);
        }
        final Cursor _cursor = hr.a(this.database, _statement, false);
        try {
            final int _cursorIndexOfUuId = hq.a(_cursor, "uuid");

            final int _cursorIndexOfOldFileName = hq.a(_cursor, "old_file_name");

            final int _cursorIndexOfNewFileName = hq.a(_cursor, "new_file_name");

            final int _cursorIndexOfOldPath = hq.a(_cursor, "old_path");

            final int _cursorIndexOfNewPath = hq.a(_cursor, "new_path");

            final int _cursorIndexOfFileSize = hq.a(_cursor, "file_size");

            final int _cursorIndexOfCreateTime = hq.a(_cursor, "create_time");

            final int _cursorIndexOfTabKey = hq.a(_cursor, "tab_key");

            final int _cursorIndexOfFileType = hq.a(_cursor, "file_type");

            final List<ImageRecycle> _result = new ArrayList<ImageRecycle>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ImageRecycle _item;
                _item = new ImageRecycle();
                _item.uuid = _cursor.getString(_cursorIndexOfUuId);
                _item.oldFileName = _cursor.getString(_cursorIndexOfOldFileName);
                _item.newFileName = _cursor.getString(_cursorIndexOfNewFileName);
                _item.oldPath = _cursor.getString(_cursorIndexOfOldPath);
                _item.newPath = _cursor.getString(_cursorIndexOfNewPath);
                _item.fileSize = _cursor.getLong(_cursorIndexOfFileSize);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.tabKey = _cursor.getString(_cursorIndexOfTabKey);
                if (_cursor.isNull(_cursorIndexOfFileType)) {
                    _item.fileType = null;
                } else {
                    _item.fileType = _cursor.getInt(_cursorIndexOfFileType);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.a();
        }
    }
}
