package com.miletix.filesgo.ui.cleaner.image;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room database of the recycle bin (image_recycle.db); one process-wide instance.
 */
public abstract class ImageRecycleDatabase extends RoomDatabase {
    private static volatile ImageRecycleDatabase instance;

    public abstract ImageRecycleDao getImageRecycleDao();

    public static ImageRecycleDatabase getInstance(Context context) {
        if (instance == null) {
            if (context == null) {
                return null;
            }
            synchronized (ImageRecycleDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), ImageRecycleDatabase.class, "image_recycle.db").allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }
}
