/*
 * Maps ImageRecycle objects to and from rows of the image_private table through Room statement
 * adapters and cursor reads. Each write call runs in one database transaction, so a batch either
 * commits whole or rolls back whole. Each read acquires a pooled query, binds its single argument,
 * copies every cursor row into a new ImageRecycle, and releases the cursor and query in finally.
 * The bind positions and column names used here match the table that ImagePrivateDatabase_Impl
 * creates.
 */
package com.miletix.filesgo.ui.cleaner.image.pri.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ImagePrivateDaoImpl implements ImagePrivateDao {
    private final RoomDatabase database;
    /**
     * Holds the INSERT for image_private and binds one ImageRecycle into it for each item handed
     * to insert.
     */
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    private final SharedSQLiteStatement deleteAllAdapter;

    public ImagePrivateDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ImageRecycle>(database) {
            public String createQuery() {
                // OR ABORT makes an item whose uuid already exists fail with a constraint error
                // instead of replacing the row; bind below fills the nine placeholders by
                // position.
                return "INSERT OR ABORT INTO `image_private`(`uuid`,`old_file_name`,`new_file_name`,`old_path`,`new_path`,`file_size`,`create_time`,`tab_key`,`file_type`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, ImageRecycle value) {
                // A null String field is bound as SQL NULL because bindString does not accept
                // null; uuid is NOT NULL in the table, so a null uuid makes the insert fail.
                if (value.uuid == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.uuid);
                }
                if (value.oldFileName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.oldFileName);
                }
                if (value.newFileName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.newFileName);
                }
                if (value.oldPath == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.oldPath);
                }
                if (value.newPath == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.newPath);
                }
                // fileSize and createTime are primitives, so they are always bound as numbers and
                // satisfy their NOT NULL columns; a field that was never set is stored as 0.
                statement.bindLong(6, value.fileSize);
                statement.bindLong(7, value.createTime);
                if (value.tabKey == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.tabKey);
                }
                // fileType is boxed, so null stays NULL in file_type, and a value such as 16 is
                // stored as the integer 16.
                if (value.fileType == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.fileType.intValue());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ImageRecycle>(database) {
            public String createQuery() {
                // Rows are matched on uuid alone, so this is the only field read from each passed
                // item.
                return "DELETE FROM `image_private` WHERE `uuid` = ?";
            }

            public void bind(SupportSQLiteStatement statement, ImageRecycle value) {
                // A null uuid binds NULL, and uuid = NULL is never true in SQL, so that item
                // removes nothing.
                if (value.uuid == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.uuid);
                }
            }
        };
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM image_private WHERE uuid = ?";
            }
        };
    }

    /**
     * If the adapter throws, setTransactionSuccessful() is skipped but endTransaction() still runs in finally.
     */
    public void insert(ImageRecycle... items) {
        // All items share this transaction: if the third of five inserts fails, the first two are
        // rolled back as well.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public void delete(ImageRecycle... recycles) {
        this.database.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per item and returns the number of rows removed,
            // which this method discards; an item that matches no row is skipped without error.
            this.deleteAdapter.handleMultiple(recycles);
            // Success is marked only after every delete has run; if handleMultiple throws,
            // endTransaction rolls back the earlier deletes.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns every row with create_time at or after time, newest first; with time 1000, rows at
     * 999, 1000 and 1500 give the list [1500, 1000].
     */
    public List<ImageRecycle> queryByCreateTime(long time) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image_private WHERE create_time >= ? order by create_time desc", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        // The false argument tells DBUtil not to copy the cursor into memory first, so rows are
        // read straight from SQLite.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // Column indexes are looked up by name once, before the loop, so the reads do not
            // depend on the table's column order; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfUuId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");

            final int _cursorIndexOfOldFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "old_file_name");

            final int _cursorIndexOfNewFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "new_file_name");

            final int _cursorIndexOfOldPath = CursorUtil.getColumnIndexOrThrow(_cursor, "old_path");

            final int _cursorIndexOfNewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "new_path");

            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");

            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");

            final int _cursorIndexOfTabKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tab_key");

            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");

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
                // file_type is nullable and getInt cannot report NULL, so isNull is checked first
                // to keep an absent type as null rather than a number.
                if (_cursor.isNull(_cursorIndexOfFileType)) {
                    _item.fileType = null;
                } else {
                    _item.fileType = _cursor.getInt(_cursorIndexOfFileType);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // This runs even when a lookup or read throws; after release, Room may reuse the
            // pooled _statement, so it must not be touched here.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the rows whose uuid equals the argument, at most one because uuid is the primary
     * key; a null uuid binds NULL, matches nothing and yields an empty list.
     */
    public List<ImageRecycle> queryByUuid(String uuid) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image_private WHERE uuid = ?", 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // This column mapping repeats the one in queryByCreateTime, so a schema change must be
            // applied to both loops.
            final int _cursorIndexOfUuId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");

            final int _cursorIndexOfOldFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "old_file_name");

            final int _cursorIndexOfNewFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "new_file_name");

            final int _cursorIndexOfOldPath = CursorUtil.getColumnIndexOrThrow(_cursor, "old_path");

            final int _cursorIndexOfNewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "new_path");

            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");

            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");

            final int _cursorIndexOfTabKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tab_key");

            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");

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
            _statement.release();
        }
    }
}
