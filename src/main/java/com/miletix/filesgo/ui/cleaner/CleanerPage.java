package com.miletix.filesgo.ui.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clean.ActivityCallbacks;
import clean.BottomBarUpdateEvent;
import clean.DeleteEvent;
import clean.ListStyleChangedEvent;
import clean.RubbishCleanHelper;
import clean.SelectionChangedEvent;
import clean.SortChangedEvent;
import clean.TabTitleEvent;

import com.bumptech.glide.Glide;
import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.cleaner.image.ImageRecycleActivity;
import com.miletix.filesgo.ui.cleaner.image.pri.PrivatePasswordActivity;
import com.scanengine.clean.files.ui.listitem.ListGroupItemForRubbish;
import com.scanengine.clean.files.ui.listitem.RubbishItem;
import com.zenlenix.ui.views.recyclerview.stickyrecyclerview.StickyHeaderRecyclerView;
import com.zenlenix.utils.CleanStatsUtils;
import com.zenlenix.utils.SizeFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * One tab of the file cleaner: the files of one group as a list or a grid, with selection, sort
 * and delete. Images (itemType 1) go to the recycle bin; from the private album (fromSource 4)
 * the selection moves into the album; everything else is deleted.
 */
public class CleanerPage extends Fragment {
    private static final int VIEW_HEADER = 0;
    private static final int VIEW_LIST = 1;
    private static final int VIEW_GRID = 2;

    /** 1 for images (delete tip, recycle bin). */
    public int itemType;
    protected int index;
    protected ListGroupItemForRubbish group;
    protected boolean listMode = true;
    private boolean searching;
    protected int sortType;
    private StickyHeaderRecyclerView recyclerView;
    private final RowAdapter adapter = new RowAdapter();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public static CleanerPage create(CleanerPage page, int index, ListGroupItemForRubbish group, int itemType, boolean listMode) {
        page.index = index;
        page.group = group;
        page.itemType = itemType;
        page.listMode = listMode;
        return page;
    }

    /** Adds one page per entry with a non-empty key, in the map's order. */
    public static void addPages(java.util.Map<String, ListGroupItemForRubbish> map, List<CleanerPage> pages, int itemType, boolean listMode) {
        addPages(map, pages, itemType, listMode, CleanerPage::new);
    }

    /** As {@link #addPages(java.util.Map, List, int, boolean)}, with pages made by {@code newPage}. */
    public static void addPages(java.util.Map<String, ListGroupItemForRubbish> map, List<CleanerPage> pages, int itemType, boolean listMode,
                                java.util.function.Supplier<? extends CleanerPage> newPage) {
        for (java.util.Map.Entry<String, ListGroupItemForRubbish> entry : map.entrySet()) {
            if (entry.getValue() != null && entry.getKey() != null && !entry.getKey().isEmpty()) {
                pages.add(create(newPage.get(), pages.size(), entry.getValue(), itemType, listMode));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        sortItems();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new StickyHeaderRecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setAdapter(adapter);
        applyLayout();
        showOwnGroup();
        return recyclerView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public StickyHeaderRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public ListGroupItemForRubbish getGroup() {
        return group;
    }

    public int getSortType() {
        return sortType;
    }

    /** The files the search bar filters: a copy of this page's group. */
    public List<RubbishItem> getSearchItems() {
        return group == null ? null : new ArrayList<>(group.getChildren());
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    /** Clears the selection before a search shows its own list. */
    public void prepareSearch() {
        reset();
    }

    /** Clears the selection of this page. */
    public void reset() {
        for (ListGroupItemForRubbish g : shownGroups()) {
            for (RubbishItem item : g.getChildren()) {
                item.checkState = 101;
            }
            g.checkState = 101;
        }
        notifyChanged();
    }

    public void onPageIdle() {
        postSelection();
    }

    public long getSelectedSize() {
        long size = 0;
        for (RubbishItem item : getSelectedItems()) {
            size += item.size;
        }
        return size;
    }

    public int getSelectedCount() {
        return getSelectedItems().size();
    }

    public Set<RubbishItem> getSelectedItems() {
        Set<RubbishItem> selected = new LinkedHashSet<>();
        for (ListGroupItemForRubbish g : shownGroups()) {
            for (RubbishItem item : g.getChildren()) {
                if (item.checkState == 102) {
                    selected.add(item);
                }
            }
        }
        return selected;
    }

    @Subscribe
    public void onDelete(DeleteEvent event) {
        if (event.page != index || !isAdded()) {
            return;
        }
        List<RubbishItem> selected = new ArrayList<>(getSelectedItems());
        if (selected.isEmpty()) {
            return;
        }
        Context context = requireContext().getApplicationContext();
        if (event.fromSource == 4) {
            PrivatePasswordActivity.moveIn(context, selected, event.key);
        } else if (itemType == 1) {
            ImageRecycleActivity.moveIn(context, selected, event.key);
        } else {
            CleanStatsUtils.addCleanedSize(context, RubbishCleanHelper.deleteItems(context, selected));
        }
        ActivityCallbacks.getInstance().removeItems(selected);
        if (getActivity() instanceof BaseFileCleanerActivity) {
            for (CleanerPage page : ((BaseFileCleanerActivity) getActivity()).getCleanerPages()) {
                page.removeItems(selected);
            }
        } else {
            removeItems(selected);
        }
        postSelection();
    }

    /** Takes deleted files out of this page and gives its tab the new size. */
    public void removeItems(List<RubbishItem> removed) {
        if (group == null) {
            return;
        }
        group.getChildren().removeAll(removed);
        group.update();
        for (ListGroupItemForRubbish g : shownGroups()) {
            if (g != group) {
                g.getChildren().removeAll(removed);
            }
        }
        TabTitleEvent title = new TabTitleEvent();
        title.index = index;
        title.size = group.totalSize;
        EventBus.getDefault().post(title);
        notifyChanged();
    }

    @Subscribe
    public void onSelectionChanged(SelectionChangedEvent event) {
        if (event.page != index || event.searchMode) {
            return;
        }
        searching = false;
        setListMode(event.listMode);
        showOwnGroup();
    }

    @Subscribe
    public void onListStyleChanged(ListStyleChangedEvent event) {
        setListMode(event.listMode);
    }

    @Subscribe
    public void onSortChanged(SortChangedEvent event) {
        if (event.page != index) {
            return;
        }
        sortType = event.sortType;
        sortItems();
        notifyChanged();
    }

    protected void sortItems() {
        if (group == null) {
            return;
        }
        Collections.sort(group.getChildren(), new Comparator<RubbishItem>() {
            @Override
            public int compare(RubbishItem a, RubbishItem b) {
                switch (sortType) {
                    case 4:
                        return Long.compare(a.time, b.time);
                    case 1:
                        return Long.compare(b.size, a.size);
                    case 2:
                        return Long.compare(a.size, b.size);
                    default:
                        return Long.compare(b.time, a.time);
                }
            }
        });
    }

    private void setListMode(boolean listMode) {
        if (this.listMode == listMode) {
            return;
        }
        this.listMode = listMode;
        applyLayout();
    }

    private void applyLayout() {
        if (recyclerView == null) {
            return;
        }
        if (listMode) {
            recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(recyclerView.getContext()));
        } else {
            GridLayoutManager grid = new GridLayoutManager(recyclerView.getContext(), 3);
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return adapter.getItemViewType(position) == VIEW_HEADER ? 3 : 1;
                }
            });
            recyclerView.setLayoutManager(grid);
        }
        adapter.notifyDataSetChanged();
    }

    private void showOwnGroup() {
        if (recyclerView == null || group == null) {
            return;
        }
        List<Object> groups = new ArrayList<>();
        groups.add(group);
        recyclerView.setItemList(groups);
        recyclerView.refresh();
    }

    /** The groups on screen: the page's own, or the search result the activity put there. */
    private List<ListGroupItemForRubbish> shownGroups() {
        List<ListGroupItemForRubbish> groups = new ArrayList<>();
        if (recyclerView != null && recyclerView.getItemList() != null) {
            for (Object o : recyclerView.getItemList()) {
                if (o instanceof ListGroupItemForRubbish) {
                    groups.add((ListGroupItemForRubbish) o);
                }
            }
        }
        if (groups.isEmpty() && group != null) {
            groups.add(group);
        }
        return groups;
    }

    private void notifyChanged() {
        adapter.notifyDataSetChanged();
    }

    private void toggle(RubbishItem item) {
        item.checkState = item.checkState == 102 ? 101 : 102;
        if (item.group != null) {
            item.group.update();
        }
        afterSelection();
    }

    private void toggleAll(ListGroupItemForRubbish g) {
        int state = g.checkState == 102 ? 101 : 102;
        for (RubbishItem item : g.getChildren()) {
            item.checkState = state;
        }
        g.update();
        afterSelection();
    }

    private void afterSelection() {
        adapter.notifyDataSetChanged();
        postSelection();
    }

    private void postSelection() {
        BottomBarUpdateEvent event = new BottomBarUpdateEvent();
        event.items = getSelectedItems();
        event.count = event.items.size();
        for (RubbishItem item : event.items) {
            event.size += item.size;
        }
        EventBus.getDefault().post(event);
    }

    private static int checkIcon(int state) {
        return state == 102 ? R.drawable.cleaner_check_all : state == 103 ? R.drawable.cleaner_check_part : R.drawable.cleaner_check_none;
    }

    /** Header rows for the groups, then their files. */
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Object> rows = new ArrayList<>();

        private void buildRows() {
            rows.clear();
            for (ListGroupItemForRubbish g : shownGroups()) {
                rows.add(g);
                rows.addAll(g.getChildren());
            }
        }

        @Override
        public int getItemCount() {
            buildRows();
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (rows.isEmpty()) {
                buildRows();
            }
            return rows.get(position) instanceof ListGroupItemForRubbish ? VIEW_HEADER : listMode ? VIEW_LIST : VIEW_GRID;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == VIEW_HEADER ? R.layout.item_cleaner_group : viewType == VIEW_LIST ? R.layout.item_cleaner_file : R.layout.item_cleaner_grid;
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            Object row = rows.get(position);
            if (row instanceof ListGroupItemForRubbish) {
                final ListGroupItemForRubbish g = (ListGroupItemForRubbish) row;
                long size = 0;
                for (RubbishItem item : g.getChildren()) {
                    size += item.size;
                }
                ((TextView) view.findViewById(R.id.group_title)).setText(g.title != null ? g.title
                        : getString(R.string.string_image_count, String.valueOf(g.getChildren().size())));
                ((TextView) view.findViewById(R.id.group_size)).setText(SizeFormatter.formatSize(size));
                ImageView check = view.findViewById(R.id.group_check);
                check.setImageResource(checkIcon(g.checkState));
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleAll(g);
                    }
                });
                return;
            }
            final RubbishItem item = (RubbishItem) row;
            ((TextView) view.findViewById(R.id.file_name)).setText(item.name);
            TextView info = view.findViewById(R.id.file_info);
            if (info != null) {
                info.setText(SizeFormatter.formatSize(item.size) + "  " + dateFormat.format(new Date(item.time)));
            }
            ImageView icon = view.findViewById(R.id.file_icon);
            if (itemType == 1 || !listMode) {
                Glide.with(icon).load(item.path).placeholder(R.drawable.cleaner_file_icon).into(icon);
            } else {
                icon.setImageResource(R.drawable.cleaner_file_icon);
            }
            ((ImageView) view.findViewById(R.id.file_check)).setImageResource(checkIcon(item.checkState));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(item);
                }
            });
        }
    }
}
