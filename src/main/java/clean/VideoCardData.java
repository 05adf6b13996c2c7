/*
 * Card model of type 7, displayed by VideoCardHolder. Its info supplies the subtitle text.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class VideoCardData extends CardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActivityCallbacks.ActivityCallback info;

    @Override
    public int getType() {
        return 7;
    }
}
