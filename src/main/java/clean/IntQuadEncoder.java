/*
 * Encodes four int fields into slots 0 to 3 of a table through an ActionSession: encodeQuad opens
 * a four-slot table, calls the slot writers and ends it through getLength, returning whatever
 * endTable gives. The slot writers can also be called on their own, but only between a startTable
 * and the matching endTable on the same session. Every method lets a PatchProxy hot patch return
 * its result first.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class IntQuadEncoder extends BufferTableBase {
    /**
     * PatchProxy reads this on each call to see whether a patched implementation replaces the
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 写入四个 int 字段
     */

    public static int encodeQuad(ActionSession session, int first, int second, int third, int fourth)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{session, new Integer(first), new Integer(second), new Integer(third), new Integer(fourth)}, null, changeQuickRedirect, true, 5463, new Class[]{ActionSession.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Four slots match the highest index written, 3; the writers run from slot 3 down to 0,
        // the reverse of the parameter order.
        session.startTable(4);
        encodeFourth(session, fourth);
        encodeThird(session, third);
        encodeSecond(session, second);
        encodeFirst(session, first);
        return getLength(session);
    }

    /**
     * 写入槽位 0 的 int 字段
     */
    public static void encodeFirst(ActionSession session, int first)
    {
        if (PatchProxy.proxy(new Object[]{session, new Integer(first)}, null, changeQuickRedirect, true, 5465, new Class[]{ActionSession.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Slot 0 with default 0 is fixed here, so encodeQuad's first argument lands in slot 0
        // whichever order the writers run in.
        session.addInt(0, first, 0);
    }

    /**
     * 写入槽位 1 的 int 字段
     */
    public static void encodeSecond(ActionSession session, int second)
    {
        if (PatchProxy.proxy(new Object[]{session, new Integer(second)}, null, changeQuickRedirect, true, 5466, new Class[]{ActionSession.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        session.addInt(1, second, 0);
    }

    /**
     * 写入槽位 2 的 int 字段
     */
    public static void encodeThird(ActionSession session, int third)
    {
        if (PatchProxy.proxy(new Object[]{session, new Integer(third)}, null, changeQuickRedirect, true, 5467, new Class[]{ActionSession.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        session.addInt(2, third, 0);
    }

    /**
     * 写入槽位 3 的 int 字段
     */
    public static void encodeFourth(ActionSession session, int fourth)
    {
        if (PatchProxy.proxy(new Object[]{session, new Integer(fourth)}, null, changeQuickRedirect, true, 5468, new Class[]{ActionSession.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        session.addInt(3, fourth, 0);
    }

    /**
     * 结束写入并返回结果
     */
    public static int getLength(ActionSession session)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{session}, null, changeQuickRedirect, true, 5469, new Class[]{ActionSession.class}, Integer.TYPE);
        // A patched result is unboxed from Integer; otherwise the session's endTable value is
        // returned unchanged.
        return result.isSupported ? ((Integer) result.result).intValue() : session.endTable();
    }
}
