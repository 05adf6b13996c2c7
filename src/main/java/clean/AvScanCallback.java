package clean;

import com.dranetix.av.lib.bean.AvInfo;

import java.util.List;

/**
 * Progress and results of an AvScanner run, called on the main thread in this order: onScanStart,
 * then onScanning/onItemScanned/onProgress per item and onPartialResult per stage, then
 * onScanResult (or onScanError), then onScanFinish.
 */
public interface AvScanCallback {
    void onScanStart();

    /**
     * title and the package name (or the APK path) of the item being checked.
     */
    void onScanning(String title, String target);

    /**
     * 0 to 100.
     */
    void onProgress(int progress);

    void onItemScanned(AvInfo avInfo);

    /**
     * The threats found so far, after each stage (installed apps, then APK files).
     */
    void onPartialResult(List<AvInfo> threats);

    void onScanResult(List<AvInfo> threats, List<AvInfo> safe);

    void onScanError(List<AvInfo> scanned, Throwable error);

    void onScanFinish();
}
