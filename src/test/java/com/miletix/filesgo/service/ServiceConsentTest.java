package com.miletix.filesgo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import clean.PrefUtils;

import com.notification.scene.SceneManager;

import org.alex.analytics.AnalyticsSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServiceConsentTest {

    private int screenReceivers(Application app) {
        return shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_ON)).size();
    }

    /** The services wait for consent, then set up once however often AGREE arrives. */
    @Test
    public void backgroundServiceWaitsForConsentThenInitsOnce() {
        Application app = RuntimeEnvironment.getApplication();
        Intent agree = new Intent(app, BackgroundService.class).setAction("com.miletix.filesgo.service.AGREE");
        ServiceController<BackgroundService> service = Robolectric.buildService(BackgroundService.class, agree).create().startCommand(0, 1);
        assertEquals(0, screenReceivers(app));

        PrefUtils.putBoolean(app, "key_has_agreement_splash", true);
        service.startCommand(0, 2);
        service.startCommand(0, 3);
        assertEquals(1, screenReceivers(app));
    }

    /** The first process-clear request after init reaches the scene listener and runs a process scan. */
    @Test
    public void theFirstProcessClearRequestRunsAProcessScan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefUtils.putBoolean(app, "key_has_agreement_splash", true);
        Intent clear = new Intent(app, MainService.class).setAction(SceneManager.ACTION_PROCESS_CLEAR);
        Robolectric.buildService(MainService.class, clear).create().startCommand(0, 1);
        boolean scanned = false;
        for (int i = 0; i < 1000 && !scanned; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AnalyticsSdk.TAG)) {
                scanned |= item.msg.contains("ProcessScan");
            }
        }
        assertTrue(scanned);
    }
}
