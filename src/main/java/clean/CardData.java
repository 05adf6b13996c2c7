/*
 * Base card model holding the click listener, size and count used by every card. Its type of -1 is
 * replaced by each subclass's own code.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

public class CardData implements HomeCard {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseViewHolder.CardCallback listener;
    public long size = 0;
    public int count = 0;

    @Override
    public int getType() {
        return -1;
    }

}
