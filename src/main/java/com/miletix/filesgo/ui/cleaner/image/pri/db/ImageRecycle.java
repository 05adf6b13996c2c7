/*
 * Holds one image_private row and turns it into a RubbishItem for lists.
 */
package com.miletix.filesgo.ui.cleaner.image.pri.db;

import com.scanengine.clean.files.ui.listitem.RubbishItem;

public class ImageRecycle {

    public String uuid;

    public String oldFileName;

    public String newFileName;

    public String oldPath;

    public String newPath;

    public long fileSize;

    public long createTime;

    public String tabKey;

    /**
     * It is nullable, so a row stored without a file_type reads back as null.
     */
    public Integer fileType;

    @Override
    public String toString() {
        return "ImageRecycle{" +
                "uuId='" + uuid + '\'' +
                ", oldFileName='" + oldFileName + '\'' +
                ", newFileName='" + newFileName + '\'' +
                ", oldPath='" + oldPath + '\'' +
                ", newPath='" + newPath + '\'' +
                ", fileSize=" + fileSize +
                ", createTime=" + createTime +
                ", tabKey='" + tabKey + '\'' +
                '}';
    }

    public RubbishItem toListItem() {
        RubbishItem item = new RubbishItem();
        item.id = this.uuid;
        // The list item shows the new name and path, not the old ones.
        item.name = this.newFileName;
        item.path = this.newPath;
        item.size = this.fileSize;
        item.time = this.createTime;
        item.isPrivate = true;

        // Only a fileType of exactly 16 passes through; null or any other value, for example 3,
        // becomes type 21.
        if (this.fileType != null && this.fileType == 16) {
            item.type = 16;
        } else {
            item.type = 21;
        }
        return item;
    }
}
