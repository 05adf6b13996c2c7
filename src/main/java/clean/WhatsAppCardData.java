/*
 * Card model of type 3, read by WhatsAppCardHolder, which turns info's totalSize into the
 * subtitle.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class WhatsAppCardData extends CardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActivityCallbacks.ActivityCallback info;

    @Override
    public int getType() {
        return 3;
    }

}
