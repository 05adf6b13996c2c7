package com.miletix.filesgo.ui.main.shortcuts;

import clean.ListEntry;

/**
 * List entry whose type picks the view holder and the click action.
 */
public class ShortcutItem implements ListEntry {
    private int type;

    public int iconRes;
    public CharSequence label;
    public ShortcutViewHolder.ItemClickListener clickListener;

    public ShortcutItem(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

}
