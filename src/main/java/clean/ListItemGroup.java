/*
 * A home card that groups rubbish items under a name and a total size, with the fixed card type 9.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public class ListItemGroup implements HomeCard {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String name;
    /**
     * size is not computed from items here, so whoever fills the list must keep it in step.
     */
    public long size;

    public ArrayList<com.scanengine.clean.files.ui.listitem.RubbishItem> items = new ArrayList<>();

    public ListItemGroup() {
    }

    @Override
    public int getType() {
        return 9;
    }
}
