/*
 * Card model reporting type 13. Its info carries the scan callback data that the holder displays.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class DocumentCardData extends CardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActivityCallbacks.ActivityCallback info;

    @Override
    public int getType() {
        return 13;
    }
}
