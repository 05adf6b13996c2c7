package com.dranetix.av.lib.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import clean.DbQueryHelper;

import com.dranetix.av.lib.bean.VirusRecord;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The local virus library: table virus (VirusRecord rows), built on first open from the shipped
 * asset av/virus_lib.tsv, and table av_cache, the verdicts keyed by AvInfo.getCacheKey.
 */
public class VirusLibrary extends SQLiteOpenHelper {
    public static final int VERSION = 1;
    private static final String ASSET = "av/virus_lib.tsv";
    private static final String[] COLUMNS = {"file_hash", "pkg_name", "signature", "virus_name", "virus_act", "desc_cn"};

    private static VirusLibrary instance;
    private final Context context;

    private VirusLibrary(Context context) {
        super(context, "av_virus_lib.db", null, VERSION);
        this.context = context;
    }

    public static synchronized VirusLibrary getInstance(Context context) {
        if (instance == null) {
            instance = new VirusLibrary(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE virus (file_hash TEXT, pkg_name TEXT, signature TEXT, virus_name TEXT, virus_act TEXT, desc_cn TEXT)");
        db.execSQL("CREATE TABLE av_cache (cache_key TEXT PRIMARY KEY, json TEXT)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(ASSET), StandardCharsets.UTF_8))) {
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\t", -1);
                if (parts.length == COLUMNS.length) {
                    insert(db, parts);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS virus");
        db.execSQL("DROP TABLE IF EXISTS av_cache");
        onCreate(db);
    }

    private static void insert(SQLiteDatabase db, String[] values) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            row.put(COLUMNS[i], TextUtils.isEmpty(values[i]) ? null : values[i]);
        }
        db.insert("virus", null, row);
    }

    /**
     * Adds a row (e.g. a cloud update); cached verdicts are dropped, since they may now be wrong.
     */
    public void addRecord(VirusRecord record) {
        SQLiteDatabase db = getWritableDatabase();
        insert(db, new String[]{record.fileHash, record.pkgName, record.signature, record.virusName, record.virusAct, record.descCn});
        db.delete("av_cache", null, null);
    }

    /**
     * The first row matching the package name, the file hash or one of the signatures.
     */
    public VirusRecord find(String packageName, String fileHash, String... signatures) {
        SQLiteDatabase db = getReadableDatabase();
        VirusRecord record = first(db, "pkg_name", packageName);
        if (record == null) {
            record = first(db, "file_hash", fileHash);
        }
        if (record == null && signatures != null) {
            for (String signature : signatures) {
                if ((record = first(db, "signature", signature)) != null) {
                    break;
                }
            }
        }
        return record;
    }

    private static VirusRecord first(SQLiteDatabase db, String column, String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        Cursor cursor = DbQueryHelper.queryByInClause(db, "virus", column, new String[]{value});
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            VirusRecord record = new VirusRecord();
            record.loadFromCursor(cursor);
            return record;
        } finally {
            cursor.close();
        }
    }

    public String getCached(String cacheKey) {
        Cursor cursor = DbQueryHelper.rawQuery(getReadableDatabase(), "select json from av_cache where cache_key = ?", new String[]{cacheKey});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public void putCached(String cacheKey, String json) {
        ContentValues row = new ContentValues();
        row.put("cache_key", cacheKey);
        row.put("json", json);
        getWritableDatabase().insertWithOnConflict("av_cache", null, row, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
