/*
 * Builds one FlatBuffers table of five slots: ints in slots 0 and 3, booleans in slots 1 and 2,
 * and an offset to an already finished object in slot 4. encodeMixedFlags opens the table on the
 * caller's FlatBufferBuilder, calls one writer per slot and closes the table through getLength,
 * whose result is the table's offset in the builder. Each method first asks PatchProxy whether a
 * hot patch replaces it and, if so, returns that result instead.
 */
package clean;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BoolIntWriter extends Table {
    /**
     * Read by PatchProxy on every call in this class to decide whether a patched implementation
     * takes over.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int encodeMixedFlags(FlatBufferBuilder actionSession, int value0, boolean flag1, boolean flag2, int value3, int value4)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{actionSession, new Integer(value0), new Byte(flag1 ? (byte) 1 : (byte) 0), new Byte(flag2 ? (byte) 1 : (byte) 0), new Integer(value3), new Integer(value4)}, null, changeQuickRedirect, true, 5388, new Class[]{FlatBufferBuilder.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Five slots cover indexes 0 to 4, and each writer below must use a slot under this count.
        actionSession.startTable(5);
        // Fields go in by falling size, the 4-byte offset and ints before the 1-byte booleans,
        // which keeps alignment padding low; the order changes only where the bytes sit, not which
        // slot a value is read from.
        writeInt4(actionSession, value4);
        writeInt3(actionSession, value3);
        writeInt0(actionSession, value0);
        writeFlag2(actionSession, flag2);
        writeFlag1(actionSession, flag1);
        return getLength(actionSession);
    }

    public static void writeInt0(FlatBufferBuilder actionSession, int v)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5390, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With a default of 0, the builder leaves the field out when v is 0 unless forceDefaults
        // is set, so a reader sees 0 either way.
        actionSession.addInt(0, v, 0);
    }

    public static void writeFlag1(FlatBufferBuilder actionSession, boolean flag)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5391, new Class[]{FlatBufferBuilder.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A false flag equals the default and is not stored.
        actionSession.addBoolean(1, flag, false);
    }

    public static void writeFlag2(FlatBufferBuilder actionSession, boolean flag)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5392, new Class[]{FlatBufferBuilder.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        actionSession.addBoolean(2, flag, false);
    }

    public static void writeInt3(FlatBufferBuilder actionSession, int v)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5393, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        actionSession.addInt(3, v, 0);
    }

    public static void writeInt4(FlatBufferBuilder actionSession, int v)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5394, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // v must be an offset returned earlier by this builder for an object finished before
        // startTable, because the builder rejects nested object construction.
        actionSession.addOffset(4, v, 0);
    }

    public static int getLength(FlatBufferBuilder actionSession)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{actionSession}, null, changeQuickRedirect, true, 5395, new Class[]{FlatBufferBuilder.class}, Integer.TYPE);
        // endTable writes the vtable and returns the new table's offset, not a byte length.
        return result.isSupported ? ((Integer) result.result).intValue() : actionSession.endTable();
    }
}
