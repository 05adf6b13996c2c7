package clean;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Signal strength step of the Wi-Fi scan: -1 when no reading can be had, 0 for a usable signal,
 * 2 for a weak one.
 */
public class SignalChecker {
    /** At or above this RSSI (dBm) the signal counts as usable. */
    static final int WEAK_RSSI = -80;

    public static int check(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // -127 is WifiInfo.INVALID_RSSI, what the platform reports when it has no reading.
        if (info == null || info.getRssi() <= -127) {
            return -1;
        }
        return info.getRssi() >= WEAK_RSSI ? 0 : 2;
    }
}
