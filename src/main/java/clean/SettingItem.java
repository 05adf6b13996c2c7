/*
 * A HomeCard whose type is the int given to the constructor; for example, new
 * SettingItem(3).getType() returns 3.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class SettingItem implements HomeCard {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int value;

    public SettingItem(int type) {
        value = type;
    }

    @Override
    public int getType() {
        return value;
    }
}
