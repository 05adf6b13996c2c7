/*
 * Builds and runs SQLite reads. queryByInClause turns a value array into a "select ... in
 * (?,?,...)" statement and hands it, with the values, to rawQuery, which runs it on the given
 * database. getStringColumn then reads a named column from the current row of a returned cursor.
 * Each method first offers the call to PatchProxy and uses its result when the proxy reports it as
 * handled.
 */
package clean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 数据库查询相关工具函数
 */
public class DbQueryHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 生成类似于 IN 的语句，查询列值在一个列表中的记录
     */
    public static Cursor queryByInClause(SQLiteDatabase db, String table, String whereColumnName, String[] whereColumnValues) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{db, table, whereColumnName, whereColumnValues}, null,
                changeQuickRedirect, true, 11825,
                new Class[]{SQLiteDatabase.class, String.class, String.class, String[].class}, Cursor.class);
        if (proxyResult.isSupported) {
            return (Cursor) proxyResult.result;
        }
        // A null value array is treated as empty, which gives "in ()" with no arguments. Otherwise
        // one "?" is emitted per value, so three values give "in (?,?,?)", and the values are
        // bound in order as selection args rather than written into the SQL text.
        String[] args = whereColumnValues == null ? new String[0] : whereColumnValues;
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                placeholders.append(",");
            }
            placeholders.append("?");
        }
        String sql = "select * from " + table + " where " + whereColumnName + " in ("
                + placeholders
                + ") " + ";";
        return rawQuery(db, sql, args);
    }

    /**
     * 执行 SQL
     */
    public static Cursor rawQuery(SQLiteDatabase db, String sql, String[] selectionArgs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{db, sql, selectionArgs}, null, changeQuickRedirect, true,
                11827, new Class[]{SQLiteDatabase.class, String.class, String[].class}, Cursor.class);
        if (proxyResult.isSupported) {
            return (Cursor) proxyResult.result;
        }
        // A null database yields a null cursor instead of an exception, so callers must check for
        // null. A returned cursor belongs to the caller, who must close it.
        if (db == null) {
            return null;
        }
        return db.rawQuery(sql, selectionArgs);
    }

    /**
     * 获取数据行中某一列对应的值
     */
    public static String getStringColumn(Cursor cursor, String columnName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, columnName}, null, changeQuickRedirect, true, 11857,
                new Class[]{Cursor.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        int idx;
        // getColumnIndex returns -1 for an unknown column, which becomes null here. The cursor
        // must already be moved onto a row before getString is called.
        if ((idx = cursor.getColumnIndex(columnName)) >= 0) {
            return cursor.getString(idx);
        }
        return null;
    }
}
