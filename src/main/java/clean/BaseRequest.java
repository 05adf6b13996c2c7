package clean;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;

/**
 * A request body the upload client sends: its channel, content type and length, the bytes, and
 * the signature sent with them.
 */
public abstract class BaseRequest {
    public abstract String getChannelName();

    public abstract MediaType getMediaType();

    public abstract long getContentLength();

    public abstract void writeBody(BufferedSink sink) throws IOException;

    public abstract String getSignature();
}
