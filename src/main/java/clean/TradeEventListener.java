/*
 * Receives statistics callbacks through the interfaces it implements and acts on them only while
 * AppContext.isTrackingEnabled() returns true. onEventId passes the id to PropUtils.trackEvent
 * with the stored context, and onEvent hands the event to handleTradeEvent, which sends three
 * trade ad event ids, compared without case, on to trackAdEvent. The tracking check is made on
 * every call, not cached, so a change applies from the next event.
 */
package clean;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.adoto.xrg.StatisticsListener;
import org.cloud.library.stats.EventListener;
import org.cloud.library.stats.EventReporter;

import java.util.Map;

public class TradeEventListener implements StatisticsListener, EventListener, EventReporter, org.cloud.library.CloudConfig.ConfigListener, org.cloud.library.CloudConfig.FileListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held for the listener's lifetime and used only by onEventId.
     */
    private Context context;

    public TradeEventListener(Context context) {
        this.context = context;
    }

    @Override
    public void onEnabledChanged(boolean trackable) {
        // The boolean goes into the patch call's argument array as a Byte, 1 for true and 0 for
        // false.
        if (PatchProxy.proxy(new Object[]{new Byte(trackable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21774, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AppContext.isTrackingEnabled();
    }

    @Override
    public void onEvent(String eventId, Map<String, String> xtra) {
        if (PatchProxy.proxy(new Object[]{eventId, xtra}, this, changeQuickRedirect, false, 21775, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Events arriving while tracking is off are dropped, as are ids other than the three
        // matched in handleTradeEvent.
        if (AppContext.isTrackingEnabled()) {
            handleTradeEvent(eventId, xtra);
        }
    }

    @Override
    public void onEventId(String eventId) {
        if (PatchProxy.proxy(new Object[]{eventId}, this, changeQuickRedirect, false, 21776, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!AppContext.isTrackingEnabled()) {
            return;
        }
        PropUtils.trackEvent(context, eventId);
    }

    /**
     * Forwards trade ad events to {@link #trackAdEvent}.
     */
    private void handleTradeEvent(String eventId, Map<String, String> tracker) {
        if (PatchProxy.proxy(new Object[]{eventId, tracker}, this, changeQuickRedirect, false, 21777, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Calling equalsIgnoreCase on the literals means a null eventId fails every match instead
        // of throwing.
        if ("Trade_NotifyAds".equalsIgnoreCase(eventId)
                || "g_trade_locker_v5_ad".equalsIgnoreCase(eventId)
                || "g_trade_locker_v5".equalsIgnoreCase(eventId)) {
            trackAdEvent(eventId, tracker);
        }
    }

    private void trackAdEvent(String eventId, Map<String, String> tracker) {
    }
}
