package com.miletix.filesgo.ui.cleaner.image.compress;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps CompressRecord to compress_info. Bind indexes 1 to 4 follow the column order of the INSERT.
 */
public final class CompressDaoImpl implements CompressDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<CompressRecord> insertAdapter;

    public CompressDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<CompressRecord>(database) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `compress_info`(`compress_date`,`file_md5`,`file_path`,`compress_file_path`) VALUES (?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, CompressRecord value) {
                statement.bindLong(1, value.compressDate);
                bindText(statement, 2, value.fileMd5);
                bindText(statement, 3, value.filePath);
                bindText(statement, 4, value.compressFilePath);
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

    public void insert(CompressRecord... records) {
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(records);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public List<CompressRecord> queryByMd5(String md5) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM compress_info WHERE file_md5 = ? order by compress_date desc", 1);
        if (md5 == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, md5);
        }
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final int _cursorIndexOfCompressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "compress_date");
            final int _cursorIndexOfFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md5");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfCompressFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "compress_file_path");
            final List<CompressRecord> _result = new ArrayList<CompressRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CompressRecord _item = new CompressRecord();
                _item.compressDate = _cursor.getLong(_cursorIndexOfCompressDate);
                _item.fileMd5 = _cursor.getString(_cursorIndexOfFileMd5);
                _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.compressFilePath = _cursor.getString(_cursorIndexOfCompressFilePath);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
