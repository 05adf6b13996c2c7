/*
 * Card model of type 14, built by the factory as LargeFilesCardHolder. It carries callback info.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class LargeFilesCardData extends CardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActivityCallbacks.ActivityCallback info;

    @Override
    public int getType() {
        return 14;
    }
}
