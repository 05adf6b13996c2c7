package com.zenlenix.ui.views.recyclerview.stickyrecyclerview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.main.shortcuts.ShortcutItem;
import com.miletix.filesgo.ui.main.shortcuts.ShortcutViewFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import clean.ListItem;

@RunWith(RobolectricTestRunner.class)
public class CommonRecyclerViewTest {
    @Test
    public void refreshLoadsTheCallbackItemsIntoTheirHolders() {
        Context context = RuntimeEnvironment.getApplication();
        CommonRecyclerView list = new CommonRecyclerView(context);
        list.setCallback(new CommonRecyclerView.Callback() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(Context c, ViewGroup parent, int viewType) {
                return ShortcutViewFactory.createViewHolder(c, parent, viewType);
            }

            @Override
            public void loadItems(List<ListItem> items) {
                for (String label : new String[]{"Boost", "Wi-Fi"}) {
                    ShortcutItem item = new ShortcutItem(items.size());
                    item.label = label;
                    items.add(item);
                }
            }
        });
        list.refreshData();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals(1, list.getChildViewHolder(second).getItemViewType());
        assertEquals("Wi-Fi", ((TextView) second.findViewById(R.id.id_common_shortcut_title)).getText().toString());
    }
}
