package clean;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Signal type step of the Wi-Fi scan: 0 when the active network is the Wi-Fi link, 2 when traffic
 * goes over another network type, -1 when there is no active network.
 */
public class SignalTypeChecker {

    public static byte check(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null) {
            return -1;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? (byte) 0 : (byte) 2;
    }
}
