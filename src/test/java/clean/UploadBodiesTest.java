package clean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.BufferedSink;

public class UploadBodiesTest {

    @Test
    public void requestBodyIsSentAndOnlyStatus200ParsesAsSuccess() throws IOException {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(200).setBody("ok"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        try {
            BaseRequest upload = new BaseRequest() {
                @Override
                public String getChannelName() {
                    return "test";
                }

                @Override
                public MediaType getMediaType() {
                    return MediaType.parse("application/octet-stream");
                }

                @Override
                public long getContentLength() {
                    return 5;
                }

                @Override
                public void writeBody(BufferedSink sink) throws IOException {
                    sink.write("hello".getBytes());
                }

                @Override
                public String getSignature() {
                    return "";
                }
            };
            OkHttpClient client = new OkHttpClient();
            BooleanResponseParser parser = new BooleanResponseParser();
            for (boolean expected : new boolean[]{true, false}) {
                Request request = new Request.Builder().url(server.url("/upload")).post(new ForwardingRequestBody(upload)).build();
                try (Response response = client.newCall(request).execute()) {
                    assertEquals(expected, parser.parseResponse(response).data);
                }
                RecordedRequest recorded = server.takeRequest();
                assertEquals("hello", recorded.getBody().readUtf8());
                assertEquals("application/octet-stream", recorded.getHeader("Content-Type"));
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            server.shutdown();
        }
    }
}
