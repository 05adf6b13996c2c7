/*
 * Builds a fifteen-slot FlatBuffers table: ints in slots 0 to 3, 5 to 7 and 11 to 14, an offset in
 * slot 4, longs in slots 8 and 9 and a short in slot 10. encodeAll opens the table on the caller's
 * builder, runs one writer per slot and closes it via getLength, returning the table's offset.
 * writeIntArray stands apart: it builds an int vector, must run while no table is open, and
 * returns the vector's offset. Every method defers to a PatchProxy patch when one applies.
 */
package clean;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 写入包含 int、long 与 short 字段的表
 */

public final class LongIntWriter extends Table {
    /**
     * PatchProxy looks this up on every call in the class; when it reports isSupported the method
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     写入全部 15 个字段
     */
    public static int encodeAll(FlatBufferBuilder actionSession,
                         int value0, int value1, int value2, int value3,
                         int value4, int value5, int value6, int value7,
                         long value8, long value9, short value10,
                         int value11, int value12, int value13, int value14)
    {
        // All fifteen values are boxed in parameter order, matching the Class array that describes
        // the signature.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{actionSession, new Integer(value0), new Integer(value1), new Integer(value2), new Integer(value3), new Integer(value4), new Integer(value5), new Integer(value6), new Integer(value7), new Long(value8), new Long(value9), new Short(value10), new Integer(value11), new Integer(value12), new Integer(value13), new Integer(value14)}, null, changeQuickRedirect, true, 5529, new Class[]{FlatBufferBuilder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Long.TYPE, Long.TYPE, Short.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Fifteen slots cover indexes 0 to 14, and each writer below uses a different one exactly
        // once.
        actionSession.startTable(15);

        // The 8-byte longs go first, then the 4-byte ints and offset, then the 2-byte short;
        // writing by falling size keeps alignment padding low as the builder grows the buffer
        // backwards.
        writeLong9(actionSession, value9);
        writeLong8(actionSession, value8);
        // Within each size group slots are written from highest to lowest; swapping two calls
        // moves bytes in the buffer but not which slot a reader finds them in.
        writeInt14(actionSession, value14);
        writeInt13(actionSession, value13);
        writeInt12(actionSession, value12);
        writeInt11(actionSession, value11);
        writeInt7(actionSession, value7);
        writeInt6(actionSession, value6);
        writeInt5(actionSession, value5);
        writeInt4(actionSession, value4);
        writeInt3(actionSession, value3);
        writeInt2(actionSession, value2);
        writeInt1(actionSession, value1);
        writeInt0(actionSession, value0);
        // The short comes last so no 2-byte gap is forced in front of a larger field; it still
        // belongs to slot 10.
        writeShort10(actionSession, value10);

        // The offset endTable returns is what encodeAll hands back, unless a patched getLength
        // replaces it.
        return getLength(actionSession);
    }

    /**
     * 写入槽位 0 的 int 字段
     */
    public static void writeInt0(FlatBufferBuilder actionSession, int v)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5531, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // As with every int writer here, a value of 0 matches the default and is dropped unless
        // forceDefaults is enabled; readers then get 0 from the vtable.
        actionSession.addInt(0, v, 0);
    }

    /**
     * 写入槽位 1 的 int 字段
     */
    public static void writeInt1(FlatBufferBuilder actionSession, int v)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5532, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        actionSession.addInt(1, v, 0);
    }

    /**
     * 写入槽位 2 的 int 字段
     */
    public static void writeInt2(FlatBufferBuilder actionSession, int v)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5533, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        actionSession.addInt(2, v, 0);
    }

    /**
     * 写入槽位 3 的 int 字段
     */
    public static void writeInt3(FlatBufferBuilder actionSession, int v)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5534, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        actionSession.addInt(3, v, 0);
    }

    /**
     * 写入槽位 4 的偏移字段
     */
    public static void writeInt4(FlatBufferBuilder actionSession, int v)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5535, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // v must be an offset returned by this builder for an object completed before startTable;
        // addOffset stores it relative to the field's own position.
        actionSession.addOffset(4, v, 0);
    }

    /**
     * 写入槽位 5 的 int 字段
     */
    public static void writeInt5(FlatBufferBuilder actionSession, int v)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5536, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        actionSession.addInt(5, v, 0);
    }

    /**
     * 写入槽位 6 的 int 字段
     */
    public static void writeInt6(FlatBufferBuilder actionSession, int v)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5537, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        actionSession.addInt(6, v, 0);
    }

    /**
     * 写入槽位 7 的 int 字段
     */
    public static void writeInt7(FlatBufferBuilder actionSession, int v)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5538, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        actionSession.addInt(7, v, 0);
    }

    /**
     * 写入槽位 8 的 long 字段
     */
    public static void writeLong8(FlatBufferBuilder actionSession, long v)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Long(v)}, null, changeQuickRedirect, true, 5539, new Class[]{FlatBufferBuilder.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The default is 0L, so a zero long is not stored; a non-zero value is aligned to 8 bytes
        // before it is written.
        actionSession.addLong(8, v, 0L);
    }

    /**
     * 写入槽位 9 的 long 字段
     */
    public static void writeLong9(FlatBufferBuilder actionSession, long v)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Long(v)}, null, changeQuickRedirect, true, 5540, new Class[]{FlatBufferBuilder.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        actionSession.addLong(9, v, 0L);
    }

    /**
     * 写入槽位 10 的 short 字段
     */
    public static void writeShort10(FlatBufferBuilder actionSession, short v)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Short(v)}, null, changeQuickRedirect, true, 5541, new Class[]{FlatBufferBuilder.class, Short.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A short of 0 is omitted; a non-zero value takes 2 bytes aligned to 2.
        actionSession.addShort(10, v, 0);
    }

    /**
     * 写入槽位 11 的 int 字段
     */
    public static void writeInt11(FlatBufferBuilder actionSession, int v)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5542, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        actionSession.addInt(11, v, 0);
    }

    /**
     写入一个int数组，元素从后往前写入
     */
    public static int writeIntArray(FlatBufferBuilder actionSession, int[] content)
    {
        // Passing null, when no patch applies, throws NullPointerException at content.length
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{actionSession, content}, null, changeQuickRedirect, true, 5543, new Class[]{FlatBufferBuilder.class, int[].class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Element size 4 and alignment 4 reserve room for all ints up front; an empty array yields
        // a zero-length vector and the loop does not run.
        actionSession.startVector(4, content.length, 4);
        // The builder grows toward lower addresses, so putting the last element first leaves
        // content[0] at the vector's start: {1, 2, 3} is put as 3, 2, 1 and read back as 1, 2, 3.
        for (int i = content.length - 1; i >= 0; --i) {
            actionSession.putInt(content[i]);
        }
        // endVector stores the element count and returns the vector's offset, not its length; the
        // vector has to be complete before any startTable whose field will point to it.
        return actionSession.endVector();
    }

    /**
     * 写入槽位 12 的 int 字段
     */
    public static void writeInt12(FlatBufferBuilder actionSession, int v)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5545, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        actionSession.addInt(12, v, 0);
    }

    /**
     * 写入槽位 13 的 int 字段
     */
    public static void writeInt13(FlatBufferBuilder actionSession, int v)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5546, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        actionSession.addInt(13, v, 0);
    }

    /**
     * 写入槽位 14 的 int 字段
     */
    public static void writeInt14(FlatBufferBuilder actionSession, int v)
    {
        if (PatchProxy.proxy(new Object[]{actionSession, new Integer(v)}, null, changeQuickRedirect, true, 5547, new Class[]{FlatBufferBuilder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        actionSession.addInt(14, v, 0);
    }

    //结束写入并返回结果
    public static int getLength(FlatBufferBuilder actionSession)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{actionSession}, null, changeQuickRedirect, true, 5548, new Class[]{FlatBufferBuilder.class}, Integer.TYPE);
        // Ends the table begun in encodeAll; with no open table the builder throws.
        return result.isSupported ? ((Integer) result.result).intValue() : actionSession.endTable();
    }
}
