/*
 * Card model of type 16, read by MemesCardHolder. Its info feeds the subtitle.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class MemesCardData extends CardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActivityCallbacks.ActivityCallback info;

    @Override
    public int getType() {
        return 16;
    }
}
