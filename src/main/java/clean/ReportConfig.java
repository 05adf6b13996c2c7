/*
 * Holds the URL, product, channel, version, device id and related values attached to crash
 * uploads. The package-private copy constructor clones a config for one file type and changes only
 * its product.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

import hera.record.CrashFile;

import java.io.Serializable;

/**
 * 向服务器上报时需要的信息数据
 */
public final class ReportConfig implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String url; // 上传url
    public String appKey;
    public String product; // 产品名
    public String channel; // 渠道
    public String version; // APP版本号
    public String deviceId; // 设备id
    public String extra;
    public CrashFile crashFile;

    public ReportConfig() {
    }

    ReportConfig(ReportConfig config, CrashUtils.FileType fType) {
        this.url = config.url;
        this.appKey = config.appKey;
        // Only the product varies by file type, letting one base config report NATIVE, SILENT and
        // NORMAL data under separate products.
        this.product = CrashUtils.productFor(config.product, fType);
        this.channel = config.channel;
        this.version = config.version;
        this.deviceId = config.deviceId;
        this.extra = config.extra;
        this.crashFile = config.crashFile;
    }

    @Override
    public String toString() {
        return "";
    }
}
