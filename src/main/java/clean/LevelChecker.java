package clean;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import bolts.TaskCompletionSource;

import com.miletix.filesgo.ui.main.shortcuts.wifi.WifiScanCallback;

/**
 * Level step of the Wi-Fi scan: the link rate the access point gives. Reports 0 for a usable rate,
 * 1 for one below MIN_LINK_SPEED, 2 when the rate is unknown, and completes the source: a result
 * on 0, an error otherwise, which stops the chain.
 */
public class LevelChecker {
    /** Mbit/s; the lowest rate of 802.11g/n. */
    static final int MIN_LINK_SPEED = 6;

    public static void check(Context context, TaskCompletionSource<Void> source, WifiScanCallback callback) {
        int result = 2;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info != null && info.getLinkSpeed() > 0) {
            result = info.getLinkSpeed() >= MIN_LINK_SPEED ? 0 : 1;
        }
        if (callback != null) {
            callback.onLevelResult(result);
        }
        if (result == 0) {
            source.setResult(null);
        } else {
            source.setError(new Exception("level " + result));
        }
    }
}
