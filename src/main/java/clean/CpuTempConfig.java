/*
 * Persists a list of CPU temperature source records in the "cpu_shared_prefs" preferences. Each
 * field has its own key, suffixed with the record's index, and a "temp_config_count" key holds the
 * number of records. saveAll renumbers and writes the valid records and then stores the count.
 * loadAll reads indexes 0 to count-1 and drops any record that fails the same validity test. The
 * temperature field is neither saved nor loaded.
 */
package clean;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class CpuTempConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int index;
    public String path;
    public int wifiIndex = -1;
    public int unit = 1;
    public String sensor = "";
    public String date = "0";
    public float temperature = -1;

    public boolean save(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 17999, new Class[]{Context.class}, boolean.class);
        if(result.isSupported) {
            return (Boolean) result.result;
        }
        SharedPrefsUtil.putString(context, "cpu_shared_prefs", "c_temp_path_" + index, path);
        SharedPrefsUtil.putInt(context, "cpu_shared_prefs", "c_temp_wi_" + index, wifiIndex);
        SharedPrefsUtil.putInt(context, "cpu_shared_prefs", "c_temp_unit_" + index, unit);
        SharedPrefsUtil.putString(context, "cpu_shared_prefs", "c_temp_sensor_" + index, sensor);
        SharedPrefsUtil.putString(context, "cpu_shared_prefs", "c_temp_date_" + index, date);
        return true;
    }

    /**
     * Overwrites every persisted field from the idx-suffixed keys and uses the defaults for
     * missing keys. unit falls back to -1 here rather than the field's initial 1, so a record that
     * was never written fails the unit check in loadAll. It always returns true.
     */
    public boolean load(Context context, int idx) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(idx)}, this, changeQuickRedirect, false, 18000, new Class[]{Context.class, Integer.TYPE}, boolean.class);
        if(result.isSupported) {
            return (Boolean) result.result;
        }
        path = SharedPrefsUtil.getString(context, "cpu_shared_prefs", "c_temp_path_" + idx, "");
        wifiIndex = SharedPrefsUtil.getInt(context, "cpu_shared_prefs", "c_temp_wi_" + idx, -1);
        unit = SharedPrefsUtil.getInt(context, "cpu_shared_prefs", "c_temp_unit_" + idx, -1);
        sensor = SharedPrefsUtil.getString(context, "cpu_shared_prefs", "c_temp_sensor_" + idx, "");
        date = SharedPrefsUtil.getString(context, "cpu_shared_prefs", "c_temp_date_" + idx, "0");
        this.index = idx;
        return true;
    }

    public static List<CpuTempConfig> loadAll(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18001, new Class[]{Context.class}, List.class);
        if(result.isSupported) {
            return (List) result.result;
        }
        int count = SharedPrefsUtil.getInt(context, "cpu_shared_prefs", "temp_config_count", 0);
        // A missing count key or a zero count yields an empty list, never null.
        if (count <= 0) return new ArrayList<>();

        List<CpuTempConfig> configs = new ArrayList<>();
        for (int i = 0; i < count; ++i) {
            CpuTempConfig config = new CpuTempConfig();
            config.load(context, i);
            // A record is kept only if it has a non-empty path, wifiIndex >= 0 and unit >= 0.
            // Skipped indexes leave no gap in the returned list.
            if (TextUtils.isEmpty(config.path) || config.wifiIndex < 0 || config.unit < 0) continue;
            configs.add(config);
        }
        return configs;
    }

    public static boolean saveAll(Context context, List<CpuTempConfig> configs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, configs}, null, changeQuickRedirect, true, 18002, new Class[]{Context.class, List.class}, boolean.class);
        if(result.isSupported) {
            return (Boolean) result.result;
        }
        if (configs == null) return false;

        int count = 0;
        // The count is zeroed before any record is rewritten, so a loadAll that runs in between
        // reads an empty list rather than a mix of old and new records.
        SharedPrefsUtil.putInt(context, "cpu_shared_prefs", "temp_config_count", 0);

        for (CpuTempConfig config : configs) {
            if (TextUtils.isEmpty(config.path) || config.wifiIndex < 0 || config.unit < 0) continue;
            // Valid records get contiguous indexes, and the caller's objects are renumbered in
            // place. For example, [valid, empty path, valid] is saved as indexes 0 and 1 with a
            // count of 2. Records left over from an earlier, longer save stay in preferences, but
            // they lie beyond the count and are never read.
            config.index = count;
            config.save(context);
            ++count;
        }
        SharedPrefsUtil.putInt(context, "cpu_shared_prefs", "temp_config_count", count);
        return true;
    }
}
