package clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.scanengine.clean.files.ui.listitem.RubbishItem;
import com.selritec.scanner.base.ScanRecord;
import com.selritec.scanner.base.ScannerBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ActivityCallbacksTest {

    private final Map<Integer, ActivityCallbacks.ActivityCallback> results = new HashMap<>();
    private final List<String> events = new ArrayList<>();
    private final ActivityCallbacks.ScanListener listener = new ActivityCallbacks.ScanListener() {
        @Override
        public void onScanStarted() {
            events.add("start");
        }

        @Override
        public void onProgress(String name, int percent, long size) {
            events.add("progress " + percent);
        }

        @Override
        public void onResult(ActivityCallbacks.ActivityCallback result) {
            results.put(result.type, result);
            events.add("result");
        }

        @Override
        public void onFinish() {
            events.add("finish");
        }
    };

    @After
    public void tearDown() {
        ActivityCallbacks.getInstance().removeScanListener(listener);
    }

    private static File file(String path, int size) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            byte[] data = new byte[size];
            Arrays.fill(data, (byte) path.length());
            out.write(data);
        }
        return f;
    }

    private void scan() throws Exception {
        ActivityCallbacks.getInstance().addScanListener(listener);
        ActivityCallbacks.getInstance().startScan();
        for (int i = 0; i < 1000 && !events.contains("finish"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events.contains("finish"));
    }

    private long size(int type) {
        return results.get(type).totalSize;
    }

    @Test
    public void scanFindsEachCategoryWithCountsAndSizes() throws Exception {
        File photo = file("DCIM/Camera/a.jpg", 200_000);
        file("Pictures/copy.jpg", 200_000);
        file("Pictures/meme.png", 1_000);
        file("Movies/v.mp4", 3_000);
        file("Music/s.mp3", 4_000);
        file("Documents/d.pdf", 5_000);
        file("Download/app.apk", 6_000);
        try (RandomAccessFile big = new RandomAccessFile(new File(Environment.getExternalStorageDirectory(), "Download/big.bin"), "rw")) {
            big.setLength(ActivityCallbacks.LARGE_FILE_SIZE);
        }
        file("Android/data/com.some.app/cache/c.dat", 7_000);
        file("logs/run.log", 8_000);
        file("WhatsApp/Media/WhatsApp Images/w.jpg", 9_000);
        file("tencent/MicroMsg/abc/image2/p.jpg", 10_000);
        file("tencent/MicroMsg/xlog/x.xlog", 11_000);
        file("empty.txt", 0);

        scan();

        assertEquals("start", events.get(0));
        assertTrue(events.indexOf("progress 100") < events.indexOf("result"));
        assertEquals("finish", events.get(events.size() - 1));
        assertEquals(14, results.size());
        assertEquals(5, results.get(1014).items.size());
        assertEquals(200_000 + 200_000 + 1_000 + 9_000 + 10_000, size(1014));
        assertEquals(1_000 + 9_000 + 10_000, size(1011));
        assertEquals(3_000, size(1008));
        assertEquals(4_000, size(1009));
        assertEquals(5_000, size(1015));
        assertEquals(6_000, size(1003));
        assertEquals(6_000 + ActivityCallbacks.LARGE_FILE_SIZE, size(1010));
        assertEquals(ActivityCallbacks.LARGE_FILE_SIZE, size(1006));
        assertEquals("com.some.app", results.get(1001).items.get(0).category);
        assertEquals(7_000, size(1001));
        assertEquals(8_000, size(1002));
        assertEquals(2, results.get(2001).items.size());
        assertEquals(400_000, size(2001));
        // Messaging apps come as cards of files by displayType: chat photos 131, logs 2.
        assertEquals(9_000, size(1012));
        assertEquals(131, results.get(1012).items.get(0).displayType);
        assertEquals(21_000, size(1016));
        assertEquals(2, results.get(1016).items.size());

        // Deleting two files removes them from disk and from every stored result.
        List<RubbishItem> chosen = new ArrayList<>();
        for (RubbishItem item : results.get(1014).items) {
            if (item.path.equals(photo.getPath()) || item.name.equals("p.jpg")) chosen.add(item);
        }
        assertEquals(210_000, RubbishCleanHelper.deleteItems(RuntimeEnvironment.getApplication(), chosen));
        ActivityCallbacks.getInstance().removeItems(chosen);
        assertFalse(photo.exists());
        assertEquals(3, results.get(1014).items.size());
        assertEquals(210_000, size(1014));
        assertEquals(200_000, size(2001));
        assertEquals(11_000, size(1016));
        assertEquals(1, results.get(1016).items.size());
    }

    @Test
    public void emptyStorageGivesEmptyResultsAndASecondStartJoinsTheRunningScan() throws Exception {
        ActivityCallbacks.getInstance().addScanListener(listener);
        ActivityCallbacks.getInstance().startScan();
        scan();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.stream().filter("finish"::equals).count());
        assertEquals(14, events.stream().filter("result"::equals).count());
        assertEquals(14, results.size());
        for (ActivityCallbacks.ActivityCallback r : results.values()) {
            assertEquals(0, r.totalSize);
            assertTrue(r.items.isEmpty());
        }
        // The home scan's end is recorded, which the junk reminder waits on.
        ScannerBase.init(RuntimeEnvironment.getApplication());
        assertFalse(ScanRecord.hasScanned(RuntimeEnvironment.getApplication()));
        ActivityCallbacks.notifyScanDone(new ActivityCallbacks.ResultCollector());
        assertTrue(ScanRecord.hasScanned(RuntimeEnvironment.getApplication()));
    }
}
