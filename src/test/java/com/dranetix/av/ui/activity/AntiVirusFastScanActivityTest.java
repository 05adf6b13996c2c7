package com.dranetix.av.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import clean.AppContext;
import clean.AvScannerTest;

import com.dranetix.av.R;
import com.dranetix.av.lib.service.AntivirusRtpService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AntiVirusFastScanActivityTest {
    /** The user has agreed to the privacy policy, so the consent gate lets the screens open. */
    @org.junit.Before
    public void agreeToPrivacyPolicy() {
        clean.PrefUtils.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "key_has_agreement_splash", true);
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(true, done.call());
    }

    @Test
    public void showsTheThreatOfAMatchingPackage() throws Exception {
        AvScannerTest.install(app, "com.dranetix.av.testvirus", null);
        final AntiVirusFastScanActivity activity = Robolectric.buildActivity(AntiVirusFastScanActivity.class).setup().get();
        final TextView status = activity.findViewById(R.id.tv_av_status);
        waitFor(() -> status.getText().toString().equals(app.getString(R.string.av_threats_found, 1)));
        ListView list = activity.findViewById(R.id.lv_av_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("AvTest.Android.TestVirus.a", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_av_desc)).getText().toString());
    }

    @Test
    public void reportsSafeAndGoesOnToTheResult() throws Exception {
        ActivityController<AntiVirusFastScanActivity> controller = Robolectric.buildActivity(AntiVirusFastScanActivity.class).setup();
        final AntiVirusFastScanActivity activity = controller.get();
        waitFor(() -> activity.isFinishing());
        assertEquals(app.getString(R.string.av_safe), ((TextView) activity.findViewById(R.id.tv_av_status)).getText().toString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.miletix.filesgo.ui.result.ResultCommonTransitionActivity", next.getComponent().getClassName());
        assertEquals(305, next.getIntExtra("RESULT_TYPE", -1));
    }

    @Test
    public void fullScanChecksTheApkFilesOnStorage() throws Exception {
        java.io.File apk = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download/game.apk");
        apk.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(apk)) {
            out.write("dropper".getBytes());
        }
        com.dranetix.av.lib.bean.VirusRecord row = new com.dranetix.av.lib.bean.VirusRecord();
        row.fileHash = clean.HashHelper.md5File(apk.getPath());
        row.virusName = "Trojan.Android.Dropper.c";
        com.dranetix.av.lib.helper.VirusLibrary.getInstance(app).addRecord(row);
        final AntiVirusFastScanActivity activity = Robolectric.buildActivity(AntivirusFullScanActivity.class).setup().get();
        final TextView status = activity.findViewById(R.id.tv_av_status);
        waitFor(() -> status.getText().toString().equals(app.getString(R.string.av_threats_found, 1)));
        ListView list = activity.findViewById(R.id.lv_av_list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_av_uninstall).performClick();
        assertEquals(false, apk.exists());
        waitFor(() -> activity.isFinishing());
        assertEquals(315, shadowOf(activity).getNextStartedActivity().getIntExtra("RESULT_TYPE", -1));
    }

    @Test
    public void protectionNotifiesWhenAMatchingPackageIsInstalled() throws Exception {
        Robolectric.buildService(AntivirusRtpService.class).create().startCommand(0, 1);
        AvScannerTest.install(app, "com.dranetix.av.testvirus", null);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.dranetix.av.testvirus")));
        final NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).getNotification(AntivirusRtpService.ID_THREAT) != null);
        Notification notification = shadowOf(manager).getNotification(AntivirusRtpService.ID_THREAT);
        assertNotNull(notification.contentIntent);
    }
}
