/*
 * Reads a FlatBuffers table with two string fields in slots 0 and 1. It has no root parser of its
 * own: PageRecord.readEntry positions it with init on one entry of its vector. getFirst and
 * getSecond then read from that position and return null for a missing field.
 */
package clean;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.nio.ByteBuffer;

public final class  TextPair extends Table {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * __reset repoints this object at another table, so one instance can be reused across entries.
	 */
	public  TextPair init(int position, ByteBuffer buffer){ __reset(position, buffer); return this;

	}


	public  String getFirst() {PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5217, new Class[0], String.class);if (patchProxyResult.isSupported) {return (String) patchProxyResult.result;}
	int o = __offset(4);
	return o != 0 ? __string(o + bb_pos) : null; }


	public  String getSecond(){PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5218,new Class[0],String.class); if(patchProxyResult.isSupported){return(String)patchProxyResult.result;}
	// Vtable offset 6 is slot 1, the second string; absent yields null.
	int o=__offset(6);return o != 0 ? __string(o + bb_pos) : null;}

}
