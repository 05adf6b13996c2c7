/*
 * Maps DbWeatherBean objects to rows of the DB_WEATHER_BEAN SQLite table and back. The 16 columns
 * keep one fixed order across the Properties entries, createTable, both bindValues overloads
 * (parameter = position + 1) and readEntity (cursor offset + position). The deep-load methods
 * build one cached SELECT with four LEFT JOINs to the wind, atmosphere, astronomy and warn tables.
 * Each joined row is then cut into per-table slices using the column counts of each DAO. Those
 * methods read daoSession, so they need the two-argument constructor; with the one-argument
 * constructor getSelectDeep throws NullPointerException.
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

import com.norterio.weather.domain.model.db.weather.DbAstronomyBean;
import com.norterio.weather.domain.model.db.weather.DbAtmosphereBean;
import com.norterio.weather.domain.model.db.weather.DbWarnBean;
import com.norterio.weather.domain.model.db.weather.DbWeatherBean;
import com.norterio.weather.domain.model.db.weather.DbWindBean;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "DB_WEATHER_BEAN".
*/
public class DbWeatherBeanDao extends ctk<DbWeatherBean, Long> {

    /**
     * The same name is written out literally in createTable, dropTable and getSelectDeep, so a
     * rename must change every one of those strings.
     */
    public static final String TABLENAME = "DB_WEATHER_BEAN";

    /**
     * Properties of entity DbWeatherBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The leading number of each entry equals the column's position in createTable and the
         * offset that readEntity adds; only Id passes true and maps to the "_id" column.
         */
        public final static ctq Id = new ctq(0, Long.class, "id", true, "_id");
        public final static ctq Atmosphereid = new ctq(1, long.class, "atmosphereid", false, "ATMOSPHEREID");
        public final static ctq Astronomyid = new ctq(2, long.class, "astronomyid", false, "ASTRONOMYID");
        public final static ctq Warnid = new ctq(3, long.class, "warnid", false, "WARNID");
        public final static ctq Windid = new ctq(4, long.class, "windid", false, "WINDID");
        public final static ctq Temp = new ctq(5, int.class, "temp", false, "TEMP");
        public final static ctq Feels_like = new ctq(6, int.class, "feels_like", false, "FEELS_LIKE");
        public final static ctq Uv_index = new ctq(7, int.class, "uv_index", false, "UV_INDEX");
        public final static ctq Uv_desc = new ctq(8, String.class, "uv_desc", false, "UV_DESC");
        public final static ctq Max = new ctq(9, int.class, "max", false, "MAX");
        public final static ctq Min = new ctq(10, int.class, "min", false, "MIN");
        public final static ctq Code = new ctq(11, int.class, "code", false, "CODE");
        public final static ctq ConvertCode = new ctq(12, int.class, "convertCode", false, "CONVERT_CODE");
        public final static ctq Description = new ctq(13, int.class, "description", false, "DESCRIPTION");
        public final static ctq Date = new ctq(14, String.class, "date", false, "DATE");
        public final static ctq DailyDesc = new ctq(15, String.class, "dailyDesc", false, "DAILY_DESC");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity then passes null to each
     * entity, and all deep-load paths fail.
     */
    private DaoSession daoSession;

    /**
     * Holds the joined SELECT text, built on the first call to getSelectDeep and reused after
     * that.
     */
    private String selectDeep;

    public DbWeatherBeanDao(cug config) {
        super(config);
    }
    
    public DbWeatherBeanDao(cug config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(ctv db, boolean ifNotExists) {
        // Lets a caller run the create again on an existing database without an error when
        // ifNotExists is true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns filled from Java primitives are NOT NULL, while "_id" and the three String
        // columns accept NULL, matching the null checks in bindValues and readEntity.
        db.a("CREATE TABLE " + constraint + "\"DB_WEATHER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATMOSPHEREID\" INTEGER NOT NULL ," + // 1: atmosphereid
                "\"ASTRONOMYID\" INTEGER NOT NULL ," + // 2: astronomyid
                "\"WARNID\" INTEGER NOT NULL ," + // 3: warnid
                "\"WINDID\" INTEGER NOT NULL ," + // 4: windid
                "\"TEMP\" INTEGER NOT NULL ," + // 5: temp
                "\"FEELS_LIKE\" INTEGER NOT NULL ," + // 6: feels_like
                "\"UV_INDEX\" INTEGER NOT NULL ," + // 7: uv_index
                "\"UV_DESC\" TEXT," + // 8: uv_desc
                "\"MAX\" INTEGER NOT NULL ," + // 9: max
                "\"MIN\" INTEGER NOT NULL ," + // 10: min
                "\"CODE\" INTEGER NOT NULL ," + // 11: code
                "\"CONVERT_CODE\" INTEGER NOT NULL ," + // 12: convertCode
                "\"DESCRIPTION\" INTEGER NOT NULL ," + // 13: description
                "\"DATE\" TEXT," + // 14: date
                "\"DAILY_DESC\" TEXT);"); // 15: dailyDesc
    }

    /** Drops the underlying database table. */
    public static void dropTable(ctv db, boolean ifExists) {
        // With ifExists false, dropping a table that is not present makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_WEATHER_BEAN\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(ctx stmt, DbWeatherBean entity) {
        stmt.d();
 
        // A null id leaves parameter 1 unbound, and the rowid that SQLite assigns is later written
        // back through updateKeyAfterInsert.
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        // Uses the same index order as the SQLiteStatement overload below: column position plus
        // one, so temp (position 5) goes to index 6.
        stmt.a(2, entity.getAtmosphereid());
        stmt.a(3, entity.getAstronomyid());
        stmt.a(4, entity.getWarnid());
        stmt.a(5, entity.getWindid());
        stmt.a(6, entity.getTemp());
        stmt.a(7, entity.getFeels_like());
        stmt.a(8, entity.getUv_index());
 
        String uv_desc = entity.getUv_desc();
        if (uv_desc != null) {
            stmt.a(9, uv_desc);
        }
        stmt.a(10, entity.getMax());
        stmt.a(11, entity.getMin());
        stmt.a(12, entity.getCode());
        stmt.a(13, entity.getConvertCode());
        stmt.a(14, entity.getDescription());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.a(15, date);
        }
 
        String dailyDesc = entity.getDailyDesc();
        if (dailyDesc != null) {
            stmt.a(16, dailyDesc);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbWeatherBean entity) {
        // clearBindings resets every parameter to NULL, so the parameters skipped below for null
        // id, uv_desc, date or dailyDesc insert NULL instead of a value left over from the
        // previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAtmosphereid());
        stmt.bindLong(3, entity.getAstronomyid());
        stmt.bindLong(4, entity.getWarnid());
        stmt.bindLong(5, entity.getWindid());
        stmt.bindLong(6, entity.getTemp());
        stmt.bindLong(7, entity.getFeels_like());
        stmt.bindLong(8, entity.getUv_index());
 
        String uv_desc = entity.getUv_desc();
        if (uv_desc != null) {
            stmt.bindString(9, uv_desc);
        }
        stmt.bindLong(10, entity.getMax());
        stmt.bindLong(11, entity.getMin());
        stmt.bindLong(12, entity.getCode());
        stmt.bindLong(13, entity.getConvertCode());
        stmt.bindLong(14, entity.getDescription());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(15, date);
        }
 
        String dailyDesc = entity.getDailyDesc();
        if (dailyDesc != null) {
            stmt.bindString(16, dailyDesc);
        }
    }

    @Override
    protected final void attachEntity(DbWeatherBean entity) {
        super.attachEntity(entity);
        // Runs after the superclass handling and gives the entity this DAO's session, which is
        // null under the one-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the key be read from a cursor in which this table's columns do not start at
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbWeatherBean readEntity(Cursor cursor, int offset) {
        // Only the nullable columns are checked with isNull; the NOT NULL integer columns are read
        // directly with getLong or getInt.
        DbWeatherBean entity = new DbWeatherBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // atmosphereid
            cursor.getLong(offset + 2), // astronomyid
            cursor.getLong(offset + 3), // warnid
            cursor.getLong(offset + 4), // windid
            cursor.getInt(offset + 5), // temp
            cursor.getInt(offset + 6), // feels_like
            cursor.getInt(offset + 7), // uv_index
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // uv_desc
            cursor.getInt(offset + 9), // max
            cursor.getInt(offset + 10), // min
            cursor.getInt(offset + 11), // code
            cursor.getInt(offset + 12), // convertCode
            cursor.getInt(offset + 13), // description
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // date
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // dailyDesc
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbWeatherBean entity, int offset) {
        // Overwrites every field of an existing object, including setting id to null when the
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtmosphereid(cursor.getLong(offset + 1));
        entity.setAstronomyid(cursor.getLong(offset + 2));
        entity.setWarnid(cursor.getLong(offset + 3));
        entity.setWindid(cursor.getLong(offset + 4));
        entity.setTemp(cursor.getInt(offset + 5));
        entity.setFeels_like(cursor.getInt(offset + 6));
        entity.setUv_index(cursor.getInt(offset + 7));
        entity.setUv_desc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMax(cursor.getInt(offset + 9));
        entity.setMin(cursor.getInt(offset + 10));
        entity.setCode(cursor.getInt(offset + 11));
        entity.setConvertCode(cursor.getInt(offset + 12));
        entity.setDescription(cursor.getInt(offset + 13));
        entity.setDate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDailyDesc(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DbWeatherBean entity, long rowId) {
        // Because "_id" is declared INTEGER PRIMARY KEY, SQLite's rowid is the same value, so the
        // insert row id becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DbWeatherBean entity) {
        // A null entity gives a null key here, whereas hasKey calls getId directly on its
        // argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DbWeatherBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The column lists are added in this order: weather (T), wind (T0), atmosphere (T1),
            // astronomy (T2), warn (T3). loadCurrentDeep computes its offsets in exactly this
            // order, so changing one requires changing the other.
            cuj.a(builder, "T", getAllColumns());
            builder.append(',');
            cuj.a(builder, "T0", daoSession.getDbWindBeanDao().getAllColumns());
            builder.append(',');
            cuj.a(builder, "T1", daoSession.getDbAtmosphereBeanDao().getAllColumns());
            builder.append(',');
            cuj.a(builder, "T2", daoSession.getDbAstronomyBeanDao().getAllColumns());
            builder.append(',');
            cuj.a(builder, "T3", daoSession.getDbWarnBeanDao().getAllColumns());
            builder.append(" FROM DB_WEATHER_BEAN T");
            // LEFT JOIN keeps the weather row even when no row matches its WINDID; the join
            // columns for that table then come back NULL.
            builder.append(" LEFT JOIN DB_WIND_BEAN T0 ON T.\"WINDID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN DB_ATMOSPHERE_BEAN T1 ON T.\"ATMOSPHEREID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN DB_ASTRONOMY_BEAN T2 ON T.\"ASTRONOMYID\"=T2.\"_id\"");
            builder.append(" LEFT JOIN DB_WARN_BEAN T3 ON T.\"WARNID\"=T3.\"_id\"");
            // The trailing space lets callers append "WHERE ..." straight after the cached text,
            // as loadDeep and queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected DbWeatherBean loadCurrentDeep(Cursor cursor, boolean lock) {
        DbWeatherBean entity = loadCurrent(cursor, 0, lock);
        // Each related table's slice starts where the previous one ends. For example, if the
        // weather table contributes 16 columns and wind 5, the wind slice starts at offset 16 and
        // the atmosphere slice at 21.
        int offset = getAllColumns().length;

        DbWindBean wind = loadCurrentOther(daoSession.getDbWindBeanDao(), cursor, offset);
         // A related object is set only when loadCurrentOther returns non-null; otherwise the
         // entity keeps its current wind value.
         if(wind != null) {
            entity.setWind(wind);
        }
        offset += daoSession.getDbWindBeanDao().getAllColumns().length;

        DbAtmosphereBean atmosphere = loadCurrentOther(daoSession.getDbAtmosphereBeanDao(), cursor, offset);
         if(atmosphere != null) {
            entity.setAtmosphere(atmosphere);
        }
        offset += daoSession.getDbAtmosphereBeanDao().getAllColumns().length;

        DbAstronomyBean astronomy = loadCurrentOther(daoSession.getDbAstronomyBeanDao(), cursor, offset);
         if(astronomy != null) {
            entity.setAstronomy(astronomy);
        }
        offset += daoSession.getDbAstronomyBeanDao().getAllColumns().length;

        DbWarnBean warn = loadCurrentOther(daoSession.getDbWarnBeanDao(), cursor, offset);
         if(warn != null) {
            entity.setWarn(warn);
        }

        return entity;    
    }

    public DbWeatherBean loadDeep(Long key) {
        // A null key returns null before any query is built.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        cuj.b(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a bound string argument instead of being joined into the SQL text.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.a(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every exit path, including the null return and the exception, so the cursor
            // is always closed.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new DbWeatherBean objects. */
    public List<DbWeatherBean> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the cursor's row count; a cursor with no rows skips the loop and
        // returns an empty list.
        int count = cursor.getCount();
        List<DbWeatherBean> list = new ArrayList<DbWeatherBean>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // When identityScope is present, the b() call here is paired with a c() call on
                // both exits of the loop: before a thrown error is rethrown, and after the last
                // row.
                identityScope.b();
                identityScope.a(count);
            }
            
            boolean moveToNext;
            do {
                try {
                    // Each row is read with lock false, while loadDeep reads its single row with
                    // lock true.
                    list.add(loadCurrentDeep(cursor, false));
                    moveToNext = cursor.moveToNext();
                } catch (Throwable e) {
                if (identityScope != null) {
                    identityScope.c();
                }
                throw e;
                }
            } while (moveToNext);
            if (identityScope != null) {
                identityScope.c();
            }
        }
        // The cursor is left open for the caller to close; loadDeepAllAndCloseCursor is the
        // variant that closes it.
        return list;
    }
    
    protected List<DbWeatherBean> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The finally block closes the cursor whether the load returns normally or throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<DbWeatherBean> queryDeep(String where, String... selectionArg) {
        // where is appended directly after the SELECT and JOINs, so it must begin with its own
        // keyword, such as "WHERE". The values in selectionArg fill its placeholders, and the
        // returned cursor is closed after reading.
        Cursor cursor = db.a(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
