package com.zenlenix.ui.views.recyclerview.stickyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * A CommonRecyclerView whose owner hands it the item list directly.
 */
public class StickyHeaderRecyclerView extends CommonRecyclerView {
    public StickyHeaderRecyclerView(Context context) {
        super(context);
    }

    public StickyHeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemList(List<?> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    /** The items last handed over (the cleaner pages read their groups back from here). */
    public List<Object> getItemList() {
        return items;
    }

    public void refresh() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }
}
