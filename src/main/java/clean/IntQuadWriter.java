/*
 * Serializes four ints into slots 0 to 3 of a FlatBuffers table on a FlatBufferBuilder the caller
 * owns and later finishes. encodeQuad starts a four-slot table, writes slot 3 first and slot 0
 * last, then closes the table and returns its offset; the per-slot writers are public for callers
 * that build the table themselves. Any of these calls yields to a PatchProxy patch when one is
 * installed.
 */
package clean;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Writes a table of four int fields in slots 0 to 3 through an FlatBufferBuilder, in the same layout
 * as IntQuadEncoder.
 */
public final class IntQuadWriter extends Table {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IntQuadWriter() {
    }

    public static int encodeQuad(FlatBufferBuilder actionSession, int v1, int v2, int v3, int v4) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{actionSession, new Integer(v1), new Integer(v2), new Integer(v3), new Integer(v4)}, null, changeQuickRedirect, true, 5559, new Class[]{FlatBufferBuilder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // With all four fields 4 bytes wide, the descending order adds no padding; it only
            // decides where each value sits in the buffer.
            actionSession.startTable(4);
            encodeFourth(actionSession, v4);
            encodeThird(actionSession, v3);
            encodeSecond(actionSession, v2);
            encodeFirst(actionSession, v1);
            return getLength(actionSession);
        }
    }

    public static void encodeFirst(FlatBufferBuilder actionSession, int v) {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5561, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // addInt skips a value equal to its default 0 unless forceDefaults is on, so encodeQuad(b,
        // 0, 0, 0, 0) produces a table with no stored fields whose readers still get four zeros.
        actionSession.addInt(0, v, 0);
    }

    public static void encodeSecond(FlatBufferBuilder actionSession, int v) {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5562, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        actionSession.addInt(1, v, 0);
    }

    public static void encodeThird(FlatBufferBuilder actionSession, int v) {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5563, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        actionSession.addInt(2, v, 0);
    }

    public static void encodeFourth(FlatBufferBuilder actionSession, int v) {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5564, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        actionSession.addInt(3, v, 0);
    }

    public static int getLength(FlatBufferBuilder actionSession) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{actionSession}, null, changeQuickRedirect, true, 5565, new Class[]{FlatBufferBuilder.class}, Integer.TYPE);
        // endTable returns the table's offset from the buffer end, not a byte length; it can be
        // passed to finish or stored as a field of an enclosing table.
        return result.isSupported ? ((Integer) result.result).intValue() : actionSession.endTable();
    }
}
