package com.dranetix.av.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranetix.av.R;
import com.dranetix.av.lib.helper.AvScanHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened from the real-time protection notification: the newly installed apps that were checked
 * and found safe (extra_list), with a way on to the full scan.
 */
public class AntivirusRtpSafeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_av_scan);
        setTitle(R.string.av_title);
        ((TextView) findViewById(R.id.tv_av_status)).setText(R.string.av_rtp_safe_title);
        findViewById(R.id.pb_av_progress).setVisibility(View.GONE);
        List<String> names = new ArrayList<>();
        ArrayList<AvScanHelper.ScanItem> items = getIntent().getParcelableArrayListExtra("extra_list");
        if (items != null) {
            for (AvScanHelper.ScanItem item : items) {
                names.add(getString(R.string.av_rtp_safe, item.title != null ? item.title : item.packageName));
            }
        }
        ((ListView) findViewById(R.id.lv_av_list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        Button full = findViewById(R.id.btn_av_done);
        full.setText(R.string.av_full_scan);
        full.setVisibility(View.VISIBLE);
        full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AntivirusFullScanActivity.start(AntivirusRtpSafeActivity.this, "", "RtpSafe");
                finish();
            }
        });
    }
}
