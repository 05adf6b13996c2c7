/*
 * Maps DbWeatherResultBean objects to rows of the DB_WEATHER_RESULT_BEAN table and back, and can
 * also read each result together with its linked DbWeatherBean through one joined query.
 * Properties and createTable fix fifteen columns in one order. bindValues writes an entity into a
 * statement with 1-based parameter indexes in that order, and readEntity reads a row back with
 * 0-based cursor positions counted from a given offset. The deep methods build one cached SELECT
 * that lists this table's columns first and the weather table's columns after them. Each joined
 * row is split at this DAO's column count into the result and its weather, and attachEntity hands
 * the session kept here to each entity.
 */
package com.norterio.weather.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import clean.ctk;
import clean.ctq;
import clean.ctv;
import clean.ctx;
import clean.cug;
import clean.cuj;

import com.norterio.weather.domain.model.db.weather.DbWeatherBean;
import com.norterio.weather.domain.model.db.weather.DbWeatherResultBean;

import java.util.ArrayList;
import java.util.List;

public class DbWeatherResultBeanDao extends ctk<DbWeatherResultBean, Long> {

    public static final String TABLENAME = "DB_WEATHER_RESULT_BEAN";

    /**
     * Properties of entity DbWeatherResultBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The leading number of each entry is the cursor position that readEntity reads at offset
         * plus that number, and is one less than the parameter index used in bindValues; for
         * example, CityId is read at offset + 1 and bound as parameter 2. Only Id is passed true,
         * and it is the only column that createTable declares as PRIMARY KEY.
         */
        public final static ctq Id = new ctq(0, Long.class, "id", true, "_id");
        public final static ctq CityId = new ctq(1, long.class, "cityId", false, "CITY_ID");
        public final static ctq Pubdate = new ctq(2, String.class, "pubdate", false, "PUBDATE");
        public final static ctq TimeOut = new ctq(3, String.class, "timeOut", false, "TIME_OUT");
        public final static ctq NextTime = new ctq(4, String.class, "nextTime", false, "NEXT_TIME");
        public final static ctq City = new ctq(5, String.class, "city", false, "CITY");
        public final static ctq Town = new ctq(6, String.class, "town", false, "TOWN");
        public final static ctq State = new ctq(7, String.class, "state", false, "STATE");
        public final static ctq Country = new ctq(8, String.class, "country", false, "COUNTRY");
        public final static ctq Region = new ctq(9, String.class, "region", false, "REGION");
        public final static ctq ShowSource = new ctq(10, int.class, "showSource", false, "SHOW_SOURCE");
        public final static ctq Weatherid = new ctq(11, long.class, "weatherid", false, "WEATHERID");
        public final static ctq Cncode = new ctq(12, String.class, "cncode", false, "CNCODE");
        public final static ctq CurrentTime = new ctq(13, String.class, "currentTime", false, "CURRENT_TIME");
        public final static ctq Utc = new ctq(14, String.class, "utc", false, "UTC");
    }

    /**
     * Assigned only by the two-argument constructor. attachEntity passes it to each entity, and
     * getSelectDeep and loadCurrentDeep use it to reach the weather DAO.
     */
    private DaoSession daoSession;

    /**
     * Joined SELECT text, built on the first call to getSelectDeep and reused by every later deep
     * query.
     */
    private String selectDeep;

    public DbWeatherResultBeanDao(cug config) {
        super(config);
    }

    public DbWeatherResultBeanDao(cug config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(ctv db, boolean ifNotExists) {
        // Passing true adds "IF NOT EXISTS ", so creating a table that already exists does not
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CITY_ID, SHOW_SOURCE and WEATHERID are NOT NULL because they hold primitive fields:
        // bindValues always binds them, and readEntity reads them without a null check.
        db.a("CREATE TABLE " + constraint + "\"DB_WEATHER_RESULT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY_ID\" INTEGER NOT NULL ," + // 1: cityId
                "\"PUBDATE\" TEXT," + // 2: pubdate
                "\"TIME_OUT\" TEXT," + // 3: timeOut
                "\"NEXT_TIME\" TEXT," + // 4: nextTime
                "\"CITY\" TEXT," + // 5: city
                "\"TOWN\" TEXT," + // 6: town
                "\"STATE\" TEXT," + // 7: state
                "\"COUNTRY\" TEXT," + // 8: country
                "\"REGION\" TEXT," + // 9: region
                "\"SHOW_SOURCE\" INTEGER NOT NULL ," + // 10: showSource
                "\"WEATHERID\" INTEGER NOT NULL ," + // 11: weatherid
                "\"CNCODE\" TEXT," + // 12: cncode
                "\"CURRENT_TIME\" TEXT," + // 13: currentTime
                "\"UTC\" TEXT);"); // 14: utc
    }

    /** Drops the underlying database table. */
    public static void dropTable(ctv db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_WEATHER_RESULT_BEAN\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(ctx stmt, DbWeatherResultBean entity) {
        // Uses the same parameter indexes as the SQLiteStatement overload below.
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id.longValue());
        }
        // cityId is a primitive, so it is bound unconditionally; the nullable String fields below
        // are bound only when present.
        stmt.a(2, entity.getCityId());
 
        String pubdate = entity.getPubdate();
        if (pubdate != null) {
            stmt.a(3, pubdate);
        }
 
        String timeOut = entity.getTimeOut();
        if (timeOut != null) {
            stmt.a(4, timeOut);
        }
 
        String nextTime = entity.getNextTime();
        if (nextTime != null) {
            stmt.a(5, nextTime);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.a(6, city);
        }
 
        String town = entity.getTown();
        if (town != null) {
            stmt.a(7, town);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.a(8, state);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.a(9, country);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.a(10, region);
        }
        // showSource and weatherid are always bound. weatherid is the value that the deep join
        // compares with DB_WEATHER_BEAN._id.
        stmt.a(11, entity.getShowSource());
        stmt.a(12, entity.getWeatherid());
 
        String cncode = entity.getCncode();
        if (cncode != null) {
            stmt.a(13, cncode);
        }
 
        String currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.a(14, currentTime);
        }
 
        String utc = entity.getUtc();
        if (utc != null) {
            stmt.a(15, utc);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbWeatherResultBean entity) {
        // Bindings are cleared first, so a parameter skipped below because its field is null is
        // bound as NULL and keeps no value from an earlier bind.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite generates the AUTOINCREMENT
        // key, and updateKeyAfterInsert then stores that key in the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each parameter index is the column position plus one, so CITY_ID at position 1 is
        // parameter 2.
        stmt.bindLong(2, entity.getCityId());
 
        String pubdate = entity.getPubdate();
        if (pubdate != null) {
            stmt.bindString(3, pubdate);
        }
 
        String timeOut = entity.getTimeOut();
        if (timeOut != null) {
            stmt.bindString(4, timeOut);
        }
 
        String nextTime = entity.getNextTime();
        if (nextTime != null) {
            stmt.bindString(5, nextTime);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(6, city);
        }
 
        String town = entity.getTown();
        if (town != null) {
            stmt.bindString(7, town);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(8, state);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(9, country);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(10, region);
        }
        // The int showSource is widened to long, because SQLiteStatement binds integers only as
        // long.
        stmt.bindLong(11, entity.getShowSource());
        stmt.bindLong(12, entity.getWeatherid());
 
        String cncode = entity.getCncode();
        if (cncode != null) {
            stmt.bindString(13, cncode);
        }
 
        String currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.bindString(14, currentTime);
        }
 
        String utc = entity.getUtc();
        if (utc != null) {
            stmt.bindString(15, utc);
        }
    }

    @Override
    protected final void attachEntity(DbWeatherResultBean entity) {
        super.attachEntity(entity);
        // Runs after the base attach, so the entity holds the same session this DAO uses for its
        // deep loads.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row at the offset; a NULL _id comes back as a null
        // Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbWeatherResultBean readEntity(Cursor cursor, int offset) {
        // Arguments must follow the column order, because the constructor is positional. Reading
        // relative to offset lets the same code take this entity from the start of a joined row.
        DbWeatherResultBean entity = new DbWeatherResultBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // cityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pubdate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // timeOut
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nextTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // city
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // town
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // state
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // country
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // region
            cursor.getInt(offset + 10), // showSource
            cursor.getLong(offset + 11), // weatherid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cncode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // currentTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // utc
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbWeatherResultBean entity, int offset) {
        // Refreshes an existing object in place with the same column positions as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityId(cursor.getLong(offset + 1));
        entity.setPubdate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimeOut(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNextTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCity(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTown(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setState(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCountry(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRegion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShowSource(cursor.getInt(offset + 10));
        entity.setWeatherid(cursor.getLong(offset + 11));
        entity.setCncode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCurrentTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUtc(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DbWeatherResultBean entity, long rowId) {
        // The row id that insert returns becomes the entity's id, so hasKey is true from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DbWeatherResultBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DbWeatherResultBean entity) {
        // True once an id has been assigned, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Builds "SELECT <T columns>,<T0 columns> FROM ... LEFT JOIN ..." with this table
            // aliased T and the weather table aliased T0. The trailing space lets callers append
            // "WHERE ..." directly.
            StringBuilder builder = new StringBuilder("SELECT ");
            cuj.a(builder, "T", getAllColumns());
            builder.append(',');
            cuj.a(builder, "T0", daoSession.getDbWeatherBeanDao().getAllColumns());
            builder.append(" FROM DB_WEATHER_RESULT_BEAN T");
            // A LEFT JOIN keeps results that have no matching weather row; for those rows, the T0
            // columns come back NULL.
            builder.append(" LEFT JOIN DB_WEATHER_BEAN T0 ON T.\"WEATHERID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected DbWeatherResultBean loadCurrentDeep(Cursor cursor, boolean lock) {
        // The result entity occupies the first part of the joined row, so it is read at position
        // 0.
        DbWeatherResultBean entity = loadCurrent(cursor, 0, lock);
        // Weather columns start right after this table's fifteen columns, so for this table the
        // offset is 15.
        int offset = getAllColumns().length;

        DbWeatherBean dbWeatherBean = loadCurrentOther(daoSession.getDbWeatherBeanDao(), cursor, offset);
        // The weather is set only when one was loaded, so a row without a match leaves the
        // entity's weather unchanged.
        if(dbWeatherBean != null) {
            entity.setWeather(dbWeatherBean);
        }

        return entity;    
    }

    public DbWeatherResultBean loadDeep(Long key) {
        assertSinglePk();
        // A null key returns null without running any query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        cuj.b(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string argument, not spliced into the SQL.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.a(sql, keyArray);
        
        try {
            // No rows returns null. More than one row throws; for example, two matches give
            // "Expected unique result, but count was 2".
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the empty result and the exception.
            cursor.close();
        }
    }    
    
    /** Reads all available rows from the given cursor and returns a list of new DbWeatherResultBean objects. */
    public List<DbWeatherResultBean> loadAllDeepFromCursor(Cursor cursor) {
        // The list is presized to the row count. An empty cursor skips the loop and returns an
        // empty list.
        int count = cursor.getCount();
        List<DbWeatherResultBean> list = new ArrayList<DbWeatherResultBean>(count);
        
        if (cursor.moveToFirst()) {
            // The identityScope calls are paired: the one in the finally block runs even if
            // reading a row throws.
            if (identityScope != null) {
                identityScope.b();
                identityScope.a(count);
            }
            try {
                do {
                    // Each row is loaded with lock false, unlike loadDeep, which passes true.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.c();
                }
            }
        }
        return list;
    }
    
    protected List<DbWeatherResultBean> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed after reading, even if reading fails.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<DbWeatherResultBean> queryDeep(String where, String... selectionArg) {
        // The where text is appended right after the cached SELECT, so the caller supplies the
        // keyword and uses the T or T0 aliases, as in queryDeep("WHERE T.\"CITY_ID\"=?", "5").
        Cursor cursor = db.a(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
