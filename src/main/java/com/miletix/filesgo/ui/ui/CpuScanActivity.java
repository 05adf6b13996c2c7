package com.miletix.filesgo.ui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import clean.CpuTempLevels;
import clean.CpuTempServiceProvider;

import com.miletix.filesgo.R;
import com.miletix.filesgo.taskmanager.processclear.ProcessRunningInfo;
import com.miletix.filesgo.ui.result.ResultCommonTransitionActivity;
import com.zenlenix.ui.activity.BaseActivity;

import java.util.List;
import java.util.Locale;

/**
 * The CPU cooler: shows the CPU temperature (extra "temp", or read now when it is ≤ 0) and its
 * level, closes the background apps on "cool down" and goes on to the CPU-cool result page (302).
 */
public class CpuScanActivity extends BaseActivity implements View.OnClickListener {
    private View coolButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_scan);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.string_cpu_cooler);
        findViewById(R.id.iv_back).setOnClickListener(this);
        coolButton = findViewById(R.id.cpu_cool_button);
        coolButton.setOnClickListener(this);

        float temp = getIntent().getFloatExtra("temp", -1f);
        if (temp <= 0) {
            try {
                temp = CpuTempServiceProvider.getService(getApplicationContext()).getCpuTemp();
            } catch (Exception e) {
                temp = -1f;
            }
        }
        int level = CpuTempLevels.getTempLevel(this, temp);
        ((TextView) findViewById(R.id.cpu_temp_text)).setText(temp > 0 ? String.format(Locale.US, "%.0f℃", temp) : "--");
        ((TextView) findViewById(R.id.cpu_level_text)).setText(level > 0
                ? getResources().getStringArray(R.array.cpu_temp_levels)[level] : getString(R.string.string_cpu_no_reading));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.cpu_cool_button) {
            coolButton.setEnabled(false);
            new MemoryBooster(this, "cpu", new MemoryBooster.Callback() {
                @Override
                public void onProcessesFound(List<ProcessRunningInfo> list) {
                }

                @Override
                public void onScanResult(long count) {
                }

                @Override
                public void onBoostFinished(long freedKb, int killedCount, List<ProcessRunningInfo> killed) {
                    if (isFinishing()) {
                        return;
                    }
                    Intent intent = ResultCommonTransitionActivity.newIntent(CpuScanActivity.this, 302, getString(R.string.string_cpu_cooler),
                            getString(R.string.string_cpu_cooled, killedCount), "");
                    intent.putExtra("key_statistic_constants_from_source", getIntent().getStringExtra("key_statistic_constants_from_source"));
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onPackagesKilled(List<String> packages) {
                }
            }).start(false);
        }
    }
}
