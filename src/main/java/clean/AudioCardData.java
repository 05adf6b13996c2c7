/*
 * Card model of type 10, the type the factory pairs with AudioCardHolder. The info field holds the
 * scan callback data.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class AudioCardData extends CardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActivityCallbacks.ActivityCallback info;

    @Override
    public int getType() {
        return 10;
    }

}
