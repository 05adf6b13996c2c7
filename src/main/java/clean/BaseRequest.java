package clean;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;

/**
 * A request body that ForwardingRequestBody hands to OkHttp: its channel, type, length, bytes
 * and signature.
 */
public abstract class BaseRequest {

    public abstract String getChannelName();

    public abstract MediaType getMediaType();

    public abstract long getContentLength();

    public abstract void writeBody(BufferedSink sink) throws IOException;

    public abstract String getSignature();
}
