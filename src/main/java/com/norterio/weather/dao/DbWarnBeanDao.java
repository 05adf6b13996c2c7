/*
 * Maps DbWarnBean objects to the DB_WARN_BEAN table. It has eight columns: the nullable _id key,
 * integers CODE, START_HOUR and END_HOUR, and four nullable text columns TITLE, DESC, ICON_URL and
 * BG_URL. The bind methods fill parameters 1 to 8 in Properties order and skip any null id or null
 * text. The read methods rebuild an entity from cursor positions offset to offset+7 and turn SQL
 * NULL text back into null. The table has no per-parent query and no cached query state.
 */
package com.norterio.weather.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import clean.ctk;
import clean.ctq;
import clean.ctv;
import clean.ctx;
import clean.cug;

import com.norterio.weather.domain.model.db.weather.DbWarnBean;

/** 
 * DAO for table "DB_WARN_BEAN"
 */
public class DbWarnBeanDao extends ctk<DbWarnBean, Long> {

    public static final String TABLENAME = "DB_WARN_BEAN";

    /**
     * Properties of entity DbWarnBean.<br/>
     * Can be used for building queries and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 is the key column _id. The String properties are exactly the columns declared
         * without NOT NULL in createTable.
         */
        public final static ctq Id = new ctq(0, Long.class, "id", true, "_id");
        public final static ctq Code = new ctq(1, int.class, "code", false, "CODE");
        public final static ctq Title = new ctq(2, String.class, "title", false, "TITLE");
        public final static ctq Desc = new ctq(3, String.class, "desc", false, "DESC");
        public final static ctq StartHour = new ctq(4, int.class, "startHour", false, "START_HOUR");
        public final static ctq EndHour = new ctq(5, int.class, "endHour", false, "END_HOUR");
        public final static ctq IconUrl = new ctq(6, String.class, "iconUrl", false, "ICON_URL");
        public final static ctq BgUrl = new ctq(7, String.class, "bgUrl", false, "BG_URL");
    }


    public DbWarnBeanDao(cug config) {
        super(config);
    }
    
    public DbWarnBeanDao(cug config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(ctv db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DESC is quoted, like every name here. That lets it be used as a column name even though
        // DESC is an SQL keyword.
        db.a("CREATE TABLE " + constraint + "\"DB_WARN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CODE\" INTEGER NOT NULL ," + // 1: code
                "\"TITLE\" TEXT," + // 2: title
                "\"DESC\" TEXT," + // 3: desc
                "\"START_HOUR\" INTEGER NOT NULL ," + // 4: startHour
                "\"END_HOUR\" INTEGER NOT NULL ," + // 5: endHour
                "\"ICON_URL\" TEXT," + // 6: iconUrl
                "\"BG_URL\" TEXT);"); // 7: bgUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(ctv db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_WARN_BEAN\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(ctx stmt, DbWarnBean entity) {
        // Follows the SQLiteStatement overload's numbering: the key at 1, code at 2, title 3, desc
        // 4, the hours 5 and 6, and the URLs 7 and 8. d() is called first.
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id.longValue());
        }
        stmt.a(2, entity.getCode());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.a(3, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.a(4, desc);
        }
        stmt.a(5, entity.getStartHour());
        stmt.a(6, entity.getEndHour());
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.a(7, iconUrl);
        }
 
        String bgUrl = entity.getBgUrl();
        if (bgUrl != null) {
            stmt.a(8, bgUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbWarnBean entity) {
        // Five parameters may be skipped: id and the four strings when null. Because bindings are
        // cleared first, a skipped parameter is NULL rather than a leftover from the last entity.
        // A null title therefore stores NULL, not an empty string.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCode());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
        stmt.bindLong(5, entity.getStartHour());
        stmt.bindLong(6, entity.getEndHour());
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(7, iconUrl);
        }
 
        String bgUrl = entity.getBgUrl();
        if (bgUrl != null) {
            stmt.bindString(8, bgUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbWarnBean readEntity(Cursor cursor, int offset) {
        // Text columns are read only after an isNull check, so a stored NULL gives null. With
        // offset 1, title comes from position 3 and bgUrl from 8.
        DbWarnBean entity = new DbWarnBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.getInt(offset + 4), // startHour
            cursor.getInt(offset + 5), // endHour
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // iconUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // bgUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbWarnBean entity, int offset) {
        // Replaces all eight fields of the given entity. A NULL text column clears the matching
        // field to null rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStartHour(cursor.getInt(offset + 4));
        entity.setEndHour(cursor.getInt(offset + 5));
        entity.setIconUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBgUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DbWarnBean entity, long rowId) {
        // The rowId equals the new row's _id, the SQLite rowid alias, and becomes both the
        // entity's id and the return value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DbWarnBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbWarnBean entity) {
        // Reports whether an id is set. A null entity fails here, while getKey returns null for
        // one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
