// Stand-in for the scan engine module's file row (com.scanengine), which no registry serves: one
// file (or, with subItems, one card of files) found by clean.ActivityCallbacks.
package com.scanengine.clean.files.ui.listitem;

import java.util.List;

public class RubbishItem extends BaseListItem {
    public String id;
    public String name;
    public String path;
    /** Owner or folder label the cleaner screens group by. */
    public String category;
    public String sizeText;
    public long size;
    /** Last modified time, ms. */
    public long time;
    /** Scan type code of the result the item belongs to (1003 … 2001). */
    public int type;
    /** 101 none, 102 checked, 103 partly checked. */
    public int checkState = 101;
    public int displayType;
    public boolean listMode;
    public boolean checked;
    public boolean isPrivate;
    public ListGroupItemForRubbish group;
    public List<RubbishItem> subItems;
}
