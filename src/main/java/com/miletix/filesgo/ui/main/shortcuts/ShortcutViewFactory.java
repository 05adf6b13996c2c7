/*
 * Turns a RecyclerView view type into a shortcut view and holder. Types 0 to 3 all share one
 * layout and ShortcutViewHolder, and any other type makes both methods return null.
 */
package com.miletix.filesgo.ui.main.shortcuts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miletix.filesgo.R;

public class ShortcutViewFactory {

    /**
     * The view is inflated with attachToRoot false so RecyclerView can attach it itself; an
     * unknown type leaves layoutView null.
     */
    public static View createView(Context context, ViewGroup parent, int viewType) {
        View layoutView = null;
        switch (viewType) {
            case 0:
            case 1:
            case 2:
            case 3:
                layoutView = LayoutInflater.from(context).inflate(R.layout.layout_common_shortcut, parent, false);
                break;

            default:
                break;
        }
        return layoutView;
    }

    /**
     * Inflates through createView first, so both switches must list the same types, or a holder
     * would be built around a null view.
     */
    public static final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        View layoutView = createView(context, parent, viewType);
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
            case 1:
            case 2:
            case 3:
                holder = new ShortcutViewHolder(layoutView);
                break;

            default:
                break;
        }
        return holder;
    }

}
