package com.miletix.filesgo.ui.cleaner.image.compress;

/**
 * One row of compress_info: a photo compressed at compressDate, known by the MD5 of its content.
 */
public class CompressRecord {

    public long compressDate;

    public String fileMd5;

    public String filePath;

    public String compressFilePath;

    public String getCompressFilePath() {
        return compressFilePath;
    }
}
