/*
 * Download card model with type 11. The factory maps this type to DownloadCardHolder, and info
 * carries the callback data.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class DownloadCardData extends CardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActivityCallbacks.ActivityCallback info;

    @Override
    public int getType() {
        return 11;
    }
}
