/*
 * Card model of type 15, which the factory builds as DuplicateCardHolder. It carries callback
 * info.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class DuplicateCardData extends CardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActivityCallbacks.ActivityCallback info;

    @Override
    public int getType() {
        return 15;
    }
}
