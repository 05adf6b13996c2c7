package com.miletix.filesgo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationBarHelperTest {

    @Test
    public void showsTheToolBarWhileTheSwitchIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationBarHelper.show(app);
        Notification bar = shadowOf(manager).getNotification(NotificationBarHelper.NOTIFICATION_ID);
        assertEquals(Notification.FLAG_ONGOING_EVENT, bar.flags & Notification.FLAG_ONGOING_EVENT);
        Intent tap = shadowOf(bar.contentIntent).getSavedIntent();
        assertEquals("com.miletix.filesgo.ui.main.MainActivity", tap.getComponent().getClassName());
        assertEquals(100, tap.getIntExtra("extra_from_activity_stack_navigator", -1));

        SettingPrefs.setSwitchOn(app, false);
        NotificationBarHelper.refresh(app, -1);
        assertNull(shadowOf(manager).getNotification(NotificationBarHelper.NOTIFICATION_ID));
    }
}
