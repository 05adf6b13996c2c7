/*
 * Uploads stored crash data over HTTP and deletes what was sent. sendAll works in three passes. It
 * handles a single pending CrashFile record first, then the zipped crash files in the store, then
 * the text records kept by CrashStore. Each upload calls buildRequest to derive an identifier and
 * a Base64 query parameter from the ReportConfig. It then calls upload to post a text body of
 * Base64 parts joined by '@'. The file-name prefixes written by resolveFile and read by
 * detectFileType decide which product variant a stored file is reported under.
 */
package clean;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import hera.record.CrashFile;
import hera.record.CrashFiles;
import hera.record.CrashRecord;
import hera.record.CrashStore;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class CrashUploader {

    /**
     * Patch redirect consulted first by every method; a supported replacement result
     * short-circuits the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private final ReportConfig reportConfig;

    public CrashUploader(Context context, ReportConfig reportConfig) {
        this.context = context;
        this.reportConfig = reportConfig;
    }

    /**
     * Returns false rather than throwing on any failure: every Throwable during the call leaves
     * response null.
     */
    private static boolean upload(RequestBody body, UploadRequest request) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{body, request}, null, changeQuickRedirect, true, 7334, new Class[]{RequestBody.class, UploadRequest.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        Response response = null;
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .a(10, TimeUnit.SECONDS)
                    .c(60, TimeUnit.SECONDS)
                    .b(30, TimeUnit.SECONDS)
                    .b(true)
                    .build();
            // The payload is URL-safe Base64 without padding or wrapping, so it holds only
            // letters, digits, '-' and '_' and can be appended to the query unescaped.
            String url = request.endpoint + "?p=" + request.payload;
            Request req = new Request.Builder().b("User-Agent").b("User-Agent", CrashUtils.UserAgent.get())
                    .a(url)
                    .a(body)
                    .build();
            response = client.newCall(req).execute();
        } catch (Throwable ioe) {
            // Ignore.
        }
        // Success needs both a response and a true c(); the response is closed whether or not it
        // succeeded.
        final boolean success = response != null && response.c();
        if (response != null) {
            response.close();
        }
        return success;
    }

    private static String encodeStringBase64(String val) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{val}, null, changeQuickRedirect, true, 7335, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Same URL-safe, unpadded, single-line Base64 as encodeBytesBase64, applied to the
        // string's UTF-8 bytes.
        return Base64.encodeToString(val.getBytes(Charset.forName("UTF-8")), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static String encodeBytesBase64(byte[] bytes) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 7336, new Class[]{byte[].class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private File resolveFile(ReportConfig config, File file) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{config, file}, this, changeQuickRedirect, false, 7337, new Class[]{ReportConfig.class, File.class}, File.class);
        if (patchProxyResult.isSupported) {
            return (File) patchProxyResult.result;
        }
        // For NATIVE configs the file keeps its directory but gains a "Native_" prefix;
        // detectFileType maps that same prefix back to NATIVE.
        switch (CrashUtils.getFileType(config)) {
            case NATIVE: // Native崩溃的文件名加上前缀
                return new File(file.getParentFile(), "Native_" + file.getName());
            default:
                return file;
        }
    }

    /**
     * 通过文件名判断该文件的类型
     */
    private CrashUtils.FileType detectFileType(File file) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 7338, new Class[]{File.class}, CrashUtils.FileType.class);
        if (patchProxyResult.isSupported) {
            return (CrashUtils.FileType) patchProxyResult.result;
        }
        // Prefix checks run in order, so a name starting with "Native_" is NATIVE even if "Ext_"
        // appears later in it.
        if (file.getName().startsWith("Native_")) {
            return CrashUtils.FileType.NATIVE;
        }
        if (file.getName().startsWith("Ext_")) {
            return CrashUtils.FileType.SILENT;
        }
        return CrashUtils.FileType.NORMAL;
    }

    /**
     * 发送所有文件到服务器，并删除已发送的文件
     *
     * @return 是否全部发送成功
     */
    public boolean sendAll() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7340, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // Without a config there is nothing to build requests from, so it reports failure and
        // sends nothing.
        if (reportConfig == null) {
            return false;
        }

        CrashStore.prepare(context);
        boolean sendSuccessCrashFile = true;
        final CrashFile crashFile = reportConfig.crashFile;
        if (crashFile != null) {
            final CrashRecord record = loadRecord(crashFile);
            // A pending CrashFile is handled first; only a record whose stack holds at least one
            // byte is sent.
            if (record != null && record.stack != null && record.stack.length > 0) { // 优先处理纯文本类型的record
                UploadResult result = sendReport(record.crashHash, record.stack, reportConfig);
                String uploadId = result.request.requestId;
                // On failure the crash file is stored for later, the text records are cleared, and
                // the method returns false at once. In that case the zipped files and text records
                // are not attempted in this call.
                if (uploadId == null || !result.succeeded) {
                    File fileInfo = CrashFiles.fileFor(context, crashFile.getId());
                    File fileType = this.resolveFile(reportConfig, fileInfo);
                    CrashStore.saveCrashFile(context, crashFile, fileType); // 上传失败转存崩溃文件
                    crashFile.remove(); // 移除这个被单独处理的特殊文件
                    sendSuccessCrashFile = false;

                    // Delete text record file.
                    CrashStore.clearRecords(context);
                    return sendSuccessCrashFile;
                } else {
                    crashFile.markUploaded(context, record.crashHash, uploadId); // 移除发送成功的Report
                    crashFile.remove(); // 移除这个被单独处理的特殊文件
                }
            }
        }

        // 普通和Silent文件
        CrashFiles.collect(context);
        List<File> files = CrashStore.listCrashFiles(context);
        int totalCount = files.size();
        int successCount = 0;
        int ignoreCount = 0;

        // Each stored zip ends in one of three states: sent and deleted, unreadable and deleted as
        // ignored, or kept because the upload failed.
        for (File inFile : files) {
            ZipFile inZip = null;
            try {
                inZip = new ZipFile(inFile);
                ZipEntry zipEntry = inZip.getEntry("crash/crash.log");
                if (zipEntry == null) {
                    // 说明这个crash文件已损坏，无法获取到数据，则移除
                    throw new IOException("this zip\u00a0not contains crash.log.");
                }
                InputStream entityStream = inZip.getInputStream(zipEntry);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                CrashUtils.copy(entityStream, baos);
                // The file's own name prefix picks the product variant through the copied config;
                // the zip's crash.log bytes become the stack part of the body.
                boolean success = sendFile(inFile, baos.toByteArray(), new ReportConfig(reportConfig, detectFileType(inFile)));
                if (success) {
                    successCount++;
                    // 移除压缩文件
                    inFile.delete();
                }
            } catch (IOException ioe) {
                // 说明这个crash文件已损坏，无法获取到数据，则移除
                ignoreCount++;
                // 移除压缩文件
                inFile.delete();
            } finally {
                CrashUtils.closeQuietly(inZip);
            }
        }

        // 自定义上报的数据
        CrashStore.prepareRecords(context);
        // Text records with no stack are dropped unsent; the rest are reported under the NATIVE
        // product variant and removed once sent.
        for (Iterator<CrashRecord> iterator = CrashStore.recordIterator(context, reportConfig); iterator.hasNext(); ) {
            CrashRecord record = iterator.next();
            if (record == null || record.stack == null || record.stack.length <= 0) {
                iterator.remove();
                continue;
            }
            boolean success;
            ReportConfig reportConfig = new ReportConfig(this.reportConfig, CrashUtils.FileType.NATIVE);
            success = sendReport(record.crashHash, record.stack, reportConfig).succeeded;
            if (success) {
                iterator.remove();
                discard(record.crashHash);
            }
        }

        // Delete text record file.
        CrashStore.clearRecords(context);
        // True only when the first pass did not fail and every zip was sent or ignored. For
        // example, with 3 zips, 1 sent, 1 corrupt and 1 failed, 1 + 1 != 3 gives false. Results of
        // the text-record pass do not affect this value.
        return sendSuccessCrashFile && (successCount + ignoreCount) == totalCount;
    }

    private CrashRecord loadRecord(CrashFile crashFile) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{crashFile}, this, changeQuickRedirect, false, 7341, new Class[]{CrashFile.class}, CrashRecord.class);
        if (patchProxyResult.isSupported) {
            return (CrashRecord) patchProxyResult.result;
        }
        if (crashFile == null) {
            return null;
        }
        // The Wi-Fi state is handed to the read so the record can depend on the current network
        // type.
        boolean wifi = CrashUtils.getNetworkType(context) == CrashUtils.NetworkType.WIFI;
        CrashRecord record = null;
        try {
            record = crashFile.read(context, wifi);
            discard(record.crashHash);
        } catch (IOException ignored) {
            // Ignore.
        }
        return record;
    }


    /**
     * Runs under the instance lock, as sendFile does, so uploads from one uploader happen one at a
     * time.
     */
    private UploadResult sendReport(byte[] crashHash, byte[] stack, ReportConfig reportConfig) {
        synchronized (this) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{crashHash, stack, reportConfig}, this, changeQuickRedirect, false, 7342, new Class[]{byte[].class, byte[].class, ReportConfig.class}, UploadResult.class);
            if (patchProxyResult.isSupported) {
                return (UploadResult) patchProxyResult.result;
            }
            final UploadRequest request = buildRequest(CrashUtils.bytesSerial(crashHash), reportConfig, stack);
            // '@' never occurs in URL-safe Base64, so it splits the stack part from the hash part
            // unambiguously.
            final String payload = encodeBytesBase64(stack) + '@' + encodeBytesBase64(crashHash);
            boolean success = upload(RequestBody.create(MediaType.b("text/plain"), payload.getBytes(Charset.forName("UTF-8"))), request);
            return new UploadResult(request, success);
        }
    }

    private synchronized boolean sendFile(File file, byte[] stack, ReportConfig reportConfig) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{file, stack, reportConfig}, this, changeQuickRedirect, false, 7343, new Class[]{File.class, byte[].class, ReportConfig.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // The serial comes from the file here, and from the crash hash in sendReport.
        final UploadRequest request = buildRequest(CrashUtils.fileSerial(file), reportConfig, stack);
        String content = CrashUtils.readContent(file);
        // Unreadable content means no upload is tried and the file counts as failed in sendAll.
        if (content == null) {
            return false;
        }
        final String payload = encodeBytesBase64(stack) + '@' + encodeStringBase64(content);
        return upload(RequestBody.create(MediaType.b("text/plain"), payload.getBytes(Charset.forName("UTF-8"))), request);
    }

    public UploadRequest buildRequest(String serialNumber, ReportConfig reportConfig, byte[] stack) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{serialNumber, reportConfig, stack}, this, changeQuickRedirect, false, 7344, new Class[]{String.class, ReportConfig.class, byte[].class}, UploadRequest.class);
        if (patchProxyResult.isSupported) {
            return (UploadRequest) patchProxyResult.result;
        }
        // Example: product "app" and serial "42" are hashed from "app_42_mobile", which yields an
        // id that is the same for every resend of that crash.
        String anr_id = CrashUtils.nameHash(reportConfig.product + "_" + serialNumber + "_mobile");
        // Seconds since the epoch, narrowed to int for the "%d" field and the token.
        int timestamp = (int) (System.currentTimeMillis() / 1000);
        String deviceId = reportConfig.deviceId;
        // A device id set in the config wins; otherwise one is read from the context.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = CrashUtils.getDeviceId(context);
        }
        String payloadData = new String(stack, Charset.forName("utf-8"));
        payloadData = Base64.encodeToString(payloadData.getBytes(Charset.forName("utf-8")), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        String param = String.format(Locale.US, "sp=%s&o=%s&i=%s&v=%s&c=%s&t=%d&n=%s", reportConfig.product, "android", deviceId, reportConfig.version, reportConfig.channel, timestamp, anr_id);
        // Becomes the request id. Example: version "1.0", product "app", device "d1", channel
        // "ch", id "h" and time 100 give "1.0_android_app_d1_ch_h_100".
        String token = reportConfig.version + "_android_" + reportConfig.product + "_" + deviceId + "_" + reportConfig.channel + "_" + anr_id + "_" + timestamp;
        // Unlike the other encoders this uses the platform default charset for the query bytes.
        final String payload = Base64.encodeToString(param.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        final String endpoint = reportConfig.url;

        return new UploadRequest(endpoint, payload, token);
    }

    private void discard(byte[] stack) {
        // Do nothing.
    }

    /**
     * Immutable description of one upload: endpoint URL, Base64 query parameter and the token used
     * as request id.
     */
    public static class UploadRequest {

        public final String endpoint;
        public final String payload;
        public final String requestId;

        private UploadRequest(String endpoint, String payload, String requestId) {
            this.endpoint = endpoint;
            this.payload = payload;
            this.requestId = requestId;
        }
    }

    /**
     * Pairs the request that was sent with whether the server accepted it, so sendAll can use the
     * request id when marking a record uploaded.
     */
    public static class UploadResult {

        public final UploadRequest request;
        public final boolean succeeded;

        private UploadResult(UploadRequest request, boolean succeeded) {
            this.request = request;
            this.succeeded = succeeded;
        }
    }

}
