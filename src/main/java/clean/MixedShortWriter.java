/*
 * Builds a five-slot FlatBuffers table holding shorts in slots 0 and 3 and ints in slots 1, 2 and
 * 4. encodeMixed puts each valueN parameter in slot N, writes the three ints before the two shorts
 * and returns the table's offset from getLength. The writer names do not follow slot numbers:
 * encodeSecondShort fills slot 3 and encodeFourthInt fills slot 4. Each method yields to a
 * PatchProxy patch when one is installed.
 */
package clean;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MixedShortWriter extends Table {
    /**
     * PatchProxy reads this on each call to decide whether a patch replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 写入两个 short 与三个 int 字段
     */
    public static int encodeMixed(FlatBufferBuilder session,
                           short value0, int value1, int value2,
                           short value3, int value4)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{session, new Short(value0), new Integer(value1), new Integer(value2), new Short(value3), new Integer(value4)}, null, changeQuickRedirect, true, 5587, new Class[]{FlatBufferBuilder.class, Short.TYPE, Integer.TYPE, Integer.TYPE, Short.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Five slots match indexes 0 to 4, and each is written exactly once below.
        session.startTable(5);
        // The 4-byte ints go first and the 2-byte shorts last, so the shorts pack at the end
        // without padding before an int.
        encodeFourthInt(session, value4);
        encodeThirdInt(session, value2);
        encodeSecondInt(session, value1);
        encodeSecondShort(session, value3);
        encodeFirstShort(session, value0);
        return getLength(session);
    }

    /**
     * 写入槽位 0 的 short 字段
     */
    public static void encodeFirstShort(FlatBufferBuilder session, short v)
    {
        if (PatchProxy.proxy(new Object[]{session, new Short(v)}, null, changeQuickRedirect, true, 5589, new Class[]{FlatBufferBuilder.class, Short.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Default 0 means a zero short is left out unless forceDefaults is set; readers still get
        // 0.
        session.addShort(0, v, 0);
    }

    public static void encodeSecondInt(FlatBufferBuilder session, int v)
    {
        if (PatchProxy.proxy(new Object[]{session, new Integer(v)}, null, changeQuickRedirect, true, 5590, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        session.addInt(1, v, 0);
    }

    public static void encodeThirdInt(FlatBufferBuilder session, int v)
    {
        if (PatchProxy.proxy(new Object[]{session, new Integer(v)}, null, changeQuickRedirect, true, 5591, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        session.addInt(2, v, 0);
    }

    public static void encodeSecondShort(FlatBufferBuilder session, short v)
    {
        if (PatchProxy.proxy(new Object[]{session, new Short(v)}, null, changeQuickRedirect, true, 5592, new Class[]{FlatBufferBuilder.class, Short.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Slot 3 holds encodeMixed's value3, the second short parameter.
        session.addShort(3, v, 0);
    }

    public static void encodeFourthInt(FlatBufferBuilder session, int v)
    {
        if (PatchProxy.proxy(new Object[]{session, new Integer(v)}, null, changeQuickRedirect, true, 5593, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        session.addInt(4, v, 0);
    }

    public static int getLength(FlatBufferBuilder session)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{session}, null, changeQuickRedirect, true, 5594, new Class[]{FlatBufferBuilder.class}, Integer.TYPE);
        // Returns endTable's offset for the finished table; the builder throws if no table is
        // open.
        return result.isSupported ? ((Integer) result.result).intValue() : session.endTable();
    }
}
