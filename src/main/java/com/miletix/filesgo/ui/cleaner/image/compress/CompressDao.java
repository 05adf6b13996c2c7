package com.miletix.filesgo.ui.cleaner.image.compress;

import java.util.List;

public interface CompressDao {

    void insert(CompressRecord... records);

    /**
     * Returns the records of photos whose content had this MD5, newest first.
     */
    List<CompressRecord> queryByMd5(String md5);
}
