/*
 * Runs a list of CleanHandlers in order, one step per call, and keeps its place in the index
 * field. Each handler gets the chain as next, so calling next.handle moves on to the following
 * handler. A handler that skips that call ends the walk.
 */
package clean;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class HandlerChain implements CleanHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Handlers run in the order add was called, and duplicates run once for each time they were
     * added.
     */
    private List<CleanHandler> handlers = new ArrayList<>();
    /**
     * The position of the next handler to run. It is shared across calls, so it carries over from
     * one dispatch to the next until reset.
     */
    private int index;

    /**
     * Returns this chain, so calls can be strung together, as in chain.add(a).add(b).
     */
    public HandlerChain add(CleanHandler handler) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{handler}, this, changeQuickRedirect, false, 20177,
                new Class[]{CleanHandler.class}, HandlerChain.class);
        if (result.isSupported) {
            return (HandlerChain) result.result;
        }
        handlers.add(handler);
        return this;
    }

    /**
     * Must be called before each new dispatch. Otherwise index still points past the handler that
     * took the last tap, and the walk starts partway through or hits the end at once.
     */
    public void reset() {
        index = 0;
    }

    @Override
    public void handle(Activity activity, HomeCard card, int position, CleanHandler next) {
        if (PatchProxy.proxy(new Object[]{activity, card, new Integer(position), next}, this, changeQuickRedirect, false,
                20178, new Class[]{Activity.class, HomeCard.class, int.class, CleanHandler.class}, void.class).isSupported) {
            return;
        }
        // When every handler has passed, the call ends with no effect. For example, with three
        // handlers, index 3 stops here.
        if (index == handlers.size()) {
            return;
        }
        CleanHandler handler = handlers.get(index);
        // The index is advanced before the call, because the handler may call back into this
        // method for the next one.
        index++;
        // the chain passes itself as next so the handler can continue with the following one
        handler.handle(activity, card, position, this);
    }
}
