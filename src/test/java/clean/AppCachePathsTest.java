package clean;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AppCachePathsTest {

    private static void file(String path, int size) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
    }

    @Test
    public void shortVideoCachesAreSummedPerFolder() throws Exception {
        file("Android/data/com.ss.android.ugc.aweme/cache/a/b.dat", 1_000);
        file("Android/data/com.ss.android.ugc.aweme/cache/c.dat", 2_000);
        file("gifshow/v.mp4", 3_000);
        file("DCIM/keep.jpg", 4_000);

        ScanItem result = AppCachePaths.scanAppDirCache(RuntimeEnvironment.getApplication(), null);

        assertEquals(6_000, result.totalSize);
        assertEquals(2, result.children.size());
    }
}
