package com.miletix.filesgo.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.miletix.filesgo.db.popup.AlreadyInstallApp;
import com.miletix.filesgo.db.popup.AlreadyInstallAppDao;
import com.miletix.filesgo.db.popup.InstallAppDatabase;
import com.miletix.filesgo.ui.cleaner.image.ImageRecycleDao;
import com.miletix.filesgo.ui.cleaner.image.ImageRecycleDatabase;
import com.miletix.filesgo.ui.cleaner.image.ImageRecycleEntry;
import com.miletix.filesgo.ui.cleaner.image.compress.CompressDao;
import com.miletix.filesgo.ui.cleaner.image.compress.CompressDatabase;
import com.miletix.filesgo.ui.cleaner.image.compress.CompressRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomDatabasesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void installAppTableIsReplacedByDeleteAllThenInsert() {
        InstallAppDatabase db = InstallAppDatabase.getInstance(context);
        AlreadyInstallAppDao dao = db.installAppDao();
        dao.insert(app("a.old", "Old"));
        dao.deleteAll();
        dao.insert(app("b.pkg", "B"), app("c.pkg", "C"));
        Cursor cursor = db.getOpenHelper().getReadableDatabase()
                .query("SELECT uuid, package_name, app_name FROM already_install_app ORDER BY uuid");
        try {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertTrue(cursor.getInt(0) > 0);
            assertEquals("b.pkg", cursor.getString(1));
            cursor.moveToNext();
            assertEquals("C", cursor.getString(2));
        } finally {
            cursor.close();
        }
    }

    @Test
    public void compressRecordIsFoundByMd5() {
        CompressDao dao = CompressDatabase.getInstance(context).getCompressDao();
        CompressRecord record = new CompressRecord();
        record.compressDate = 1000L;
        record.fileMd5 = "abc";
        record.filePath = "/sdcard/DCIM/a.jpg";
        record.compressFilePath = "/sdcard/DCIM/a_c.jpg";
        dao.insert(record);
        List<CompressRecord> found = dao.queryByMd5("abc");
        assertEquals(1, found.size());
        assertEquals("/sdcard/DCIM/a_c.jpg", found.get(0).getCompressFilePath());
        assertEquals(0, dao.queryByMd5("other").size());
    }

    @Test
    public void recycleEntriesAreListedByTimeAndRemovedByPath() {
        ImageRecycleDao dao = ImageRecycleDatabase.getInstance(context).getImageRecycleDao();
        ImageRecycleEntry first = entry("1", "/r/1.jpg", 100L);
        ImageRecycleEntry second = entry("2", "/r/2.jpg", 200L);
        dao.insert(first, second);
        assertEquals(1, dao.getItemsBefore(150L).size());
        assertEquals("2", dao.getItemsBefore(300L).get(0).uuid);
        assertEquals("/orig//r/2.jpg", dao.queryByPath("/r/2.jpg").get(0).oldPath);
        dao.removeByPath("/r/2.jpg");
        dao.delete(first);
        assertEquals(0, dao.getItemsBefore(300L).size());
    }

    private static AlreadyInstallApp app(String pkg, String name) {
        AlreadyInstallApp app = new AlreadyInstallApp();
        app.packageName = pkg;
        app.appName = name;
        return app;
    }

    private static ImageRecycleEntry entry(String uuid, String path, long time) {
        ImageRecycleEntry entry = new ImageRecycleEntry();
        entry.uuid = uuid;
        entry.newPath = path;
        entry.oldPath = "/orig/" + path;
        entry.fileSize = 10L;
        entry.createTime = time;
        return entry;
    }
}
