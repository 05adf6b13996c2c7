/*
 * Card model of type 12. Its info, including totalSize, is stored when the APK files screen is
 * opened.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class ApkCardData extends CardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActivityCallbacks.ActivityCallback info;

    @Override
    public int getType() {
        return 12;
    }
}
