/*
 * Marks a result-list entry as an ad card.
 */
package com.miletix.filesgo.ui.result;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public class ResultAdItem extends ResultItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public View.OnClickListener clickListener = null;

    @Override
    public int getItemType() {
        // Type 100 makes ResultCardFactory inflate the native ad layout and build an AdViewHolder
        // for this entry.
        return 100;
    }
}
