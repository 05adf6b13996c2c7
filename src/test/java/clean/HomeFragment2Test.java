package clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.batterysave.activity.SavePowerActivity;
import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.appclean.AppCleanActivity;
import com.miletix.filesgo.ui.cleaner.appmanager.AppManagerActivity;
import com.miletix.filesgo.ui.cleaner.audioclean.AudioCleanerActivity;
import com.miletix.filesgo.ui.cleaner.docclean.DocCleanerActivity;
import com.miletix.filesgo.ui.cleaner.downloadclean.DownLoadCleanerActivity;
import com.miletix.filesgo.ui.cleaner.duplicateclean.DuplicateCleanerActivity;
import com.miletix.filesgo.ui.cleaner.image.ImageCleanerActivity;
import com.miletix.filesgo.ui.cleaner.largefiles.LargeFileActivity;
import com.miletix.filesgo.ui.cleaner.lowimageclean.LowImageActivity;
import com.miletix.filesgo.ui.ui.CpuScanActivity;
import com.miletix.filesgo.ui.cleaner.videoclean.VideoCleanerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeFragment2Test {
    /** The user has agreed to the privacy policy, so the consent gate lets the screens open. */
    @Before
    public void agreeToPrivacyPolicy() {
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "key_has_agreement_splash", true);
    }

    private ActivityController<FragmentActivity> controller;

    /** Hosts the page in a plain activity and runs its home scan to the end. */
    private RecyclerView showHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        FragmentActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment2()).commitNow();
        View bottom = activity.findViewById(com.dranetix.av.R.id.rl_home_bottom);
        for (int i = 0; i < 1000 && bottom.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, bottom.getVisibility());
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return activity.findViewById(R.id.rlv);
    }

    private static void write(File file, int size, int seed) throws Exception {
        file.getParentFile().mkdirs();
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) data[i] = (byte) (i * seed);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void filesOfEachKindGiveSizedCardsThatOpenTheirScreens() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "DCIM/Camera/a.jpg"), 5000, 3);
        write(new File(root, "Movies/b.mp4"), 20000, 5);
        write(new File(root, "Music/c.mp3"), 30000, 7);
        write(new File(root, "Documents/d.pdf"), 40000, 11);
        write(new File(root, "Download/e.apk"), 50000, 13);
        write(new File(root, "one/same.dat"), 60000, 17);
        write(new File(root, "two/same.dat"), 60000, 17);
        write(new File(root, "Facebook/cache/f.tmp"), 7000, 19);
        write(new File(root, "WhatsApp/Media/g.jpg"), 8000, 23);
        write(new File(root, "tencent/MicroMsg/cache/h.tmp"), 9000, 29);
        for (String name : new String[]{"com.facebook.katana", "com.whatsapp", "com.tencent.mm"}) {
            PackageInfo app = new PackageInfo();
            app.packageName = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        }
        try (RandomAccessFile big = new RandomAccessFile(new File(root, "big.bin"), "rw")) {
            big.setLength(ActivityCallbacks.LARGE_FILE_SIZE + 1);
        }
        RecyclerView list = showHome();

        Map<Integer, Class<?>> screens = new HashMap<>();
        screens.put(1, ImageCleanerActivity.class);
        screens.put(2, AppCleanActivity.class);
        screens.put(3, AppCleanActivity.class);
        screens.put(4, AppCleanActivity.class);
        screens.put(7, VideoCleanerActivity.class);
        screens.put(8, CpuScanActivity.class);
        screens.put(9, SavePowerActivity.class);
        screens.put(10, AudioCleanerActivity.class);
        screens.put(11, DownLoadCleanerActivity.class);
        screens.put(12, AppManagerActivity.class);
        screens.put(13, DocCleanerActivity.class);
        screens.put(14, LargeFileActivity.class);
        screens.put(15, DuplicateCleanerActivity.class);
        screens.put(16, LowImageActivity.class);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(screens.size(), adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, type);
            adapter.bindViewHolder(holder, i);
            View tap = holder.itemView;
            if (holder instanceof CommonCardHolder) {
                tap = holder.itemView.findViewById(com.dranetix.av.R.id.root);
                TextView size = holder.itemView.findViewById(R.id.home_bottom_list_item_subtitle);
                if (type != 8) assertTrue("card " + type, size.getText().toString().matches("[0-9.,]+\\s*[KMG]?B.*"));
            }
            tap.performClick();
            Intent started = shadowOf(controller.get()).getNextStartedActivity();
            assertNotNull("card " + type, started);
            assertEquals("card " + type, screens.get(type).getName(), started.getComponent().getClassName());
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void nothingFoundShowsNoCards() throws Exception {
        RecyclerView list = showHome();
        assertEquals(0, list.getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }

    /** The ads config may place an ad after every card; with no cards there is no slot to drop. */
    @Test
    public void anAdAfterEveryCardWithNoCardsShowsNoCards() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), "main_ads_config.prop"))) {
            out.write("home_top_ad_add_count=1\nhome_top_ad_protect_hour=0\n".getBytes());
        }
        RecyclerView list = showHome();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, list.getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }

    /** The shown home's scan fills the statics the result page's WhatsApp and Facebook cards read. */
    @Test
    public void homeScanFillsTheResultPageStaticsAndShowsTheStoragePage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "WhatsApp/Media/a.jpg"), 2048, 3);
        write(new File(root, "Facebook/cache/b.tmp"), 4096, 5);
        HomeFragment2.whatsAppCleaner = null;
        HomeFragment2.facebookCleaner = null;
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        for (int i = 0; i < 1000 && HomeFragment2.facebookCleaner == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(2048, HomeFragment2.whatsAppCleaner.info.totalSize);
        assertEquals(4096, HomeFragment2.facebookCleaner.info.totalSize);
        ViewPager pager = activity.findViewById(R.id.home_main_new_viewpager);
        assertTrue(((HomePagerAdapter) pager.getAdapter()).getItem(2) instanceof CleanAdFragment);
    }
}
