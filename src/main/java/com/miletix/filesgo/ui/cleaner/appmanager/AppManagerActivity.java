package com.miletix.filesgo.ui.cleaner.appmanager;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clean.ActivityCallbacks;
import clean.RubbishCleanHelper;

import com.miletix.filesgo.R;
import com.scanengine.clean.files.ui.listitem.RubbishItem;
import com.zenlenix.utils.SizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app manager: the installed apps, each uninstalled through the system's uninstall screen,
 * and the APK files the scan found (1003), each deletable. key_intent_from_code 102 opens on the
 * APK files.
 */
public class AppManagerActivity extends AppCompatActivity implements View.OnClickListener {
    private final List<ApplicationInfo> apps = new ArrayList<>();
    /** Each app's label, loaded once by loadApps for the sort and the rows. */
    private final Map<ApplicationInfo, CharSequence> labels = new HashMap<>();
    private final List<RubbishItem> apks = new ArrayList<>();
    private boolean showApks;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private final ActivityCallbacks.ScanListener scanListener = new ActivityCallbacks.ScanListener() {
        @Override
        public void onResult(ActivityCallbacks.ActivityCallback result) {
            if (result.type == 1003) {
                setApks(result);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tab_apps).setOnClickListener(this);
        findViewById(R.id.tab_apk).setOnClickListener(this);
        showApks = getIntent().getIntExtra("key_intent_from_code", 0) == 102;
        RecyclerView list = findViewById(R.id.rv_app_manager);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RowAdapter();
        list.setAdapter(adapter);
        ActivityCallbacks callbacks = ActivityCallbacks.getInstance();
        ActivityCallbacks.ActivityCallback apkResult = callbacks.getResult();
        if (apkResult == null || apkResult.type != 1003) {
            apkResult = callbacks.getResult(1003);
        }
        if (apkResult != null) {
            setApks(apkResult);
        } else {
            callbacks.addScanListener(scanListener);
            callbacks.startScan();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadApps();
        refresh();
    }

    @Override
    protected void onDestroy() {
        ActivityCallbacks.getInstance().removeScanListener(scanListener);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tab_apps || id == R.id.tab_apk) {
            showApks = id == R.id.tab_apk;
            refresh();
        }
    }

    /** The apps the user installed, by name; the system's own and this app are left out. */
    private void loadApps() {
        PackageManager pm = getPackageManager();
        apps.clear();
        labels.clear();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !getPackageName().equals(info.packageName)) {
                apps.add(info);
                labels.put(info, info.loadLabel(pm));
            }
        }
        Collections.sort(apps, new Comparator<ApplicationInfo>() {
            @Override
            public int compare(ApplicationInfo a, ApplicationInfo b) {
                return String.valueOf(labels.get(a)).compareToIgnoreCase(String.valueOf(labels.get(b)));
            }
        });
    }

    private void setApks(ActivityCallbacks.ActivityCallback result) {
        apks.clear();
        apks.addAll(result.items);
        refresh();
    }

    private void refresh() {
        findViewById(R.id.tab_apps).setSelected(!showApks);
        findViewById(R.id.tab_apk).setSelected(showApks);
        ((TextView) findViewById(R.id.tab_apps)).setText(getString(R.string.app_manager_apps, apps.size()));
        ((TextView) findViewById(R.id.tab_apk)).setText(getString(R.string.app_manager_apks, apks.size()));
        boolean empty = showApks ? apks.isEmpty() : apps.isEmpty();
        findViewById(R.id.tv_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void uninstall(String packageName) {
        startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }

    private void deleteApk(RubbishItem item) {
        List<RubbishItem> one = new ArrayList<>();
        one.add(item);
        RubbishCleanHelper.deleteItems(getApplicationContext(), one);
        if (!new File(item.path).exists()) {
            ActivityCallbacks.getInstance().removeItems(one);
            apks.remove(item);
        }
        refresh();
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            TextView name = view.findViewById(R.id.file_name);
            TextView info = view.findViewById(R.id.file_info);
            ImageView icon = view.findViewById(R.id.file_icon);
            view.findViewById(R.id.btn_restore).setVisibility(View.GONE);
            TextView action = view.findViewById(R.id.btn_delete);
            if (showApks) {
                final RubbishItem item = apks.get(position);
                name.setText(item.name);
                info.setText(SizeFormatter.formatSize(item.size));
                icon.setImageResource(R.drawable.cleaner_file_icon);
                action.setText(R.string.string_delete);
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteApk(item);
                    }
                });
            } else {
                final ApplicationInfo app = apps.get(position);
                PackageManager pm = getPackageManager();
                name.setText(labels.get(app));
                info.setText(app.packageName);
                icon.setImageDrawable(app.loadIcon(pm));
                action.setText(R.string.app_manager_uninstall);
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uninstall(app.packageName);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return showApks ? apks.size() : apps.size();
        }
    }
}
