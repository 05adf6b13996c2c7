package com.zenlenix.ui.views.recyclerview.stickyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import clean.ListItem;

/**
 * A vertical list filled by its {@link Callback}: {@link #refreshData()} asks the callback for the
 * items, each item's type picks the holder the callback builds, and the holder binds the item
 * through {@link StickyHeaderItem#bind(Object)}.
 */
public class CommonRecyclerView extends RecyclerView {
    public interface Callback {
        RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType);

        void loadItems(List<ListItem> items);
    }

    protected final List<Object> items = new ArrayList<>();
    private Callback callback;

    private final Adapter<ViewHolder> adapter = new Adapter<ViewHolder>() {
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            Object item = items.get(position);
            return item instanceof ListItem ? ((ListItem) item).getItemType() : 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return callback.createViewHolder(getContext(), parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder instanceof StickyHeaderItem) {
                ((StickyHeaderItem) holder).bind(items.get(position));
            }
        }
    };

    public CommonRecyclerView(Context context) {
        this(context, null);
    }

    public CommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Reloads the items from the callback and shows them. */
    public void refreshData() {
        List<ListItem> loaded = new ArrayList<>();
        if (callback != null) {
            callback.loadItems(loaded);
        }
        items.clear();
        items.addAll(loaded);
        adapter.notifyDataSetChanged();
    }
}
