/*
 * Card model of type 25 with a selected flag, a fileCount starting at 0 and a threshold defaulting
 * to 265.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class JunkCardData extends CardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean selected;
    public int fileCount = 0;
    public int threshold = 265;

    @Override
    public int getType() {
        return 25;
    }

}
