/*
 * Card model of type 2, paired with WeChatCardHolder, which formats info's totalSize into the
 * subtitle.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class WeChatCardData extends CardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActivityCallbacks.ActivityCallback info;

    @Override
    public int getType() {
        return 2;
    }

}
