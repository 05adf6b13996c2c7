/*
 * Builds the HTTP body for uploading a batch of log records. The constructor encodes everything at
 * once: a JSON header with device and app fields, plus the records' data array, is serialized,
 * raw-deflated at best compression, and passed through EncodingOutputStream into a byte array. The
 * stored bytes then serve getContentLength and writeBody, so both report the same body.
 * getSignature signs the analytics key prefix combined with the channel name given to the
 * constructor.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import stats.log.model.LogRecord;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import okhttp3.MediaType;
import okio.BufferedSink;

import org.alex.analytics.AnalyticsInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadRequestBody extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UploadRequestBody(List<LogRecord> list, String channelName, String ocId, int requestCode, AnalyticsInfo analyticsInfo) {

        // If encoding throws IOException, the error is dropped and body stays the empty array from
        // its initializer, so the content length becomes 0.
        try {
            // channelName is used only by getSignature; getChannelName returns a fixed value.
            this.channelSuffix = channelName;
            this.analyticsInfo = analyticsInfo;
            // requestCode is kept as retryCount and goes into the header as rc, one higher.
            this.retryCount = requestCode;
            this.token = ocId;
            // The fields above must be set first, because encodePayload reads token and
            // retryCount.
            body = encodePayload(list);
        } catch (IOException e) {

        }

    }

    @Override
    public String getChannelName() {
        return "simplify_channel";
    }

    private byte[] encodePayload(List<LogRecord> list) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 4570, new Class[]{List.class}, byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // The true argument selects raw deflate with no zlib header or checksum. The compressed
        // bytes go through EncodingOutputStream with PAD on their way to bos.
        DeflaterOutputStream zos = new DeflaterOutputStream(new EncodingOutputStream(bos, PAD),
                new Deflater(Deflater.BEST_COMPRESSION, true));

        // write payload
        JSONObject headerObj = new JSONObject();
        // A JSONException is dropped, and whatever fields were put before it are still written.
        try {
            // base attributes
            headerObj.put("client_id", AppContext.getClientId());
            headerObj.put("ocid", AppContext.getOcid());
            headerObj.put("aid", NetworkUtils2.getAid(AppContext.getContext()));
            headerObj.put("pkg_name", AppContext.getContext().getPackageName());
            headerObj.put("token_id", token);
            headerObj.put("vc", AppContext.getVersionCode());
            headerObj.put("nt", NetworkUtils2.getNetworkType(AppContext.getContext()));
            // For example, requestCode 0 gives rc 1.
            headerObj.put("rc", retryCount + 1);
            headerObj.put("os_type", "1");
            headerObj.put("app_id", AppContext.getAppId());

            JSONArray arrayObj = new JSONArray();
            // Records are added in list order; an empty list gives an empty data array.
            for (int i = 0; i < list.size(); i++) {
                arrayObj.put(list.get(i).getData());
            }
            headerObj.put("data", arrayObj);
        } catch (JSONException e) {

        }

        // getBytes uses the platform default charset, which is UTF-8 on Android.
        zos.write(headerObj.toString().getBytes());
        zos.flush();
        // finish writes the last compressed block. Without it, toByteArray would return a
        // truncated stream.
        zos.finish();

        return bos.toByteArray();
    }

    @Override
    public long getContentLength() {
        // The length matches exactly the bytes that writeBody sends.
        return body.length;
    }

    @Override
    public MediaType getMediaType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4571, new Class[0], MediaType.class);
        if (result.isSupported) {
            return (MediaType) result.result;
        }
        // The body is compressed binary, so it is sent as a generic byte stream.
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public void writeBody(BufferedSink sink) throws IOException {
        if (PatchProxy.proxy(new Object[]{sink}, this, changeQuickRedirect, false, 4572, new Class[]{BufferedSink.class}, void.class).isSupported) {
            return;
        }
        sink.write(body);
        sink.flush();
    }

    private final byte PAD = 0x7f;
    /**
     * Set in the constructor's field initializers before the constructor body runs, so it is never
     * null.
     */
    private byte[] body = {};
    private String channelSuffix;
    private AnalyticsInfo analyticsInfo;
    private int retryCount;
    private String token;

    @Override
    public String getSignature() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4573, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Signs the analytics key prefix with the constructor's channelName appended, not the
        // fixed name from getChannelName.
        String sigChannel = analyticsInfo.getKeyPrefix() + this.channelSuffix;
        return BufferSerializer.sign(AppContext.getContext(), sigChannel);
    }
}
