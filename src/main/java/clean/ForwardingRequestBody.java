/*
 * Adapts a BaseRequest to OkHttp's RequestBody: content type, length and body bytes are each taken
 * from the wrapped request at the moment OkHttp asks, unless a PatchProxy hot patch supplies the
 * answer.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;
import okhttp3.RequestBody;

public class ForwardingRequestBody extends RequestBody {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every override reads from this request on each call rather than caching a value.
     */
    private final BaseRequest request;

    public ForwardingRequestBody(BaseRequest request) {
        this.request = request;
    }

    @Override
    public MediaType contentType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5320, new Class[0], MediaType.class);
        if (result.isSupported) {
            return (MediaType) result.result;
        }
        return request.getMediaType();
    }

    @Override
    public long contentLength() throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5321, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // OkHttp treats -1 as an unknown length, so the request's value decides how the body is
        // framed.
        return request.getContentLength();
    }

    @Override
    public void writeTo(BufferedSink bufferSink) throws IOException {
        if (PatchProxy.proxy(new Object[]{bufferSink}, this, changeQuickRedirect, false, 5322, new Class[]{BufferedSink.class}, Void.TYPE).isSupported) {
            return;
        }
        request.writeBody(bufferSink);
    }
}
