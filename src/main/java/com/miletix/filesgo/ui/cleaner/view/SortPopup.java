package com.miletix.filesgo.ui.cleaner.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miletix.filesgo.R;

/**
 * The file cleaner's sort menu: four orders, the current one shown selected.
 */
public class SortPopup extends PopupWindow implements View.OnClickListener {
    /** Sort types in menu order (see SortChangedEvent). */
    private static final int[] SORT_TYPES = {0, 4, 1, 2};
    private static final int[] ITEM_IDS = {R.id.sort_newest, R.id.sort_oldest, R.id.sort_largest, R.id.sort_smallest};
    private SortPopupListener listener;

    public SortPopup(View content) {
        super(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        for (int id : ITEM_IDS) {
            content.findViewById(id).setOnClickListener(this);
        }
    }

    public void setListener(SortPopupListener listener) {
        this.listener = listener;
    }

    public void setSortType(int sortType) {
        for (int i = 0; i < ITEM_IDS.length; i++) {
            ((TextView) getContentView().findViewById(ITEM_IDS[i])).setSelected(SORT_TYPES[i] == sortType);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.sort_newest) {
            listener.onFirstItemClick();
        } else if (id == R.id.sort_oldest) {
            listener.onSecondItemClick();
        } else if (id == R.id.sort_largest) {
            listener.onThirdItemClick();
        } else if (id == R.id.sort_smallest) {
            listener.onFourthItemClick();
        }
    }

    public interface SortPopupListener {
        void onFirstItemClick();

        void onSecondItemClick();

        void onThirdItemClick();

        void onFourthItemClick();
    }
}
