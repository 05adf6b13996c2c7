/*
 * Reads a FlatBuffers buffer: getRoot and getRootWith locate the root table from the offset stored
 * at the buffer's current position. getNestedTable then follows the reference in the root's slot 3
 * to a nested table, returning null when that slot is absent.
 */
package clean;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTable extends Table {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static RootTable getRoot(ByteBuffer _bb) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{_bb}, null, changeQuickRedirect, true, 4321,
          new Class[]{ByteBuffer.class}, RootTable.class);
      if (result.isSupported) {
          return (RootTable) result.result;
      }
      return getRootWith(_bb, new RootTable());
  }
  public static RootTable getRootWith(ByteBuffer _bb, RootTable obj) { 
      PatchProxyResult result = PatchProxy.proxy(new Object[]{_bb, obj}, null, changeQuickRedirect, true, 4322,
          new Class[]{ByteBuffer.class, RootTable.class}, RootTable.class);
      if (result.isSupported) {
          return (RootTable) result.result;
      }
      // Switches the caller's buffer to little-endian, the byte order FlatBuffers data uses, which
      // also changes the buffer for anyone else reading it.
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      // The buffer starts with the offset of the root table
      return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }
  public RootTable init(int _i, ByteBuffer _bb) {
      __reset(_i, _bb); return this;
  }
  public NestedTable getNestedTable() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4323,
          new Class[0], NestedTable.class);
      if (result.isSupported) {
          return (NestedTable) result.result;
      }
      return getNestedTable(new NestedTable());
  }
  public NestedTable getNestedTable(NestedTable obj) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 4324,
          new Class[]{NestedTable.class}, NestedTable.class);
      if (result.isSupported) {
          return (NestedTable) result.result;
      }
      // Vtable byte offset 10 is slot 3, since (10 - 4) / 2 = 3; __offset returns 0 when the slot
      // was not written.
      int off = __offset(10);
      // __indirect follows the stored relative offset to the nested table's absolute position; obj
      // is reinitialized rather than allocated, so repeated reads can reuse one instance.
      return off != 0 ? obj.init(__indirect(off + this.bb_pos), bb) : null;
  }
}
