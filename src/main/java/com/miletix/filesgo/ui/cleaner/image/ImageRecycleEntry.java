package com.miletix.filesgo.ui.cleaner.image;

/**
 * One row of image_recycle: a deleted photo kept at newPath until it is restored to oldPath or
 * deleted for good.
 */
public class ImageRecycleEntry {

    public String uuid;

    public String fileName;

    public String oldPath;

    public String newPath;

    public long fileSize;

    public long createTime;

    public String tabKey;
}
