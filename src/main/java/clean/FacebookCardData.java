/*
 * Card model of type 4, paired with FacebookCardHolder in the factory. The info field carries
 * callback data.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class FacebookCardData extends CardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActivityCallbacks.ActivityCallback info;

    @Override
    public int getType() {
        return 4;
    }
}
