package clean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.provider.Settings;

import com.lib.notification.NotificationCollectorService;
import com.lib.notification.NotificationSdk;
import com.lib.notification.R;
import com.lib.notification.ui.NotificationCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerStateTest {

    @Test
    public void asksForAccessBeforeOpeningTheCleaner() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationCleanerState.launch(activity);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/" + NotificationCollectorService.class.getName());
        NotificationCleanerState.launch(activity);
        assertEquals(NotificationCleanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cleansTheCollectedNotificationsAndShowsTheResult() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationSdk.setActionHandler(new NotificationActionHandler(app));
        NotificationCollectorService service = Robolectric.buildService(NotificationCollectorService.class).create().get();
        ShadowNotificationListenerService shadow = Shadow.extract(service);
        for (int id = 1; id <= 2; id++) {
            shadow.addActiveNotification("com.example.chat", id, new Notification.Builder(app, "c").setContentTitle("message " + id).build());
        }
        service.onListenerConnected();
        assertEquals(2, NotificationCollectorService.getCollected().size());

        NotificationCleanActivity page = Robolectric.buildActivity(NotificationCleanActivity.class).setup().get();
        page.findViewById(R.id.btn_nc_clean).performClick();
        assertEquals(0, service.getActiveNotifications().length);
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(308, result.getIntExtra("RESULT_TYPE", -1));
        assertEquals(app.getString(R.string.string_intercepted_notice, "2"), result.getStringExtra("commontransition_bottomtitle_text"));
    }
}
