/*
 * Card model of type 6 that holds app entries in items, which starts empty. selectedIndex defaults
 * to -1.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class UninstallCardData extends CardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<AppInfo> items = new ArrayList<>();
    public int selectedIndex = -1;

    @Override
    public int getType() {
        return 6;
    }

}
