package clean;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The per-app switches the user set (package name to 0 for off, anything else for on), kept in
 * the "app_switch" preferences.
 */
public class AppSwitchStore {

    public static Map<String, Integer> get(Context context) {
        Map<String, Integer> switches = new HashMap<>();
        for (Map.Entry<String, ?> entry : context.getSharedPreferences("app_switch", Context.MODE_PRIVATE).getAll().entrySet()) {
            if (entry.getValue() instanceof Integer) {
                switches.put(entry.getKey(), (Integer) entry.getValue());
            }
        }
        return switches;
    }
}
