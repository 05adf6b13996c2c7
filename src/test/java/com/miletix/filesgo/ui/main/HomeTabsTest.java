package com.miletix.filesgo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import clean.ActivityCallbacks;
import clean.BackGuideDialog;
import clean.BoostValue;
import clean.PrefUtils;
import clean.PropUtils;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.appclean.AppCleanActivity;
import com.miletix.filesgo.taskmanager.MemoryInfo;
import com.selritec.scanner.base.RubbishCleanScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.time.Duration;

/** The home screen after consent: its three tabs, the junk card, notification routing, back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void agreed() {
        PrefUtils.putBoolean(app, "key_has_agreement_splash", true);
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
    }

    private void idle(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void tabsSwitchAndTheJunkCardShowsJunkOnStorage() throws Exception {
        write("Android/data/com.some.app/cache/blob.bin", 600L * 1024 * 1024);
        // The memory in use is what is not available: 75 %, though only 20 % is free.
        File meminfo = new File(app.getCacheDir(), "meminfo");
        try (FileWriter out = new FileWriter(meminfo)) {
            out.write("MemTotal: 1000000 kB\nMemFree: 200000 kB\nMemAvailable: 250000 kB\n");
        }
        Field path = MemoryInfo.class.getDeclaredField("MEMINFO");
        path.setAccessible(true);
        path.set(null, meminfo.getPath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        main.findViewById(R.id.cl_tools_tab).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.cl_my_tab).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.cl_main_tab).performClick();
        assertEquals(0, pager.getCurrentItem());

        TextView size = main.findViewById(R.id.top_rubbish_size);
        for (int i = 0; i < 500 && !size.getText().toString().contains("600"); i++) {
            idle(1);
        }
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("600"));
        assertEquals(app.getResources().getColor(R.color.red_rubbish), size.getCurrentTextColor());
        // The second card shows the memory in use.
        ViewPager cards = main.findViewById(R.id.home_main_new_viewpager);
        View memoryCard = ((androidx.fragment.app.FragmentPagerAdapter) cards.getAdapter()).getItem(1).getView();
        assertEquals("75%", ((TextView) memoryCard.findViewById(R.id.top_rubbish_size)).getText().toString());
        path.set(null, "/proc/meminfo");
    }

    private static void write(String name, long size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
    }

    private void awaitText(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 500 && !view.getText().toString().equals(text); i++) {
            idle(1);
        }
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void eachHomeScanCountsAfreshAndACleanUpdatesTheHomeAndMyTabs() throws Exception {
        write("Android/data/com.some.app/cache/blob.bin", 99L * 1024 * 1024);
        write("Download/old.tmp", 11L * 1024 * 1024);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView size = main.findViewById(R.id.top_rubbish_size);
        awaitText(size, "110.0MB");
        // A second home scan, as after the permission dialog, and a visit to the junk scan.
        EventBus.getDefault().post(new BoostValue(1));
        final boolean[] finished = {false};
        ActivityCallbacks.getInstance().addScanListener(new ActivityCallbacks.ScanListener() {
            @Override
            public void onFinish() {
                finished[0] = true;
            }
        });
        for (int i = 0; i < 500 && !finished[0]; i++) {
            idle(1);
        }
        idle(2);
        assertEquals("110.0MB", size.getText().toString());
        main.findViewById(R.id.cl_my_tab).performClick();
        idle(2);
        main.findViewById(R.id.cl_main_tab).performClick();

        main.findViewById(R.id.top_rubbish_clean).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        RubbishCleanScanActivity junk = Robolectric.buildActivity(RubbishCleanScanActivity.class, scan).setup().get();
        View clean = junk.findViewById(R.id.rubbish_clean_btn);
        for (int i = 0; i < 500 && !clean.isEnabled(); i++) {
            idle(1);
        }
        ViewGroup rows = junk.findViewById(R.id.rubbish_category_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.category_name);
            if (name.getText().toString().equals(app.getString(R.string.item_main_cache_junk))) {
                ((CheckBox) rows.getChildAt(i).findViewById(R.id.category_check)).setChecked(false);
            }
        }
        clean.performClick();
        awaitText(size, "99.0MB");
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Download/old.tmp").exists());

        main.findViewById(R.id.cl_my_tab).performClick();
        idle(2);
        TextView cleaned = main.findViewById(R.id.tv_size);
        assertEquals("11.0MB", cleaned.getText().toString());
    }

    @Test
    public void everyButtonOfTheTabsOpensItsScreen() throws Exception {
        PropUtils.setInt(app, "app_manager.prop", "appmanager_switch", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        int[][] buttons = {
                {0, R.id.home_anti, R.id.home_fullscan, R.id.home_save_battery, R.id.home_booster_memory, R.id.top_rubbish_clean},
                {1, R.id.ll_progress, R.id.ll_app_manager, R.id.cpu, R.id.clean_image, R.id.clean_video, R.id.clean_audio,
                        R.id.clean_doc, R.id.clean_big_flie, R.id.clean_dup, R.id.wifi_safe, R.id.fun_save_power, R.id.ll_short_video},
                {2, R.id.rl_image_private, R.id.rl_image_compress, R.id.rl_image_recycle, R.id.rl_desktop_shortcuts,
                        R.id.ll_size, R.id.rl_set, R.id.rl_customer_service}};
        for (int[] tab : buttons) {
            pager.setCurrentItem(tab[0]);
            idle(2);
            View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab[0]).getView();
            // Without WeChat or a short-video app, the row holding their entries is hidden.
            if (tab[0] == 1) {
                assertEquals(View.GONE, ((View) page.findViewById(R.id.ll_short_video).getParent()).getVisibility());
                assertTrue(page.findViewById(R.id.ll_nc).isShown() && page.findViewById(R.id.ll_app_manager).isShown() && page.findViewById(R.id.fun_save_power).isShown());
            }
            for (int i = 1; i < tab.length; i++) {
                while (shadowOf(app).getNextStartedActivity() != null) {
                }
                page.findViewById(tab[i]).performClick();
                idle(1);
                assertNotNull(main.getResources().getResourceEntryName(tab[i]), shadowOf(app).getNextStartedActivity());
            }
        }
    }

    @Test
    public void theChatRowShowsWeChatOrTheShortVideoEntry() throws Exception {
        install("com.tencent.mm");
        View page = toolsTab();
        TextView weChat = page.findViewById(R.id.ll_wechat);
        assertTrue(weChat.isShown());
        assertEquals("微信文件", weChat.getText().toString());
        weChat.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AppCleanActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1016, started.getIntExtra("key_display", -1));

        install("com.ss.android.ugc.aweme");
        page = toolsTab();
        assertFalse(page.findViewById(R.id.ll_wechat).isShown());
        assertTrue(page.findViewById(R.id.ll_short_video_dou_yin).isShown() && page.findViewById(R.id.short_hot).isShown());
    }

    private void install(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private View toolsTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cl_tools_tab).performClick();
        idle(2);
        ViewPager pager = main.findViewById(R.id.viewpager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
    }

    @Test
    public void aJunkNotificationOpensTheJunkScan() {
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra("key_statistic_constants_from_source", "Notification")
                .putExtra("key_notification", 1002);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(RubbishCleanScanActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void backShowsTheRetainPopupThenTwiceSaysFarewellAndCloses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof BackGuideDialog && popup.isShowing());
        popup.dismiss();
        main.onBackPressed();
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.findViewById(R.id.bye_bye_layout).getVisibility());
        idle(20);
        assertTrue(main.isFinishing());
    }
}
