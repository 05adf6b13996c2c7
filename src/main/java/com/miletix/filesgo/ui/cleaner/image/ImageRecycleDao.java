package com.miletix.filesgo.ui.cleaner.image;

import java.util.List;

public interface ImageRecycleDao {

    void insert(ImageRecycleEntry... entries);

    void delete(ImageRecycleEntry... entries);

    /**
     * Returns rows with create_time at or before time, newest first.
     */
    List<ImageRecycleEntry> getItemsBefore(long time);

    /**
     * Removes the rows whose recycled copy is at path.
     */
    void removeByPath(String path);

    List<ImageRecycleEntry> queryByPath(String path);
}
