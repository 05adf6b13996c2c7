package com.selritec.scanner.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import clean.ActivityCallbacks;
import clean.RubbishCleanHelper;
import clean.RubbishSizeChangedEvent;

import com.miletix.filesgo.R;
import com.scanengine.clean.files.ui.listitem.RubbishItem;
import com.selritec.scanner.base.widget.IncreaseLinearlayout;
import com.zenlenix.utils.CleanStatsUtils;
import com.zenlenix.utils.SizeFormatter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The junk scan: runs the scan engine, counts the junk found up by category (app caches, temp
 * and log files), and cleans the categories left checked.
 */
public class RubbishCleanScanActivity extends BaseEventLoggerActivity implements View.OnClickListener {

    private IncreaseLinearlayout sizeView;
    private TextView pathView;
    private LinearLayout categoryList;
    private TextView emptyView;
    private TextView cleanButton;
    private final Map<ActivityCallbacks.ActivityCallback, CheckBox> categories = new LinkedHashMap<>();
    private long foundSize;
    private boolean scanDone;

    private final ActivityCallbacks.ScanListener scanListener = new ActivityCallbacks.ScanListener() {
        @Override
        public void onProgress(String name, int percent, long size) {
            pathView.setText(name);
        }

        @Override
        public void onResult(ActivityCallbacks.ActivityCallback result) {
            if ((result.type == ActivityCallbacks.TYPE_CACHE || result.type == ActivityCallbacks.TYPE_TEMP) && result.totalSize > 0) {
                addCategory(result);
            }
        }

        @Override
        public void onFinish() {
            ActivityCallbacks.getInstance().removeScanListener(this);
            scanDone = true;
            pathView.setText("");
            if (categories.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                updateCleanButton();
            }
        }
    };

    @Override
    public String getPageName() {
        return "RubbishScanPage";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rubbish_clean_scan);
        sizeView = (IncreaseLinearlayout) findViewById(R.id.rubbish_scan_size);
        sizeView.setTitleColor(getResources().getColor(R.color.white));
        sizeView.setUnitColor(getResources().getColor(R.color.white));
        sizeView.setTitleSize(40f);
        sizeView.setUnitSize(16f);
        pathView = (TextView) findViewById(R.id.rubbish_scan_path);
        categoryList = (LinearLayout) findViewById(R.id.rubbish_category_list);
        emptyView = (TextView) findViewById(R.id.rubbish_empty);
        cleanButton = (TextView) findViewById(R.id.rubbish_clean_btn);
        cleanButton.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ActivityCallbacks callbacks = ActivityCallbacks.getInstance();
        callbacks.addScanListener(scanListener);
        callbacks.startScan();
    }

    private void addCategory(ActivityCallbacks.ActivityCallback result) {
        View row = LayoutInflater.from(this).inflate(R.layout.item_rubbish_category, categoryList, false);
        ((TextView) row.findViewById(R.id.category_name)).setText(result.type == ActivityCallbacks.TYPE_CACHE ? R.string.item_main_cache_junk : R.string.temp_log_junk);
        ((TextView) row.findViewById(R.id.category_size)).setText(SizeFormatter.formatSize(result.totalSize));
        CheckBox check = (CheckBox) row.findViewById(R.id.category_check);
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateCleanButton();
            }
        });
        categories.put(result, check);
        categoryList.addView(row);
        foundSize += result.totalSize;
        sizeView.increaseTo(foundSize);
    }

    private long selectedSize() {
        long size = 0;
        for (Map.Entry<ActivityCallbacks.ActivityCallback, CheckBox> entry : categories.entrySet()) {
            if (entry.getValue().isChecked()) {
                size += entry.getKey().totalSize;
            }
        }
        return size;
    }

    private void updateCleanButton() {
        long size = selectedSize();
        cleanButton.setEnabled(scanDone && size > 0);
        cleanButton.setText(size > 0 ? getString(R.string.clean_size, SizeFormatter.formatSize(size)) : getString(R.string.clean));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.rubbish_clean_btn) {
            cleanSelected();
        }
    }

    private void cleanSelected() {
        List<RubbishItem> selected = new ArrayList<>();
        for (Map.Entry<ActivityCallbacks.ActivityCallback, CheckBox> entry : categories.entrySet()) {
            if (entry.getValue().isChecked()) {
                selected.addAll(entry.getKey().items);
            }
        }
        if (selected.isEmpty()) {
            return;
        }
        long freed = RubbishCleanHelper.deleteItems(this, selected);
        RubbishCleanHelper.onCleanFinished(this);
        ActivityCallbacks.getInstance().removeItems(selected);
        CleanStatsUtils.addCleanedSize(getApplicationContext(), freed);
        org.greenrobot.eventbus.EventBus.getDefault().post(new RubbishSizeChangedEvent());
        Intent intent = new Intent(this, RubbishCleaningScanActivity.class);
        intent.putExtra("rubbish_clean_text_size", SizeFormatter.formatSize(freed));
        intent.putExtra("junk_size", freed);
        intent.putExtra("from", 1);
        intent.putExtra("key_statistic_constants_from_source", getIntent().getStringExtra("key_statistic_constants_from_source"));
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityCallbacks.getInstance().removeScanListener(scanListener);
    }
}
