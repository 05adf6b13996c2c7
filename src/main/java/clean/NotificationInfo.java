package clean;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;

/**
 * Mutable holder for one notification's fields. Defaults are clearable true and priority 1.
 */
public class NotificationInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String category;
    public PendingIntent pendingIntent;
    public CharSequence[] textLines;
    public String groupKey = null;
    public RemoteViews contentView = null;
    public String packageName = null;
    public CharSequence tickerText = null;
    public String title = null;
    public String text = null;
    public String selfDisplayName = null;
    public boolean hasReplyExtra = false;
    public boolean clearable = true;
    public Bitmap largeIcon = null;
    public Intent intent = null;
    public Object extra = null;
    public String key = null;
    public long postTime = 0;
    public int flags = 0;
    public int importance = 0;
    public int priority = 1;
    private String cachedKey = null;

    public NotificationInfo addFlags(int i) {
        this.flags = i | this.flags;
        return this;
    }

    public void removeFlags(int i) {
        // XOR with -1 is bitwise NOT, so only the bits in i are cleared; flags 3 with i 1 gives 2.
        this.flags = (i ^ (-1)) & this.flags;
    }

    public boolean hasNoFlags() {
        return this.flags == 0;
    }

    public boolean isFlagOneSet() {
        // Each check tests a single bit, whatever other bits are set.
        return (this.flags & 1) == 1;
    }

    public boolean isFlagTwoSet() {
        return (this.flags & 2) == 2;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12273, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Covers only a subset of the fields; flags, priority, importance and largeIcon are left
        // out.
        return "NotificationInfo{package_name='" + this.packageName + "', post_time=" + this.postTime + ", ticker_text=" + this.tickerText + ", title='" + this.title + "', text='" + this.text + "', selfDisplayName='" + this.selfDisplayName + "', hasReplyExtra=" + this.hasReplyExtra + ", textLines=" + Arrays.toString(this.textLines) + ", pendingIntent=" + this.pendingIntent + ", intent=" + this.intent + ", key='" + this.key + "', groupKey='" + this.groupKey + "', contentView=" + this.contentView + '}';
    }

    public String getKey() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12274, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The built key always contains separators, so it is never empty and is built only once.
        // Later field changes do not alter it.
        if (!TextUtils.isEmpty(this.cachedKey)) {
            return this.cachedKey;
        }
        // Null parts become empty. Package "a", title "t" and every other part null give
        // "a__t____".
        this.cachedKey = nullToEmpty(this.packageName) + "_" + nullToEmpty(this.tickerText) + "_" + nullToEmpty(this.title) + "_" + nullToEmpty(this.text) + "_" + nullToEmpty(this.selfDisplayName) + "_" + nullToEmpty(this.key) + "_" + nullToEmpty(this.groupKey);
        return this.cachedKey;
    }

    public boolean isWhatsApp() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12275, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : "com.whatsapp".equals(this.packageName);
    }

    private static String nullToEmpty(CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, null, changeQuickRedirect, true, 12276, new Class[]{CharSequence.class}, String.class);
        return proxy.isSupported ? (String) proxy.result : charSequence == null ? "" : charSequence.toString();
    }
}
