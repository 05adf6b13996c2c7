/*
 * Card model of type 9 that adds no fields of its own.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class PhotoCardData extends CardData {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getType() {
        return 9;
    }
}
