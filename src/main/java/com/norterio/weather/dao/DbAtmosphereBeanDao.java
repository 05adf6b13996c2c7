/*
 * Maps DbAtmosphereBean objects to rows of the DB_ATMOSPHERE_BEAN table, which has three columns:
 * _id, HUMIDITY and VISIBILITY. createTable and dropTable build SQL text and pass it to the ctv
 * argument. The bindValues overloads copy an entity into statement parameters 1 to 3. readKey and
 * the readEntity overloads copy a cursor row back from positions offset to offset+2. All of these
 * use the same column order, so a new column must go in the same place in Properties, the CREATE
 * TABLE text and every bind and read method.
 */
package com.norterio.weather.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import clean.ctk;
import clean.ctq;
import clean.ctv;
import clean.ctx;
import clean.cug;

import com.norterio.weather.domain.model.db.weather.DbAtmosphereBean;

/** 
 * DAO for table "DB_ATMOSPHERE_BEAN"
 */
public class DbAtmosphereBeanDao extends ctk<DbAtmosphereBean, Long> {

    public static final String TABLENAME = "DB_ATMOSPHERE_BEAN";

    /**
     * Properties of entity DbAtmosphereBean.<br/>
     * Can be used for building queries and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument equals the column's position in the CREATE TABLE text and its
         * distance from offset in readEntity. The last argument is the SQL column name. Only Id
         * passes true and the boxed Long type, matching the one nullable key column.
         */
        public final static ctq Id = new ctq(0, Long.class, "id", true, "_id");
        public final static ctq Humidity = new ctq(1, float.class, "humidity", false, "HUMIDITY");
        public final static ctq Visibility = new ctq(2, float.class, "visibility", false, "VISIBILITY");
    }


    public DbAtmosphereBeanDao(cug config) {
        super(config);
    }
    
    public DbAtmosphereBeanDao(cug config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(ctv db, boolean ifNotExists) {
        // With ifNotExists true the text begins CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table is not an error; with false the prefix is empty.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.a("CREATE TABLE " + constraint + "\"DB_ATMOSPHERE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HUMIDITY\" REAL NOT NULL ," + // 1: humidity
                "\"VISIBILITY\" REAL NOT NULL );"); // 2: visibility
    }

    /** Drops the underlying database table. */
    public static void dropTable(ctv db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_ATMOSPHERE_BEAN\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(ctx stmt, DbAtmosphereBean entity) {
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id.longValue());
        }
        stmt.a(2, entity.getHumidity());
        stmt.a(3, entity.getVisibility());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbAtmosphereBean entity) {
        // Each parameter number is the column index plus one, because SQLite parameters start at
        // 1. Bindings are cleared first, so a null id leaves parameter 1 NULL instead of keeping
        // the previous entity's value. The float fields are widened to double for bindDouble.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getHumidity());
        stmt.bindDouble(3, entity.getVisibility());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL key apart from a stored 0 and returns null for it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbAtmosphereBean readEntity(Cursor cursor, int offset) {
        DbAtmosphereBean entity = new DbAtmosphereBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getFloat(offset + 1), // humidity
            cursor.getFloat(offset + 2) // visibility
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbAtmosphereBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHumidity(cursor.getFloat(offset + 1));
        entity.setVisibility(cursor.getFloat(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DbAtmosphereBean entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, which makes it SQLite's rowid, so the given rowId
        // is that row's _id; it is stored in the entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DbAtmosphereBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbAtmosphereBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
