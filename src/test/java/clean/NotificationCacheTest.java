package clean;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationCacheTest {

    private static StatusBarNotification posted(int id) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setTicker("ticker " + id).build();
        return new StatusBarNotification("com.example.app", "com.example.app", id, "tag", 0, 0, 0,
                notification, Process.myUserHandle(), id * 1000L);
    }

    @Test
    public void keepsTheNewestThirtyAndTrimTaskDropsTheOldest() throws Exception {
        NotificationCache cache = NotificationCache.getInstance();
        cache.notificationQueue.clear();
        cache.cacheNotification(null);
        for (int id = 1; id <= 35; id++) {
            cache.cacheNotification(posted(id));
        }
        assertEquals(30, cache.notificationQueue.size());
        NotificationSnapshot oldest = cache.notificationQueue.peek();
        assertEquals(6, oldest.id);
        assertEquals(6, oldest.postTime);
        assertEquals("ticker 6", oldest.tickerText);

        CacheTrimTask trim = new CacheTrimTask();
        trim.cache = cache;
        trim.keepCount = 10;
        trim.call();
        assertEquals(20, cache.notificationQueue.size());
        assertEquals(16, cache.notificationQueue.peek().id);
        trim.keepCount = 0;
        trim.call();
        assertEquals(0, cache.notificationQueue.size());
    }
}
