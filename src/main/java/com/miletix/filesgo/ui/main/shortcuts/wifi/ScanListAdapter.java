package com.miletix.filesgo.ui.main.shortcuts.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.miletix.filesgo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a LinearLayout with one WifiScanViewHolder row per item and shows each row's status.
 */
public class ScanListAdapter {
    private final LinearLayout container;
    private final List<WifiScanItem> items = new ArrayList<>();
    private final List<WifiScanViewHolder> holders = new ArrayList<>();

    public ScanListAdapter(LinearLayout container) {
        this.container = container;
    }

    public void setItems(List<WifiScanItem> list) {
        container.removeAllViews();
        items.clear();
        holders.clear();
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (WifiScanItem item : list) {
            View row = inflater.inflate(R.layout.item_wifi_scan, container, false);
            WifiScanViewHolder holder = new WifiScanViewHolder(container.getContext(), row);
            holder.bind(item);
            container.addView(row);
            items.add(item);
            holders.add(holder);
        }
        refresh();
    }

    public WifiScanViewHolder findHolder(WifiScanItem item) {
        int index = items.indexOf(item);
        return index < 0 ? null : holders.get(index);
    }

    /** Status 1 shows the progress, 2 the warning, 3 the tick; 0 shows no icon. */
    public void refresh() {
        for (int i = 0; i < items.size(); i++) {
            int status = items.get(i).status;
            WifiScanViewHolder holder = holders.get(i);
            holder.setProgressVisible(status == 1);
            holder.setWarningVisible(status == 2);
            holder.setTickVisible(status == 3);
        }
    }
}
