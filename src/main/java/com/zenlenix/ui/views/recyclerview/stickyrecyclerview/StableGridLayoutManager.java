package com.zenlenix.ui.views.recyclerview.stickyrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid that survives its adapter changing under a layout pass: the inconsistency RecyclerView
 * throws for is caught and the pass is left for the next one.
 */
public class StableGridLayoutManager extends GridLayoutManager {
    public StableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // the data set changed without a notify; the next notify lays out again
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
