package clean;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Random;

/**
 * Sends a statistics event for a random sample of calls.
 */
public class SampledReporter {
    private static int sampleRate;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Random random = new Random(System.currentTimeMillis());

    public static void reportSampled(Context context, StatInfo statInfo, String str) {
        if (PatchProxy.proxy(new Object[]{context, statInfo, str}, null, changeQuickRedirect, true, 4605, new Class[]{Context.class, StatInfo.class, String.class}, Void.TYPE).isSupported || statInfo == null) {
            return;
        }
        String id = statInfo.getId();
        // nextInt(100) is 0..99 and only values up to sampleRate pass; sampleRate 9 lets about 10
        // in 100 through. A null info or empty id sends nothing.
        if (TextUtils.isEmpty(id) || random.nextInt(100) > sampleRate) {
            return;
        }
        org.shumeng.b.a("id", id);
        org.shumeng.b.a(context, str, String.valueOf(statInfo.getType()), id, new org.shumeng.a() {
            public static ChangeQuickRedirect changeQuickRedirect;
        });
    }
}
