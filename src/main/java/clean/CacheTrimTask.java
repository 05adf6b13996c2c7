package clean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.concurrent.Callable;

/**
 * Trims the shared queue of a NotificationCache when run on an executor; always yields null.
 */
public class CacheTrimTask implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    NotificationCache cache;
    int keepCount;

    @Override
    public Object call() throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12267, new Class[0], Object.class);
        return proxy.isSupported ? proxy.result : trimQueue();
    }

    public Void trimQueue() throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12266, new Class[0], Void.class);
        if (proxy.isSupported) {
            return (Void) proxy.result;
        }
        try {
            // keepCount of zero or less, or at least the queue size, empties the queue. Otherwise
            // exactly keepCount of the oldest entries are polled: size 10 with keepCount 3 leaves
            // 7.
            if (this.keepCount <= 0 || this.keepCount >= this.cache.notificationQueue.size()) {
                Iterator<NotificationSnapshot> it = this.cache.notificationQueue.iterator();
                while (it.hasNext()) {
                    it.next();
                }
                this.cache.notificationQueue.clear();
            } else {
                for (int i = 0; i < this.keepCount; i++) {
                    this.cache.notificationQueue.poll();
                }
            }
            // Exceptions are swallowed and reported as a normal null result.
            return null;
        } catch (Exception unused) {
            return null;
        }
    }
}
