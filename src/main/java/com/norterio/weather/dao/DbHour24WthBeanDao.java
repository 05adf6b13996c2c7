/*
 * Maps DbHour24WthBean objects to the DB_HOUR24_WTH_BEAN table. It has nine columns: the nullable
 * _id key, a HOUR24WTHID long and seven NOT NULL integers, with no text columns. The bind methods
 * fill parameters 1 to 9 in Properties order, and the read methods take positions offset to
 * offset+8. _queryDbWeatherBean_Hour24_wth returns the rows with a given HOUR24WTHID. It uses a
 * query object that is built once and kept in a field.
 */
package com.norterio.weather.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import clean.ctk;
import clean.ctq;
import clean.ctv;
import clean.ctx;
import clean.cug;
import clean.cup;
import clean.cuq;

import com.norterio.weather.domain.model.db.weather.DbHour24WthBean;

import java.util.List;

/** 
 * DAO for table "DB_HOUR24_WTH_BEAN"
 */
public class DbHour24WthBeanDao extends ctk<DbHour24WthBean, Long> {

    public static final String TABLENAME = "DB_HOUR24_WTH_BEAN";

    /**
     * Properties of entity DbHour24WthBean.<br/>
     * Can be used for building queries and for referencing column names.
     */
    public static class Properties {
        public final static ctq Id = new ctq(0, Long.class, "id", true, "_id");
        /**
         * Hour24wthid is a primitive long column, the value _queryDbWeatherBean_Hour24_wth selects
         * on. IsTimeOut is an int property stored as INTEGER, not as a Java boolean.
         */
        public final static ctq Hour24wthid = new ctq(1, long.class, "hour24wthid", false, "HOUR24WTHID");
        public final static ctq Temp = new ctq(2, int.class, "temp", false, "TEMP");
        public final static ctq Code = new ctq(3, int.class, "code", false, "CODE");
        public final static ctq Prec = new ctq(4, int.class, "prec", false, "PREC");
        public final static ctq Wspd = new ctq(5, int.class, "wspd", false, "WSPD");
        public final static ctq Direction = new ctq(6, int.class, "direction", false, "DIRECTION");
        public final static ctq Hour = new ctq(7, int.class, "hour", false, "HOUR");
        public final static ctq IsTimeOut = new ctq(8, int.class, "isTimeOut", false, "IS_TIME_OUT");
    }

    /**
     * Stays null until _queryDbWeatherBean_Hour24_wth first runs; after that it is reused and
     * never replaced.
     */
    private cup<DbHour24WthBean> dbWeatherBean_Hour24_wthQuery;

    public DbHour24WthBeanDao(cug config) {
        super(config);
    }
    
    public DbHour24WthBeanDao(cug config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(ctv db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is INTEGER NOT NULL, matching the primitive fields that
        // bindValues always binds and readEntity reads without isNull checks.
        db.a("CREATE TABLE " + constraint + "\"DB_HOUR24_WTH_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HOUR24WTHID\" INTEGER NOT NULL ," + // 1: hour24wthid
                "\"TEMP\" INTEGER NOT NULL ," + // 2: temp
                "\"CODE\" INTEGER NOT NULL ," + // 3: code
                "\"PREC\" INTEGER NOT NULL ," + // 4: prec
                "\"WSPD\" INTEGER NOT NULL ," + // 5: wspd
                "\"DIRECTION\" INTEGER NOT NULL ," + // 6: direction
                "\"HOUR\" INTEGER NOT NULL ," + // 7: hour
                "\"IS_TIME_OUT\" INTEGER NOT NULL );"); // 8: isTimeOut
    }

    /** Drops the underlying database table. */
    public static void dropTable(ctv db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_HOUR24_WTH_BEAN\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(ctx stmt, DbHour24WthBean entity) {
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id.longValue());
        }
        stmt.a(2, entity.getHour24wthid());
        stmt.a(3, entity.getTemp());
        stmt.a(4, entity.getCode());
        stmt.a(5, entity.getPrec());
        stmt.a(6, entity.getWspd());
        stmt.a(7, entity.getDirection());
        stmt.a(8, entity.getHour());
        stmt.a(9, entity.getIsTimeOut());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbHour24WthBean entity) {
        // After clearing, only id can be left unbound: when it is null, parameter 1 stays NULL.
        // Parameters 2 to 9 are always set, with the int fields widened to long.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHour24wthid());
        stmt.bindLong(3, entity.getTemp());
        stmt.bindLong(4, entity.getCode());
        stmt.bindLong(5, entity.getPrec());
        stmt.bindLong(6, entity.getWspd());
        stmt.bindLong(7, entity.getDirection());
        stmt.bindLong(8, entity.getHour());
        stmt.bindLong(9, entity.getIsTimeOut());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbHour24WthBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus their Properties index. With offset 0, temp comes from
        // position 2, hour from 7 and isTimeOut from 8. Only the id column can become null.
        DbHour24WthBean entity = new DbHour24WthBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // hour24wthid
            cursor.getInt(offset + 2), // temp
            cursor.getInt(offset + 3), // code
            cursor.getInt(offset + 4), // prec
            cursor.getInt(offset + 5), // wspd
            cursor.getInt(offset + 6), // direction
            cursor.getInt(offset + 7), // hour
            cursor.getInt(offset + 8) // isTimeOut
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbHour24WthBean entity, int offset) {
        // Fills an existing entity from the same positions as the overload above, replacing all
        // nine fields including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHour24wthid(cursor.getLong(offset + 1));
        entity.setTemp(cursor.getInt(offset + 2));
        entity.setCode(cursor.getInt(offset + 3));
        entity.setPrec(cursor.getInt(offset + 4));
        entity.setWspd(cursor.getInt(offset + 5));
        entity.setDirection(cursor.getInt(offset + 6));
        entity.setHour(cursor.getInt(offset + 7));
        entity.setIsTimeOut(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DbHour24WthBean entity, long rowId) {
        // The rowId is this row's _id, because _id is an INTEGER PRIMARY KEY. It becomes the
        // entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DbHour24WthBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbHour24WthBean entity) {
        // Dereferences the entity, so a null argument fails here, unlike getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query for the entries with the given hourly weather id. */
    public List<DbHour24WthBean> _queryDbWeatherBean_Hour24_wth(long hour24wthid) {
        // The lock covers only the lazy build, so the query object is created at most once per
        // DAO. The per-call value is supplied afterwards, outside the lock.
        synchronized (this) {
            if (dbWeatherBean_Hour24_wthQuery == null) {
                cuq<DbHour24WthBean> queryBuilder = queryBuilder();
                queryBuilder.a(Properties.Hour24wthid.a(null));
                dbWeatherBean_Hour24_wthQuery = queryBuilder.a();
            }
        }
        // The hour24wthid is boxed as a Long and set at index 0 on the object returned by b(); the
        // List comes from that object's c().
        cup<DbHour24WthBean> query = dbWeatherBean_Hour24_wthQuery.b();
        query.c(0, Long.valueOf(hour24wthid));
        return query.c();
    }

}
