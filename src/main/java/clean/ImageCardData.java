/*
 * Card model of type 1, read by ImageCleanCardHolder. Its info is rendered into the card subtitle.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class ImageCardData extends CardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActivityCallbacks.ActivityCallback info;

    @Override
    public int getType() {
        return 1;
    }
}
