/*
 * Reads a FlatBuffers table with five fields: name and label strings, a short flags value, an int
 * code, and a vector of TextPair tables. Callers enter through parseRoot or parseInto, which
 * position the accessor at the table. Each getter then looks up its vtable slot and falls back to
 * null or 0 when the field was not written. Each method is first offered to PatchProxy under its
 * own number.
 */
package clean;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final  class  PageRecord extends Table {
	public static ChangeQuickRedirect changeQuickRedirect;


	public static  PageRecord parseRoot(ByteBuffer buffer){PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{buffer},null,changeQuickRedirect,true,5256,new Class[]{ByteBuffer.class},PageRecord.class);if(patchProxyResult.isSupported)return (PageRecord)patchProxyResult.result;return parseInto(buffer,new PageRecord());}


	/**
	 * Sets the caller's buffer to little-endian before reading, as FlatBuffers data requires; the
	 * table starts at the root offset plus the current position.
	 */
	public static  PageRecord parseInto(ByteBuffer buffer, PageRecord table){PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{buffer,table},null,changeQuickRedirect,true,5257,new Class[]{ByteBuffer.class,PageRecord.class},PageRecord.class);if(patchProxyResult.isSupported)return (PageRecord)patchProxyResult.result;buffer.order(ByteOrder.LITTLE_ENDIAN);return table.init(buffer.getInt(buffer.position())+buffer.position(),buffer);}


	public  PageRecord init(int position, ByteBuffer buffer){ __reset(position, buffer); return this;

	}


	public  String getName() {PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5258, new Class[0], String.class);if (patchProxyResult.isSupported) {return (String) patchProxyResult.result;}
	int o = __offset(4);
	return o != 0 ? __string(o + bb_pos) : null; }


	public  short getFlags() {PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5259, new Class[0], short.class);if (patchProxyResult.isSupported) {return (short) patchProxyResult.result;}
	// Vtable offset 6 is slot 1; an absent field reads as 0, the same as a stored 0.
	int o = __offset(6);
	return o != 0 ? bb.getShort(o + bb_pos) : 0; }


	/**
	 * Allocates a fresh TextPair on every call; readEntry lets a caller reuse one object across
	 * calls.
	 */
	public  TextPair getEntry(int index){PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{new Integer(index)},this,changeQuickRedirect,false,5260,new Class[]{int.class},TextPair.class);if(patchProxyResult.isSupported)return (TextPair)patchProxyResult.result;return readEntry(new TextPair(),index);}


	public  TextPair readEntry(TextPair obj, int index) {PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{obj, new Integer(index)}, this, changeQuickRedirect, false, 5261, new Class[]{TextPair.class, int.class}, TextPair.class);if (patchProxyResult.isSupported) {return (TextPair) patchProxyResult.result;}
	// Slot 2 holds the vector, and each element is a 4-byte offset, so entry 3 sits 12 bytes past
	// the first element; __indirect follows that offset to the TextPair table. No bounds check is
	// made, so index must be below getCount(); an absent vector returns null and leaves obj
	// untouched.
	int o = __offset(8);
	return o != 0 ? obj.init(__indirect(__vector(o) + index * 4), bb) : null; }



	public  int getCount() {PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5262, new Class[0], Integer.TYPE);if (patchProxyResult.isSupported) {return ((Integer) patchProxyResult.result).intValue();}
	int o = __offset(8);
	// Counts the elements of the same slot-2 vector, 0 when absent, so it bounds readEntry's
	// index.
	return o != 0 ? __vector_len(o) : 0; }

	public  String getLabel() {PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5263, new Class[0], String.class);if (patchProxyResult.isSupported) {return (String) patchProxyResult.result;}
	// Vtable offset 10 is slot 3, the second string field after getName.
	int o = __offset(10);
	return o != 0 ? __string(o + bb_pos) : null; }


	public  int getCode() {PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5264, new Class[0], Integer.TYPE);if (patchProxyResult.isSupported) {return ((Integer) patchProxyResult.result).intValue();}
	// Vtable offset 12 is slot 4, read as a 4-byte int; an absent field yields 0.
	int o = __offset(12);
	return o != 0 ? bb.getInt(o + bb_pos) : 0; }

}
