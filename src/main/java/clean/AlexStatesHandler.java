/*
 * Turns the entries of an Android Bundle into a FlatBuffers buffer. apply writes each key and the
 * string form of its value as builder strings and hands both offsets to StateCalculator.calculate,
 * keeping the offset it returns. It then passes the collected offsets through
 * StateCombiner.combine and finish before finishing the builder. getName returns a fixed label.
 */
package clean;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlexStatesHandler extends BaseStatesAction {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Bundle extras;

    public AlexStatesHandler(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public String getName() {
        return "ALEX_STATES";
    }

    @Override
    public void apply(FlatBufferBuilder session) {
        if (PatchProxy.proxy(new Object[]{session}, this, changeQuickRedirect, false, 4621, new Class[]{FlatBufferBuilder.class}, Void.TYPE).isSupported) {
            return;
        }
        // One slot per bundle entry, filled in keySet iteration order; an empty bundle yields an
        // empty array.
        int[] states = new int[extras.size()];

        int index = 0;
        for (String key : extras.keySet()) {
            // String.valueOf turns a null value into the text "null" instead of throwing.
            String valueKey = String.valueOf(extras.get(key));
            int keyFrom = session.createString(key);
            int valueFrom = session.createString(valueKey);
            states[index] = StateCalculator.calculate(session, keyFrom,
                    valueFrom);
            index++;
        }

        int statesCombine = StateCombiner.combine(session, states);
        statesCombine = StateCombiner.finish(session, statesCombine);

        session.finish(statesCombine);
    }

}
