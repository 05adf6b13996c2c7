package com.miletix.filesgo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import clean.PrefUtils;

import com.miletix.filesgo.ActivityLifecycleTracker;
import com.miletix.filesgo.ui.main.MainActivity;
import com.selritec.scanner.base.RubbishCleanScanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class NCUtilsTest {
    private static final long HOUR = 3600 * 1000L;

    @After
    public void tearDown() {
        NCUtils.getInstance().stopLoop();
    }

    private NotificationManager setUp(long backgroundFor) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrefUtils.putBoolean(app, "key_has_agreement_splash", true);
        try (FileWriter out = new FileWriter(new File(app.getFilesDir(), "nc_out_config.prop"))) {
            out.write("nc_can_clean_junk_size=1\nnc_use_memory_p=101\n");
        }
        PrefUtils.putLong(app, "key_last_scan_time", System.currentTimeMillis() - 80 * HOUR);
        PrefUtils.putLong(app, "key_app_background_time", System.currentTimeMillis() - backgroundFor);
        // Screens other tests left started don't count: the app is in the background here.
        ActivityLifecycleTracker.foregroundCount = 0;
        File junk = new File(Environment.getExternalStorageDirectory(), "Download/old.tmp");
        junk.getParentFile().mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(junk, "rw")) {
            file.setLength(2 * 1024 * 1024);
        }
        NCUtils.getInstance().scheduleCheck();
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void idle(NotificationManager manager) throws InterruptedException {
        for (int i = 0; i < 1000 && shadowOf(manager).size() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postsTheJunkReminderThatOpensTheJunkScan() throws Exception {
        NotificationManager manager = setUp(25 * HOUR);
        idle(manager);
        Notification notification = shadowOf(manager).getNotification(1002);
        assertNotNull(notification);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(1002, tap.getIntExtra("key_notification", -1));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertEquals(RubbishCleanScanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCleaningReminderSwitchGatesTheJunkReminder() throws Exception {
        SettingPrefs.setSwitchOn(RuntimeEnvironment.getApplication(), false);
        NotificationManager manager = setUp(25 * HOUR);
        idle(manager);
        assertNull(shadowOf(manager).getNotification(1002));

        SettingPrefs.setSwitchOn(RuntimeEnvironment.getApplication(), true);
        NCUtils.getInstance().scheduleCheck();
        idle(manager);
        assertNotNull(shadowOf(manager).getNotification(1002));
    }

    @Test
    public void postsNothingAfterOnlyAnHourInTheBackground() throws Exception {
        NotificationManager manager = setUp(HOUR);
        idle(manager);
        assertNull(shadowOf(manager).getNotification(1002));
        assertEquals(0, shadowOf(manager).size());
    }
}
