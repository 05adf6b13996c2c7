package com.miletix.filesgo.ui.cleaner.image.pri.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImagePrivateDatabaseTest {

    /** A version 1 file (no file_type) opens at version 2 with its rows kept, then round-trips. */
    @Test
    public void migratesFromVersionOneAndRoundTrips() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("private_v1.db"), null);
        v1.execSQL("CREATE TABLE `image_private` (`uuid` TEXT NOT NULL, `old_file_name` TEXT, `new_file_name` TEXT, `old_path` TEXT, `new_path` TEXT, `file_size` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `tab_key` TEXT, PRIMARY KEY(`uuid`))");
        v1.execSQL("INSERT INTO image_private VALUES ('old', 'a.jpg', 'x_a.jpg', '/p/a.jpg', '/q/x_a.jpg', 10, 100, 'All')");
        v1.setVersion(1);
        v1.close();

        final ImagePrivateDatabase db = Room.databaseBuilder(context, ImagePrivateDatabase.class, "private_v1.db")
                .addMigrations(ImagePrivateDatabase.MIGRATION_1_2).build();
        final List<?>[] found = new List<?>[2];
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                ImagePrivateDao dao = db.getImagePrivateDao();
                ImageRecycle video = new ImageRecycle();
                video.uuid = "new";
                video.newPath = "/q/y_b.mp4";
                video.createTime = 200;
                video.fileType = 16;
                dao.insert(video);
                found[0] = dao.queryByCreateTime(0);
                dao.delete(video);
                found[1] = dao.queryByUuid("new");
            }
        });
        worker.start();
        worker.join();

        List<ImageRecycle> rows = (List<ImageRecycle>) found[0];
        assertEquals(2, rows.size());
        assertEquals(16, rows.get(0).toListItem().type);
        assertEquals("old", rows.get(1).uuid);
        assertNull(rows.get(1).fileType);
        assertEquals(21, rows.get(1).toListItem().type);
        assertEquals(0, found[1].size());
    }
}
