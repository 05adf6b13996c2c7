package com.dranetix.av.ui.activity;

import android.app.Activity;
import com.miletix.filesgo.ui.result.ResultCommonTransitionActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import clean.AvScanCallback;
import clean.AvScanner;

import com.dranetix.av.R;
import com.dranetix.av.lib.bean.AvInfo;
import com.zenlenix.utils.PackageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Scans the installed apps, lists the threats with their uninstall action, and goes on to the
 * antivirus result (305) once none is left or the user is done.
 */
public class AntiVirusFastScanActivity extends AppCompatActivity implements AvScanCallback {
    protected TextView statusView;
    protected TextView scanningView;
    protected ProgressBar progressBar;
    protected Button doneButton;
    protected final List<AvInfo> threats = new ArrayList<>();
    protected final ThreatAdapter adapter = new ThreatAdapter();
    private boolean scanFinished;

    public static void start(Context context, String from, String source) {
        Intent intent = new Intent(context, AntiVirusFastScanActivity.class);
        intent.putExtra("AD_FROM_SOURCE", from);
        intent.putExtra("key_statistic_constants_from_source", source);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_av_scan);
        setTitle(R.string.av_title);
        statusView = findViewById(R.id.tv_av_status);
        scanningView = findViewById(R.id.tv_av_scanning);
        progressBar = findViewById(R.id.pb_av_progress);
        doneButton = findViewById(R.id.btn_av_done);
        ((ListView) findViewById(R.id.lv_av_list)).setAdapter(adapter);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openResult();
            }
        });
        startScan();
    }

    protected void startScan() {
        new AvScanner(this).scan(this);
    }

    protected int getResultType() {
        return 305;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!scanFinished) {
            return;
        }
        // Back from the system uninstaller: drop what is gone.
        for (Iterator<AvInfo> it = threats.iterator(); it.hasNext(); ) {
            if (!exists(it.next())) {
                it.remove();
            }
        }
        showThreats();
    }

    private boolean exists(AvInfo info) {
        if (!TextUtils.isEmpty(info.packageName) && info.isInstalled) {
            return PackageUtils.isInstalled(this, info.packageName);
        }
        return info.filePath != null && new File(info.filePath).exists();
    }

    private void showThreats() {
        adapter.notifyDataSetChanged();
        if (threats.isEmpty()) {
            statusView.setText(R.string.av_safe);
            openResult();
        } else {
            statusView.setText(getString(R.string.av_threats_found, threats.size()));
            doneButton.setVisibility(View.VISIBLE);
        }
    }

    protected void openResult() {
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, ResultCommonTransitionActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.putExtra("RESULT_TYPE", getResultType());
        intent.putExtra("commontransition_title_text", getString(R.string.av_title));
        intent.putExtra("commontransition_bottomtitle_text", threats.isEmpty() ? getString(R.string.av_safe) : getString(R.string.av_threats_found, threats.size()));
        intent.putExtra("commontransition_bottomcontent_text", "");
        startActivity(intent);
        finish();
    }

    private void remove(AvInfo info) {
        if (!TextUtils.isEmpty(info.packageName) && info.isInstalled) {
            startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + info.packageName)));
        } else if (info.filePath != null && new File(info.filePath).delete()) {
            threats.remove(info);
            showThreats();
        }
    }

    @Override
    public void onScanStart() {
        statusView.setText(R.string.av_scanning);
    }

    @Override
    public void onScanning(String title, String target) {
        scanningView.setText(TextUtils.isEmpty(title) ? target : title);
    }

    @Override
    public void onProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void onItemScanned(AvInfo avInfo) {
    }

    @Override
    public void onPartialResult(List<AvInfo> list) {
    }

    @Override
    public void onScanResult(List<AvInfo> list, List<AvInfo> safe) {
        threats.clear();
        threats.addAll(list);
    }

    @Override
    public void onScanError(List<AvInfo> scanned, Throwable error) {
        threats.clear();
        for (AvInfo info : scanned) {
            if (info.isThreat()) {
                threats.add(info);
            }
        }
    }

    @Override
    public void onScanFinish() {
        scanFinished = true;
        scanningView.setText("");
        progressBar.setVisibility(View.GONE);
        if (!isFinishing()) {
            showThreats();
        }
    }

    class ThreatAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return threats.size();
        }

        @Override
        public AvInfo getItem(int position) {
            return threats.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_av_app, parent, false);
            final AvInfo info = getItem(position);
            ((TextView) view.findViewById(R.id.tv_av_name)).setText(TextUtils.isEmpty(info.title) ? info.packageName : info.title);
            ((TextView) view.findViewById(R.id.tv_av_desc)).setText(info.virusName);
            Button action = view.findViewById(R.id.btn_av_uninstall);
            action.setText(info.isInstalled ? R.string.av_uninstall : R.string.av_delete);
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(info);
                }
            });
            return view;
        }
    }
}
