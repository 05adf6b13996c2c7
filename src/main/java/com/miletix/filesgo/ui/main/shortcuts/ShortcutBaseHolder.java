/*
 * Abstract base for shortcut row holders; it adds nothing beyond RecyclerView.ViewHolder and
 * leaves the StickyHeaderItem methods to subclasses.
 */
package com.miletix.filesgo.ui.main.shortcuts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.ui.views.recyclerview.stickyrecyclerview.StickyHeaderItem;

public abstract class ShortcutBaseHolder extends RecyclerView.ViewHolder implements StickyHeaderItem {

    public ShortcutBaseHolder(View itemView) {
        super(itemView);
    }

}
