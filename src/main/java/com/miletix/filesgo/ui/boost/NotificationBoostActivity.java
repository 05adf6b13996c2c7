package com.miletix.filesgo.ui.boost;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import clean.AppLabelResolver;

import com.miletix.filesgo.R;
import com.miletix.filesgo.taskmanager.processclear.ProcessRunningInfo;
import com.miletix.filesgo.ui.result.ResultCommonTransitionActivity;
import com.miletix.filesgo.ui.ui.MemoryBooster;
import com.zenlenix.ui.activity.BaseActivity;

import java.util.List;

/**
 * The memory boost screen: lists the running apps a boost would close, boosts on the button, shows
 * what was freed and goes on to the boost result page (307).
 */
public class NotificationBoostActivity extends BaseActivity implements View.OnClickListener, MemoryBooster.Callback {
    private TextView summary;
    private LinearLayout appList;
    private Button boostButton;
    private boolean boosting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_boost);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.string_memory_boost);
        findViewById(R.id.iv_back).setOnClickListener(this);
        summary = findViewById(R.id.boost_summary);
        appList = findViewById(R.id.boost_app_list);
        boostButton = findViewById(R.id.boost_button);
        boostButton.setOnClickListener(this);
        new MemoryBooster(this, "boost", this).start(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.boost_button && !boosting) {
            boosting = true;
            boostButton.setEnabled(false);
            new MemoryBooster(this, "boost", this).start(false);
        }
    }

    @Override
    public void onProcessesFound(List<ProcessRunningInfo> list) {
        if (boosting) {
            return;
        }
        appList.removeAllViews();
        long total = 0;
        int count = 0;
        for (ProcessRunningInfo info : list) {
            if (!info.isKillable() || info.ignored) {
                continue;
            }
            TextView row = new TextView(this);
            row.setPadding(0, 12, 0, 12);
            row.setText(getLabel(info.packageName) + "  " + Formatter.formatShortFileSize(this, info.memory * 1024));
            appList.addView(row);
            total += info.memory;
            count++;
        }
        summary.setText(getString(R.string.string_boost_found, count, Formatter.formatShortFileSize(this, total * 1024)));
    }

    @Override
    public void onScanResult(long count) {
        if (boosting) {
            return;
        }
        if (count == 0) {
            summary.setText(R.string.clean_icon_toast_layout_clean_no_ram2clean_title);
        }
        boostButton.setEnabled(count > 0);
    }

    @Override
    public void onBoostFinished(long freedKb, int killedCount, List<ProcessRunningInfo> killed) {
        String freed = getString(R.string.clean_icon_toast_layout_clean_finish_title, Formatter.formatShortFileSize(this, freedKb * 1024));
        summary.setText(freed);
        appList.removeAllViews();
        if (isFinishing()) {
            return;
        }
        Intent intent = ResultCommonTransitionActivity.newIntent(this, 307, getString(R.string.string_memory_boost), freed, "");
        intent.putExtra("EXTRA_MEMORY_CLEANED", freedKb);
        intent.putExtra("key_statistic_constants_from_source", getIntent().getStringExtra("key_statistic_constants_from_source"));
        startActivity(intent);
        finish();
    }

    @Override
    public void onPackagesKilled(List<String> packages) {
    }

    private CharSequence getLabel(String packageName) {
        String label = AppLabelResolver.resolve(this, packageName);
        return label != null ? label : packageName;
    }
}
