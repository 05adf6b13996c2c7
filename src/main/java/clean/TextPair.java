package clean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.nio.ByteBuffer;

/**
 * Reads two string fields in place from a shared buffer. init only stores the table position and
 * the buffer reference.
 */
public final class  TextPair extends BufferTableBase {
	public static ChangeQuickRedirect changeQuickRedirect;

	public  TextPair init(int position, ByteBuffer buffer){ this.tablePosition=position; this.buffer=buffer; return this;

	}


	/**
	 * Vtable offset 4 is the first field and 6 the second. An absent field gives null, not an
	 * empty string.
	 */
	public  String getFirst() {PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5217, new Class[0], String.class);if (patchProxyResult.isSupported) {return (String) patchProxyResult.result;}
	int o = fieldOffset(4);
	return o != 0 ? readString(o + tablePosition) : null; }


	public  String getSecond(){PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5218,new Class[0],String.class); if(patchProxyResult.isSupported){return(String)patchProxyResult.result;}
	int o=fieldOffset(6);return o != 0 ? readString(o + tablePosition) : null;}

}
