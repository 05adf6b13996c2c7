package com.miletix.filesgo.ui.cleaner.image;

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

/**
 * Maps ImageRecycleEntry to image_recycle. Bind indexes 1 to 7 follow the column order of the
 * INSERT.
 */
public final class ImageRecycleDaoImpl implements ImageRecycleDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<ImageRecycleEntry> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<ImageRecycleEntry> deleteAdapter;
    private final SharedSQLiteStatement removeByPathStatement;

    public ImageRecycleDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ImageRecycleEntry>(database) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `image_recycle`(`uuid`,`file_name`,`old_path`,`new_path`,`file_size`,`create_time`,`tab_key`) VALUES (?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, ImageRecycleEntry value) {
                bindText(statement, 1, value.uuid);
                bindText(statement, 2, value.fileName);
                bindText(statement, 3, value.oldPath);
                bindText(statement, 4, value.newPath);
                statement.bindLong(5, value.fileSize);
                statement.bindLong(6, value.createTime);
                bindText(statement, 7, value.tabKey);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ImageRecycleEntry>(database) {
            public String createQuery() {
                return "DELETE FROM `image_recycle` WHERE `uuid` = ?";
            }

            public void bind(SupportSQLiteStatement statement, ImageRecycleEntry value) {
                bindText(statement, 1, value.uuid);
            }
        };
        this.removeByPathStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM image_recycle WHERE new_path = ?";
            }
        };
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public void insert(ImageRecycleEntry... entries) {
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(entries);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public void delete(ImageRecycleEntry... entries) {
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handleMultiple(entries);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public void removeByPath(String path) {
        SupportSQLiteStatement statement = this.removeByPathStatement.acquire();
        bindText(statement, 1, path);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.removeByPathStatement.release(statement);
        }
    }

    public List<ImageRecycleEntry> getItemsBefore(long time) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image_recycle WHERE create_time <= ? order by create_time desc", 1);
        _statement.bindLong(1, time);
        return query(_statement);
    }

    public List<ImageRecycleEntry> queryByPath(String path) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image_recycle WHERE new_path = ?", 1);
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        return query(_statement);
    }

    private List<ImageRecycleEntry> query(RoomSQLiteQuery _statement) {
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfOldPath = CursorUtil.getColumnIndexOrThrow(_cursor, "old_path");
            final int _cursorIndexOfNewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "new_path");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfTabKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tab_key");
            final List<ImageRecycleEntry> _result = new ArrayList<ImageRecycleEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ImageRecycleEntry _item = new ImageRecycleEntry();
                _item.uuid = _cursor.getString(_cursorIndexOfUuid);
                _item.fileName = _cursor.getString(_cursorIndexOfFileName);
                _item.oldPath = _cursor.getString(_cursorIndexOfOldPath);
                _item.newPath = _cursor.getString(_cursorIndexOfNewPath);
                _item.fileSize = _cursor.getLong(_cursorIndexOfFileSize);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.tabKey = _cursor.getString(_cursorIndexOfTabKey);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
