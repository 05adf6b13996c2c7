package com.miletix.filesgo.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import clean.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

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
}
