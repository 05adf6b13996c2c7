package clean;

import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;

import bolts.TaskCompletionSource;

import com.miletix.filesgo.ui.main.shortcuts.wifi.WifiInfoReader;
import com.miletix.filesgo.ui.main.shortcuts.wifi.WifiScanCallback;

/**
 * Phone state step of the Wi-Fi scan: the phone has finished joining the access point (the
 * supplicant reports COMPLETED) and holds an address on it. Reports 0 when both hold, else 1, and
 * completes the source: a result on success, an error on failure, which stops the chain.
 */
public class PhoneStateChecker {
    private final Context context;

    public PhoneStateChecker(Context context) {
        this.context = context;
    }

    public void check(TaskCompletionSource<Void> source, WifiScanCallback callback) {
        int result = 1;
        try {
            WifiInfo info = new WifiInfoReader(context).readConnectionInfo();
            if (info != null && info.getSupplicantState() == SupplicantState.COMPLETED && info.getIpAddress() != 0) {
                result = 0;
            }
        } catch (RuntimeException e) {
            result = 1;
        }
        if (callback != null) {
            callback.onPhoneStateResult(result);
        }
        if (result == 0) {
            source.setResult(null);
        } else {
            source.setError(new Exception("phone state " + result));
        }
    }
}
