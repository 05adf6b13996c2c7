package clean;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Keeps recent notification snapshots in a FIFO queue, oldest first, shared through one
 * process-wide instance.
 */
public class NotificationCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The deque's bound of 40 is looser than the trim at 30 in cacheNotification, so that path
     * never reaches it; offer on a full deque returns false rather than throwing.
     */
    Queue<NotificationSnapshot> notificationQueue = new LinkedBlockingDeque<>(40);

    /**
     * The JVM creates the instance once, when InstanceHolder is first touched by getInstance.
     */
    public static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static NotificationCache instance = new NotificationCache();
    }

    private NotificationCache() {
    }

    public static NotificationCache getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12272, new Class[0], NotificationCache.class);
        return proxy.isSupported ? (NotificationCache) proxy.result : InstanceHolder.instance;
    }

    /**
     * A null notification is ignored. Any exception while building or queuing is swallowed, so
     * nothing is queued for that notification.
     */
    public void cacheNotification(StatusBarNotification statusBarNotification) {
        if (PatchProxy.proxy(new Object[]{statusBarNotification}, this, changeQuickRedirect, false, 12269, new Class[]{StatusBarNotification.class}, Void.TYPE).isSupported || statusBarNotification == null) {
            return;
        }
        try {
            // Drop the oldest entry once the cache holds 30 snapshots
            if (this.notificationQueue.size() >= 30) {
                this.notificationQueue.poll();
            }
            // The oldest entry is already gone at this point, so a null snapshot (API below 18) or
            // an exception still shrinks the queue by one.
            NotificationSnapshot buildSnapshot = buildSnapshot(statusBarNotification);
            if (buildSnapshot != null) {
                this.notificationQueue.offer(buildSnapshot);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Returns null for null input or API below 18. String fields start as "" so an unavailable API
     * level leaves an empty value, but values copied from the notification or extras can still be
     * null.
     */
    private NotificationSnapshot buildSnapshot(StatusBarNotification statusBarNotification) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{statusBarNotification}, this, changeQuickRedirect, false, 12271, new Class[]{StatusBarNotification.class}, NotificationSnapshot.class);
        if (proxy.isSupported) {
            return (NotificationSnapshot) proxy.result;
        }
        if (statusBarNotification == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < 18) {
            return null;
        }
        NotificationSnapshot notificationSnapshot = new NotificationSnapshot();
        notificationSnapshot.groupKey = "";
        notificationSnapshot.key = "";
        notificationSnapshot.packageName = statusBarNotification.getPackageName();
        notificationSnapshot.tag = statusBarNotification.getTag();
        notificationSnapshot.id = statusBarNotification.getId();
        // Milliseconds to whole seconds, truncated; 90,500 ms becomes 90.
        notificationSnapshot.postTime = statusBarNotification.getPostTime() / 1000;
        notificationSnapshot.clearable = statusBarNotification.isClearable();
        notificationSnapshot.ongoing = statusBarNotification.isOngoing();
        notificationSnapshot.userId = statusBarNotification.getUserId();
        notificationSnapshot.overrideGroupKey = "";
        // 2 means the group state is unknown. From API 24 it becomes 1 for a group and 0
        // otherwise.
        notificationSnapshot.groupState = 2;
        notificationSnapshot.extras = "";
        notificationSnapshot.category = "";
        notificationSnapshot.actions = "";
        notificationSnapshot.flags = 0;
        notificationSnapshot.tickerText = "";
        notificationSnapshot.visibility = 0;
        notificationSnapshot.group = "";
        notificationSnapshot.shortcutId = "";
        notificationSnapshot.channelId = "";
        notificationSnapshot.title = "";
        notificationSnapshot.text = "";
        // Each block below only reads APIs available at its level; older devices keep the defaults
        // set above.
        if (Build.VERSION.SDK_INT >= 21) {
            notificationSnapshot.groupKey = statusBarNotification.getGroupKey();
            notificationSnapshot.key = statusBarNotification.getKey();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            notificationSnapshot.overrideGroupKey = statusBarNotification.getOverrideGroupKey();
            notificationSnapshot.groupState = statusBarNotification.isGroup() ? 1 : 0;
        }
        if (statusBarNotification.getNotification() != null) {
            Notification notification = statusBarNotification.getNotification();
            notificationSnapshot.category = notification.category;
            notificationSnapshot.flags = notification.flags;
            notificationSnapshot.visibility = notification.visibility;
            if (notification.tickerText != null) {
                notificationSnapshot.tickerText = notification.tickerText.toString();
            }
            if (Build.VERSION.SDK_INT >= 19) {
                // A null actions array is stored as the text "null".
                notificationSnapshot.actions = Arrays.toString(notification.actions);
            }
            if (Build.VERSION.SDK_INT >= 20) {
                notificationSnapshot.group = notification.getGroup();
            }
            if (Build.VERSION.SDK_INT >= 26) {
                notificationSnapshot.shortcutId = notification.getShortcutId();
                notificationSnapshot.channelId = notification.getChannelId();
            }
            Bundle extras = NotificationCompat.getExtras(notification);
            if (extras != null) {
                notificationSnapshot.extras = extras.toString();
                if (Build.VERSION.SDK_INT >= 19) {
                    // Title and text are read as CharSequence first, then by the String lookup.
                    CharSequence charSequence = extras.getCharSequence("android.title");
                    if (charSequence != null) {
                        notificationSnapshot.title = charSequence.toString();
                    } else {
                        notificationSnapshot.title = extras.getString("android.title");
                    }
                    CharSequence charSequence2 = extras.getCharSequence("android.text");
                    if (charSequence2 != null) {
                        notificationSnapshot.text = charSequence2.toString();
                    } else {
                        notificationSnapshot.text = extras.getString("android.text");
                    }
                    // Fall back to the last line of an inbox-style notification
                    if (TextUtils.isEmpty(notificationSnapshot.text)) {
                        CharSequence[] charSequenceArray = extras.getCharSequenceArray("android.textLines");
                        if (charSequenceArray != null && charSequenceArray.length > 0) {
                            // Any other CharSequence type fails the String cast. The exception is
                            // swallowed in cacheNotification, so no snapshot is queued.
                            if (charSequenceArray[charSequenceArray.length - 1] instanceof SpannableString) {
                                notificationSnapshot.text = ((SpannableString) charSequenceArray[charSequenceArray.length - 1]).toString();
                            } else {
                                notificationSnapshot.text = (String) charSequenceArray[charSequenceArray.length - 1];
                            }
                        }
                    }
                }
            }
        }
        return notificationSnapshot;
    }
}
