/*
 * One shortcut entry: a fixed item type returned by getItemType, plus a public icon, label and
 * click listener that the view holder reads when binding and when tapped.
 */
package com.miletix.filesgo.ui.main.shortcuts;

import clean.ListItem;

public class ShortcutItem implements ListItem {
    private int type;

    public int iconRes;
    public CharSequence label;
    public ShortcutViewHolder.ItemClickListener clickListener;

    public ShortcutItem(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

}
