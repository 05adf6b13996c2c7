package com.miletix.filesgo.ui.cleaner.image.compress;

import clean.AppContext;

import java.util.List;

/**
 * Looks up the compression record of a photo by the MD5 of its content.
 */
public class CompressRecordQuery {
    private static final CompressRecordQuery INSTANCE = new CompressRecordQuery();

    public static CompressRecordQuery getInstance() {
        return INSTANCE;
    }

    /** The newest record for this MD5, or null. */
    public CompressRecord findByMd5(String md5) {
        CompressDatabase database = CompressDatabase.getInstance(AppContext.getContext());
        if (database == null || md5 == null) {
            return null;
        }
        List<CompressRecord> records = database.getCompressDao().queryByMd5(md5);
        return records.isEmpty() ? null : records.get(0);
    }

    public void insert(CompressRecord record) {
        CompressDatabase database = CompressDatabase.getInstance(AppContext.getContext());
        if (database != null) {
            database.getCompressDao().insert(record);
        }
    }
}
