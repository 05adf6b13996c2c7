/*
 * Card model of type 21 with a status field that starts at -1.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class BatteryCardData extends CardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int status = -1;

    @Override
    public int getType() {
        return 21;
    }
}
