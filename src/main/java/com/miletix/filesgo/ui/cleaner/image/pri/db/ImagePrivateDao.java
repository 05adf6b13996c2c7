/*
 * Declares batch insert and delete of ImageRecycle rows plus lookups by creation time or uuid.
 */
package com.miletix.filesgo.ui.cleaner.image.pri.db;

import java.util.List;

public interface ImagePrivateDao {

    void insert(ImageRecycle... items);

    void delete(ImageRecycle... recycles);

    List<ImageRecycle> queryByCreateTime(long time);

    List<ImageRecycle> queryByUuid(String uuid);
}
