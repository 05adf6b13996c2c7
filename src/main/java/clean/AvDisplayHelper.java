/*
 * Turns antivirus scan codes into text and judgments for display. Behavior codes and virus type
 * codes map to localized strings from the app's resources. Type codes map to a danger level taken
 * from configurable comma lists, virus names yield a vendor prefix, and file sizes are checked
 * against a configured limit in megabytes. translateBehaviorList and joinBehaviorNames both build
 * on getBehaviorName, and isPathOversized delegates to isFileOversized. Every method first offers
 * the call to PatchProxy through changeQuickRedirect; when the proxy reports it as supported, its
 * result is returned instead of running the method's own body.
 */
package clean;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.dranetix.av.R;
import clean.AppContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于进行安全软件展示样式相关转换的函数
 */
public class AvDisplayHelper {
    /**
     * Shared static hook that every method in this class passes to PatchProxy; it decides whether
     * a call is taken over.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static List<String> translateBehaviorList(Context context, List<String> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, list}, null, changeQuickRedirect, true, 12078,
                new Class[]{Context.class, List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        // The body never returns null: a null input gives an empty list. Empty items and codes
        // without a known name are dropped, so ["ads", "", "zzz"] yields one entry. The kept names
        // stay in input order.
        List<String> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (String item : list) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            String str = getBehaviorName(context, item);
            if (!TextUtils.isEmpty(str)) {
                result.add(str);
            }
        }
        return result;
    }

    public static String getBehaviorName(Context context, String item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, item}, null, changeQuickRedirect, true, 12079,
                new Class[]{Context.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        Resources res = context.getResources();
        // Matching is exact and case-sensitive, so "ADS" falls to the default empty string. Both
        // callers use that empty string as the signal to skip the entry.
        switch (item) {
            case "ads":
                return res.getString(R.string.av_malicious_behavior_ads);
            case "bkd":
                return res.getString(R.string.av_malicious_behavior_bkd);
            case "exp":
                return res.getString(R.string.av_malicious_behavior_exp);
            case "fra":
                return res.getString(R.string.av_malicious_behavior_fra);
            case "pay":
                return res.getString(R.string.av_malicious_behavior_pay);
            case "prv":
                return res.getString(R.string.av_malicious_behavior_prv);
            case "rmt":
                return res.getString(R.string.av_malicious_behavior_rmt);
            case "rog":
                return res.getString(R.string.av_malicious_behavior_rog);
            case "rtt":
                return res.getString(R.string.av_malicious_behavior_rtt);
            case "sms":
                return res.getString(R.string.av_malicious_behavior_sms);
            case "spr":
                return res.getString(R.string.av_malicious_behavior_spr);
            case "spy":
                return res.getString(R.string.av_malicious_behavior_spy);
            case "sys":
                return res.getString(R.string.av_malicious_behavior_sys);
            default:
                return "";
        }
    }

    public static String getVirusTypeName(Context context, String type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, type}, null, changeQuickRedirect, true, 12080,
                new Class[]{Context.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Unlike getBehaviorName, an unknown code leaves typeName null rather than empty, so
        // callers must handle null. For example, "Trojan" matches but "trojan" returns null.
        String typeName = null;
        Resources res = context.getResources();
        switch (type) {
            case "Virus":
                typeName = res.getString(R.string.av_type_virus);
                break;
            case "Worm":
                typeName = res.getString(R.string.av_type_worm);
                break;
            case "Trojan":
                typeName = res.getString(R.string.av_type_trojan);
                break;
            case "G-Ware":
                typeName = res.getString(R.string.av_type_g);
                break;
            case "Tool":
                typeName = res.getString(R.string.av_type_tool);
                break;
            case "RiskWare":
                typeName = res.getString(R.string.av_type_risk_ware);
                break;
            case "PornWare":
                typeName = res.getString(R.string.av_type_porn);
                break;
            case "PayWare":
                typeName = res.getString(R.string.av_type_pay);
                break;
            case "AdWare":
                typeName = res.getString(R.string.av_type_ad);
                break;
            case "MalWare":
                typeName = res.getString(R.string.av_type_malware);
                break;
            case "AvTest":
                typeName = res.getString(R.string.av_type_avtest);
                break;
        }
        return typeName;
    }

    /**
     * 获取类型对应的危害等级：1 为恶意，2 为风险，其他为 0
     *
     * @param type 病毒类型
     * @return 危害等级
     */
    public static int getDangerLevel(Context context, String type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, type}, null, changeQuickRedirect, true, 12081,
                new Class[]{Context.class, String.class}, int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        if (TextUtils.isEmpty(type)) {
            return 0;
        }

        // Both lists come from AvConfigStore and fall back to the built-in defaults below only
        // when missing or empty, so the config can replace either list but not add to it.
        String maliciousTypes = AvConfigStore.getString(context, "danger_level_malicious");
        String riskyTypes = AvConfigStore.getString(context, "danger_level_risky");
        if (TextUtils.isEmpty(maliciousTypes)) {
            maliciousTypes = "Trojan,G-Ware,Virus,Worm,MalWare";
        }
        if (TextUtils.isEmpty(riskyTypes)) {
            riskyTypes = "Tool,RiskWare,PornWare,AvTest";
        }

        // The test is a substring search over the whole comma-separated text, and the malicious
        // list is checked first, so a type found in both counts as malicious. With the defaults,
        // "Worm" gives 1 and "AvTest" gives 2, while "AdWare" and "PayWare" appear in neither list
        // and give 0.
        if (maliciousTypes.indexOf(type) >= 0) {
            return 1;
        }
        if (riskyTypes.indexOf(type) >= 0) {
            return 2;
        }
        return 0;
    }


    /**
     * 获取病毒供应商
     * 例如：GDT.Android.BadJoke.a，返回GDT
     *
     * @param virusName 病毒名称
     * @return 供应商名称
     */
    public static String getVendorPrefix(String virusName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{virusName}, null, changeQuickRedirect, true, 12083,
                new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (TextUtils.isEmpty(virusName)) {
            return "";
        }
        int index = virusName.indexOf(".");
        // Requiring index > 0 means a name that starts with a dot, such as ".a", returns "" just
        // like a name with no dot.
        if (index > 0) {
            return virusName.substring(0, index);
        }
        return "";
    }

    /**
     * 拼接恶意行为列表标签文案
     */
    public static String joinBehaviorNames(Context context, List<String> behaviorList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, behaviorList}, null, changeQuickRedirect, true, 12090,
                new Class[]{Context.class, List.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A null list returns null, while a list whose codes all lack names returns "", so callers
        // can see two different empty results.
        if (behaviorList == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder("");
        // Each known name is followed by a comma, and afterwards the last comma is swapped for a
        // period. So ["ads", "xyz", "sms"] becomes "<ads name>,<sms name>." and the unknown "xyz"
        // leaves no trace.
        for (String type : behaviorList) {
            String tag = AvDisplayHelper.getBehaviorName(context, type);
            if (!TextUtils.isEmpty(tag)) {
                stringBuilder.append(tag).append(",");
            }
        }

        String result = stringBuilder.toString();
        // This guard keeps substring from running on an empty string, where length() - 1 would be
        // -1 and throw.
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(0, result.length() - 1) + ".";
        }
        return result;
    }


    /**
     * 路径对应的文件大小是否超过阈值
     */
    public static boolean isPathOversized(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 12092,
                new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A null or empty path is reported as oversized, the same as a file over the limit, so a
        // true result does not by itself mean the file is large.
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        File file = new File(path);

        return isFileOversized(file);
    }

    /**
     * 文件大小是否超过阈值
     */
    public static boolean isFileOversized(File file) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 12093,
                new Class[]{File.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The limit is stored in megabytes under "av_upload_file_valve"; for example, 5 becomes 5
        // × 1024 × 1024 = 5,242,880 bytes. The L suffixes keep the product in long arithmetic.
        long limitMB = AvConfigStore.getInt(AppContext.getContext(), "av_upload_file_valve");
        long limitBytes = limitMB * 1024L * 1024L;
        // A null file counts as oversized. A path that does not exist has File.length() of 0 and
        // so passes, and a limit of 0 makes every non-empty file oversized.
        if (file == null || file.length() > limitBytes) {
            return true;
        }
        return false;
    }
}
