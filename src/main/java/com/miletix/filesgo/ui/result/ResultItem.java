/*
 * Base entry for the result list: it reports its type through ListItem, carries an enabled flag
 * that defaults to true, and holds an optional click callback that receives the item itself.
 */
package com.miletix.filesgo.ui.result;

import clean.ListItem;

import com.meituan.robust.ChangeQuickRedirect;

public class ResultItem implements ListItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static interface ItemListener {
        public void onItemClick(ResultItem ri);
    }


    public boolean enabled = true;
    public ItemListener listener;

    @Override
    public int getItemType() {
        // Type 0 matches no case in ResultCardFactory, so a plain ResultItem gets a null holder
        // there.
        return 0;
    }
}
