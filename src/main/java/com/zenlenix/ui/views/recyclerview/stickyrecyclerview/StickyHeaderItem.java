package com.zenlenix.ui.views.recyclerview.stickyrecyclerview;

/** A view holder of a CommonRecyclerView list: shows the item it is given. */
public interface StickyHeaderItem {
    void bind(Object item);
}
