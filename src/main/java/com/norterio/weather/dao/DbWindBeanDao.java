/*
 * Maps DbWindBean objects to rows of the four-column DB_WIND_BEAN table (id, speed, direction,
 * cardinal) and back. Properties and createTable fix the column order. bindValues writes an entity
 * with 1-based parameter indexes, readEntity reads a row from a cursor offset, and
 * updateKeyAfterInsert copies an inserted row id into the entity. Unlike the weather result DAO,
 * it keeps no session and runs no joined queries.
 */
package com.norterio.weather.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import clean.ctk;
import clean.ctq;
import clean.ctv;
import clean.ctx;
import clean.cug;

import com.norterio.weather.domain.model.db.weather.DbWindBean;

public class DbWindBeanDao extends ctk<DbWindBean, Long> {

    public static final String TABLENAME = "DB_WIND_BEAN";

    /**
     * Properties of entity DbWindBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each leading number is the cursor position read at offset plus that number, and is one
         * less than the parameter index bound in bindValues; for example, Speed is read at offset
         * + 1 and bound as parameter 2.
         */
        public final static ctq Id = new ctq(0, Long.class, "id", true, "_id");
        public final static ctq Speed = new ctq(1, int.class, "speed", false, "SPEED");
        public final static ctq Direction = new ctq(2, int.class, "direction", false, "DIRECTION");
        public final static ctq Cardinal = new ctq(3, String.class, "cardinal", false, "CARDINAL");
    }


    public DbWindBeanDao(cug config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class; no field keeps it here.
     */
    public DbWindBeanDao(cug config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(ctv db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT. SPEED and DIRECTION are NOT
        // NULL because they hold primitive ints.
        db.a("CREATE TABLE " + constraint + "\"DB_WIND_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SPEED\" INTEGER NOT NULL ," + // 1: speed
                "\"DIRECTION\" INTEGER NOT NULL ," + // 2: direction
                "\"CARDINAL\" TEXT);"); // 3: cardinal
    }

    /** Drops the underlying database table. */
    public static void dropTable(ctv db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_WIND_BEAN\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(ctx stmt, DbWindBean entity) {
        // Uses the same parameter indexes as the SQLiteStatement overload below.
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id.longValue());
        }
        // speed and direction are primitives, so they are bound unconditionally; only cardinal can
        // be skipped.
        stmt.a(2, entity.getSpeed());
        stmt.a(3, entity.getDirection());
 
        String cardinal = entity.getCardinal();
        if (cardinal != null) {
            stmt.a(4, cardinal);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbWindBean entity) {
        // Clearing first means a null id or cardinal is bound as NULL, not left with a value from
        // an earlier bind.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSpeed());
        stmt.bindLong(3, entity.getDirection());
 
        String cardinal = entity.getCardinal();
        if (cardinal != null) {
            stmt.bindString(4, cardinal);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at the offset; a NULL _id gives a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbWindBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order; speed and direction are read without null
        // checks because their columns are NOT NULL.
        DbWindBean entity = new DbWindBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // speed
            cursor.getInt(offset + 2), // direction
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // cardinal
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbWindBean entity, int offset) {
        // Refreshes an existing object in place with the same positions as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSpeed(cursor.getInt(offset + 1));
        entity.setDirection(cursor.getInt(offset + 2));
        entity.setCardinal(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DbWindBean entity, long rowId) {
        // The inserted row id becomes the entity's id, so hasKey is true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DbWindBean entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DbWindBean entity) {
        // True once an id is present.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
