/*
 * Reads a FlatBuffers table holding one string field. parseRoot allocates a NameRecord and hands
 * it to parseInto, which locates the table through the root offset at the buffer's position;
 * getName then reads slot 0. Each method first offers the call to PatchProxy with
 * changeQuickRedirect and its own method number, and returns the proxy's result instead of running
 * its body when that result is supported.
 */
package clean;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final  class  NameRecord extends Table {
	public static ChangeQuickRedirect changeQuickRedirect;


	public static  NameRecord parseRoot(ByteBuffer buffer){PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{buffer},null,changeQuickRedirect,true,5219,new Class[]{ByteBuffer.class},NameRecord.class);if(patchProxyResult.isSupported)return (NameRecord)patchProxyResult.result;return parseInto(buffer,new NameRecord());}


	/**
	 * Switches the caller's own buffer to little-endian, then adds the 4-byte root offset to the
	 * current position: position 8 holding 16 puts the table at 24.
	 */
	public static  NameRecord parseInto(ByteBuffer buffer, NameRecord table){PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{buffer,table},null,changeQuickRedirect,true,5220,new Class[]{ByteBuffer.class,NameRecord.class},NameRecord.class);if(patchProxyResult.isSupported)return (NameRecord)patchProxyResult.result;buffer.order(ByteOrder.LITTLE_ENDIAN);return table.init(buffer.getInt(buffer.position())+buffer.position(),buffer);}


	public  NameRecord init(int position, ByteBuffer buffer){ __reset(position, buffer); return this;

	}


	public  String getName() {PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5221, new Class[0], String.class);if (patchProxyResult.isSupported) {return (String) patchProxyResult.result;}
	// Vtable offset 4 is slot 0; __offset returns 0 when the field was never written, which yields
	// null.
	int o = __offset(4);
	return o != 0 ? __string(o + bb_pos) : null; }

}
