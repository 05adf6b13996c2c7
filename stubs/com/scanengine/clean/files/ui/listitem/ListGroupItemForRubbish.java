// Stand-in for the scan engine module's group bean (com.scanengine), which no registry serves: one
// tab or group of RubbishItems with its total size and check state.
package com.scanengine.clean.files.ui.listitem;

import java.util.ArrayList;
import java.util.List;

public class ListGroupItemForRubbish extends BaseListItem {
    public String title;
    public int type;
    /** 101 none, 102 all checked, 103 partly checked. */
    public int checkState = 101;
    public int groupState;
    public long totalSize;
    public List<RubbishItem> items = new ArrayList<>();

    public List<RubbishItem> getChildren() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    /** Recomputes the total size and the check state from the items. */
    public void update() {
        long total = 0;
        int checked = 0;
        for (RubbishItem item : getChildren()) {
            total += item.size;
            if (item.checkState == 102) {
                checked++;
            }
        }
        totalSize = total;
        checkState = checked == 0 ? 101 : (checked == items.size() ? 102 : 103);
    }
}
