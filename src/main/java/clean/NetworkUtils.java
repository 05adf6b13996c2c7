/*
 * Static helpers that read device and connection facts from the platform: brand and model from
 * Build, a network label from ConnectivityManager prefixed by the SIM operator name, Wi-Fi and
 * overall connectivity checks, the Wi-Fi SSID, a flag from a prop file that decides whether a
 * speed test may run, and a piecewise mapping of a speed to a 0–100 value. Each method stands
 * alone and takes the Context it needs per call. Methods with a PatchProxy preamble return a
 * patch's result instead when changeQuickRedirect supports them.
 */
package clean;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NetworkUtils {

    private static long startTimeA;
    private static long startTimeB;
    private static long startTimeC;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static String logPrefix = "网速测试:";

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * Falls back in order: brand and model joined by one space, brand alone when the model is
     * empty, and the fixed fallback label when the brand is empty, even if a model exists. Brand
     * "B" with model "M1" gives "B M1".
     */
    public static String getDeviceDescription() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17786, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String brand = getDeviceBrand();
        String model = getDeviceModel();
        if (TextUtils.isEmpty(brand)) {
            return "未知设备";
        } else if (!TextUtils.isEmpty(model)) {
            return brand + " " + model;
        } else {
            return brand;
        }
    }

    /**
     * Returns the network type (WIFI, 2G, 3G, 4G...), prefixed with the SIM operator for mobile networks.
     */
    public static String getNetworkType(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 17787, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Every branch below overwrites this value, so the initial "3G" never reaches the result.
        String netType = "3G";
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, or one that is not connected, the type becomes empty; the
        // operator prefix is still added below, so operator "Op" gives "Op".
        NetworkInfo connInfo = connMgr.getActiveNetworkInfo();
        if (connInfo != null && connInfo.isConnected()) {
            int nType = connInfo.getType();
            if (nType == ConnectivityManager.TYPE_MOBILE) {
                // The subtype name is used only by the default branch.
                String xNetType = connInfo.getSubtypeName();
                int val = connInfo.getSubtype();
                switch (val) {
                    case TelephonyManager.NETWORK_TYPE_GPRS: // 2G
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS: // 3G
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    // Subtypes 14 and 15 are the platform values for eHRPD and HSPA+, grouped with
                    // 3G here.
                    case 14:
                    case 15:
                        netType = "3G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE: // 4G
                        netType = "4G";
                        break;
                    // For any subtype not listed, the subtype name decides: the three named 3G
                    // technologies map to "3G", and any other name is returned as it stands.
                    default:
                        if (xNetType.equalsIgnoreCase("TD-SCDMA") || xNetType.equalsIgnoreCase("WCDMA") || xNetType.equalsIgnoreCase("CDMA2000")) {
                            netType = "3G";
                        } else {
                            netType = xNetType;
                        }
                        break;
                }
            } else if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = "WIFI";
            } else {
                netType = "";
            }
        } else {
            netType = "";
        }
        // The operator name is prepended without a separator to every result except "WIFI", empty
        // ones included; operator "Op" on LTE gives "Op4G". A null operator leaves the type bare.
        String simOperator = getSimOperator(context);
        if (simOperator != null && !netType.equals("WIFI")) {
            netType = simOperator + netType;
        }
        return netType;
    }

    public static String getSimOperator(Context c) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{c}, null, changeQuickRedirect, true, 17788, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        TelephonyManager service = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        String pro = service.getSimOperatorName();
        return pro;
    }


    /**
     * Synchronized on the class, so concurrent calls run one at a time.
     */
    public static synchronized boolean isWifiConnected(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 17789, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm != null ? cm.getActiveNetworkInfo() : null;
        if (network == null) {
            return false;
        }
        int type = network.getType();
        // Only types 1 and 9 count, which are ConnectivityManager's TYPE_WIFI and TYPE_ETHERNET,
        // so a wired connection also returns true; any other type returns false without consulting
        // isConnected.
        return (type != 1) && (type != 9) ? false : network.isConnected();
    }

    /**
     * True only when an active network exists, reports isConnected, and is in state CONNECTED; a
     * null ConnectivityManager gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 17790, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            return (info != null) && (info.isConnected()) && (info.getState() == NetworkInfo.State.CONNECTED);
        }
        return false;
    }

    /**
     * Uses the application context to get WifiManager. The SSID is returned as the platform
     * reports it, which may be wrapped in quotes; the fallback label applies only when it is null.
     */
    public static String getWifiSsid(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 17794, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getSSID() != null ? wifiInfo.getSSID() : "unknown_wifi";
    }

    /**
     * Allows the test for a null context and for any speed_test value in speed_test_config.prop
     * other than 1; 0 is passed to PropUtils.getInt as the default value.
     */
    public static boolean isSpeedTestAllowed(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 17795, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (context == null) {
            return true;
        } else {
            int value = PropUtils.getInt(context, "speed_test_config.prop", "speed_test", 0);
            if (value == 1) {
                return false;
            }
            return true;
        }
    }

    /**
     * Maps a speed to a 0-100 gauge position.
     */
    public static float speedToPercent(double speed) {
        // Piecewise scale: 0–20 fills 0–50, 20–30 fills 50–62.5, 30–50 fills 62.5–75, 50–100 fills
        // 75–100. For example 10 → 25, 40 → 68.75, 80 → 90. Zero, negative and NaN give 0;
        // anything above 100 gives 100.
        float percent = 0;
        if (speed <= 0) {
            percent = 0;
        } else if (speed <= 20) {
            percent = (float) (speed * 100.0 / 40.0);
        } else if (speed <= 30) {
            // At speed 20 this segment starts at 50, matching where the first one ends.
            percent = (float) (50 + (speed - 20) * 1.25);
        } else if (speed <= 50) {
            // (speed − 30) / 160 × 100 equals (speed − 30) × 0.625, so speed 50 reaches exactly 75
            // and joins the next segment without a jump.
            percent = (float) (62.5 + (speed - 30) / 160 * 100);
        } else if (speed <= 100) {
            percent = (float) (75 + (speed - 50) / 2);
        } else if (speed > 100) {
            percent = 100;
        }
        return percent;
    }
}
