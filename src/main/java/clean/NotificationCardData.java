/*
 * Card model of type 8 that adds no fields to CardData.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class NotificationCardData extends CardData {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getType() {
        return 8;
    }
}
