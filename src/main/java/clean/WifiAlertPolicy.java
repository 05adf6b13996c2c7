package clean;

import android.content.Context;

import com.miletix.filesgo.utils.WifiUtils;

/**
 * When WifiReceiver may open the Wi-Fi safety guide.
 */
public class WifiAlertPolicy {

    /** No prompt before the user has agreed to the privacy terms. */
    public static boolean isAlertSuppressed(Context context) {
        return !PrivacyPolicyDialog.hasAgreedPrivacy(context);
    }

    /** The speed_test switch of speed_test_config.prop turns the guide off with the speed test. */
    public static boolean isAlertEnabled(Context context) {
        return NetworkUtils.isSpeedTestAllowed(context);
    }

    /** Only while connected to a Wi-Fi network. */
    public static boolean isAlertAllowed(Context context) {
        return WifiUtils.isConnected(context);
    }
}
