/*
 * Provides one process-wide Room database stored in image_private.db, built lazily with
 * double-checked locking and upgraded from version 1 by adding the file_type column.
 */
package com.miletix.filesgo.ui.cleaner.image.pri.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class ImagePrivateDatabase extends RoomDatabase{

    /**
     * It is volatile so that a thread seeing a non-null value also sees the fully built database.
     */
    private static volatile ImagePrivateDatabase instance;

    public abstract ImagePrivateDao getImagePrivateDao();

    // Schema version 2 adds the file_type column
    static final Migration MIGRATION_1_2 = new Migration(1,2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE image_private  ADD COLUMN file_type INTEGER");
        }
    };

    public static ImagePrivateDatabase getInstance(Context context) {
        if (instance == null) {
            // Null is returned only while no instance exists; once the database is built, later
            // calls ignore context.
            if (context == null) {
                return null;
            }
            synchronized (ImagePrivateDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(
                            context.getApplicationContext(),
                            ImagePrivateDatabase.class,
                            "image_private.db"
                    ).addMigrations(MIGRATION_1_2)
                    .build();
                }
            }
        }
        return instance;
    }
}
