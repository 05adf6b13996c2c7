/*
 * Maps DbForecastBean objects to the DB_FORECAST_BEAN table. It has eleven columns: the nullable
 * _id key, FORECASTID, two nullable text columns DAY and DATE, and eight NOT NULL integers. The
 * bind methods write an entity into parameters 1 to 11, and the read methods rebuild one from
 * cursor positions offset to offset+10, keeping the Properties order. _queryDbWeatherBean_Forecast
 * lists the rows with a given FORECASTID. It builds its query object once, stores it in a field,
 * and reuses it on every later call.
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

import com.norterio.weather.domain.model.db.weather.DbForecastBean;

import java.util.List;

/** 
 * DAO for table "DB_FORECAST_BEAN"
 */
public class DbForecastBeanDao extends ctk<DbForecastBean, Long> {

    public static final String TABLENAME = "DB_FORECAST_BEAN";

    /**
     * Properties of entity DbForecastBean.<br/>
     * Can be used for building queries and for referencing column names.
     */
    public static class Properties {
        public final static ctq Id = new ctq(0, Long.class, "id", true, "_id");
        /**
         * Forecastid is a primitive long, unlike the boxed Long of Id, so its column is NOT NULL
         * and never read as null. Text properties (Day, Date) use String and are the only nullable
         * columns besides the key.
         */
        public final static ctq Forecastid = new ctq(1, long.class, "forecastid", false, "FORECASTID");
        public final static ctq Max = new ctq(2, int.class, "max", false, "MAX");
        public final static ctq Min = new ctq(3, int.class, "min", false, "MIN");
        public final static ctq Day = new ctq(4, String.class, "day", false, "DAY");
        public final static ctq Date = new ctq(5, String.class, "date", false, "DATE");
        public final static ctq Code = new ctq(6, int.class, "code", false, "CODE");
        public final static ctq Wspd = new ctq(7, int.class, "wspd", false, "WSPD");
        public final static ctq Direction = new ctq(8, int.class, "direction", false, "DIRECTION");
        public final static ctq Daycode = new ctq(9, int.class, "daycode", false, "DAYCODE");
        public final static ctq Nightcode = new ctq(10, int.class, "nightcode", false, "NIGHTCODE");
    }

    /**
     * Null until the first _queryDbWeatherBean_Forecast call, then kept for the life of this DAO.
     */
    private cup<DbForecastBean> dbWeatherBean_ForecastQuery;

    public DbForecastBeanDao(cug config) {
        super(config);
    }
    
    public DbForecastBeanDao(cug config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(ctv db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DAY and DATE are declared without NOT NULL, so they can hold NULL. Every other non-key
        // column is NOT NULL, matching the primitive fields read without isNull checks.
        db.a("CREATE TABLE " + constraint + "\"DB_FORECAST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FORECASTID\" INTEGER NOT NULL ," + // 1: forecastid
                "\"MAX\" INTEGER NOT NULL ," + // 2: max
                "\"MIN\" INTEGER NOT NULL ," + // 3: min
                "\"DAY\" TEXT," + // 4: day
                "\"DATE\" TEXT," + // 5: date
                "\"CODE\" INTEGER NOT NULL ," + // 6: code
                "\"WSPD\" INTEGER NOT NULL ," + // 7: wspd
                "\"DIRECTION\" INTEGER NOT NULL ," + // 8: direction
                "\"DAYCODE\" INTEGER NOT NULL ," + // 9: daycode
                "\"NIGHTCODE\" INTEGER NOT NULL );"); // 10: nightcode
    }

    /** Drops the underlying database table. */
    public static void dropTable(ctv db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_FORECAST_BEAN\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(ctx stmt, DbForecastBean entity) {
        // Uses the same parameter numbering as the SQLiteStatement overload below: id at 1, then
        // columns 2 to 11 in Properties order. d() is called before anything is bound.
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id.longValue());
        }
        stmt.a(2, entity.getForecastid());
        stmt.a(3, entity.getMax());
        stmt.a(4, entity.getMin());
 
        String day = entity.getDay();
        if (day != null) {
            stmt.a(5, day);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.a(6, date);
        }
        stmt.a(7, entity.getCode());
        stmt.a(8, entity.getWspd());
        stmt.a(9, entity.getDirection());
        stmt.a(10, entity.getDaycode());
        stmt.a(11, entity.getNightcode());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbForecastBean entity) {
        // Clearing first matters here for three parameters: id, day and date are skipped when
        // null. Without the clear, they would keep values from the previous entity bound to this
        // statement. The int fields are widened to long for bindLong.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getForecastid());
        stmt.bindLong(3, entity.getMax());
        stmt.bindLong(4, entity.getMin());
 
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(5, day);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
        stmt.bindLong(7, entity.getCode());
        stmt.bindLong(8, entity.getWspd());
        stmt.bindLong(9, entity.getDirection());
        stmt.bindLong(10, entity.getDaycode());
        stmt.bindLong(11, entity.getNightcode());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbForecastBean readEntity(Cursor cursor, int offset) {
        // Each argument reads the column at offset plus its Properties index. With offset 2, id
        // comes from position 2, forecastid from 3, day from 6 and nightcode from 12. Only id, day
        // and date are checked with isNull first.
        DbForecastBean entity = new DbForecastBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // forecastid
            cursor.getInt(offset + 2), // max
            cursor.getInt(offset + 3), // min
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // day
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // date
            cursor.getInt(offset + 6), // code
            cursor.getInt(offset + 7), // wspd
            cursor.getInt(offset + 8), // direction
            cursor.getInt(offset + 9), // daycode
            cursor.getInt(offset + 10) // nightcode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbForecastBean entity, int offset) {
        // Overwrites every field of the given entity, including id, so nothing from its earlier
        // state survives. A NULL DAY or DATE becomes null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setForecastid(cursor.getLong(offset + 1));
        entity.setMax(cursor.getInt(offset + 2));
        entity.setMin(cursor.getInt(offset + 3));
        entity.setDay(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCode(cursor.getInt(offset + 6));
        entity.setWspd(cursor.getInt(offset + 7));
        entity.setDirection(cursor.getInt(offset + 8));
        entity.setDaycode(cursor.getInt(offset + 9));
        entity.setNightcode(cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DbForecastBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DbForecastBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbForecastBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query for the entries with the given forecast id. */
    public List<DbForecastBean> _queryDbWeatherBean_Forecast(long forecastid) {
        // The null check and the assignment happen under the lock on this DAO. Concurrent first
        // calls therefore build the query only once. Properties.Forecastid.a is given null here,
        // and the real forecastid is supplied per call below.
        synchronized (this) {
            if (dbWeatherBean_ForecastQuery == null) {
                cuq<DbForecastBean> queryBuilder = queryBuilder();
                queryBuilder.a(Properties.Forecastid.a(null));
                dbWeatherBean_ForecastQuery = queryBuilder.a();
            }
        }
        // Each call works on the object returned by b() from the cached query. It sets the value
        // at index 0 to the boxed forecastid and returns the List produced by c().
        cup<DbForecastBean> query = dbWeatherBean_ForecastQuery.b();
        query.c(0, Long.valueOf(forecastid));
        return query.c();
    }

}
