package com.miletix.filesgo.ui.cleaner.image.pri;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clean.ActivityCallbacks;
import clean.HashHelper;
import clean.PrefUtils;

import com.bumptech.glide.Glide;
import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.cleaner.image.ImageCleanerActivity;
import com.miletix.filesgo.ui.cleaner.image.ImageRecycleActivity;
import com.miletix.filesgo.ui.cleaner.image.pri.db.ImagePrivateManager;
import com.miletix.filesgo.ui.cleaner.image.pri.db.ImageRecycle;
import com.scanengine.clean.files.ui.listitem.RubbishItem;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The private album behind a password: the first visit sets the password, later visits must give
 * it. Photos and videos added from the image cleaner (from_source 4) move into the app's private
 * folder; a tap on one moves it back where it was.
 */
public class PrivatePasswordActivity extends AppCompatActivity implements View.OnClickListener {
    static final String KEY_PASSWORD = "key_private_password";
    private final List<ImageRecycle> items = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private boolean unlocked;
    private ActivityCallbacks.ScanListener scanListener;

    /** Moves the files into the private folder and records them (off the main thread, as Room asks). */
    public static void moveIn(Context context, List<RubbishItem> files, final String tabKey) {
        File dir = new File(context.getFilesDir(), "private_album");
        final List<ImageRecycle> moved = new ArrayList<>();
        for (RubbishItem item : files) {
            File from = new File(item.path);
            ImageRecycle row = new ImageRecycle();
            row.uuid = UUID.randomUUID().toString();
            File to = new File(dir, row.uuid + "_" + from.getName());
            row.oldFileName = from.getName();
            row.newFileName = to.getName();
            row.oldPath = from.getAbsolutePath();
            row.newPath = to.getAbsolutePath();
            row.fileSize = from.length();
            row.createTime = System.currentTimeMillis();
            row.tabKey = tabKey;
            row.fileType = item.type == 1008 ? 16 : 21;
            if (ImageRecycleActivity.moveFile(from, to)) {
                moved.add(row);
            }
        }
        runOffMain(new Runnable() {
            @Override
            public void run() {
                ImagePrivateManager.getInstance().insert(moved.toArray(new ImageRecycle[0]));
            }
        });
    }

    /** Runs the database work on a worker thread and waits for it. */
    static void runOffMain(Runnable work) {
        Thread thread = new Thread(work, "private-album");
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static String hash(String password) {
        try {
            return HashHelper.toHex(MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_password);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_password_title)).setText(
                PrefUtils.getString(this, KEY_PASSWORD, null) != null ? R.string.private_enter_password : R.string.private_set_password);
        RecyclerView list = findViewById(R.id.rv_private);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cleaner_grid, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final ImageRecycle row = items.get(position);
                RubbishItem item = row.toListItem();
                ((TextView) holder.itemView.findViewById(R.id.file_name)).setText(row.oldFileName);
                holder.itemView.findViewById(R.id.file_check).setVisibility(View.GONE);
                Glide.with(holder.itemView).load(item.path).placeholder(R.drawable.cleaner_file_icon).into((ImageView) holder.itemView.findViewById(R.id.file_icon));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moveOut(row);
                        load();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (unlocked) {
            load();
        }
    }

    @Override
    protected void onDestroy() {
        if (scanListener != null) {
            ActivityCallbacks.getInstance().removeScanListener(scanListener);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_confirm) {
            checkPassword(((EditText) findViewById(R.id.et_password)).getText().toString());
        } else if (id == R.id.tv_add) {
            addFiles();
        }
    }

    private void checkPassword(String password) {
        if (password.length() < 4) {
            Toast.makeText(this, R.string.private_password_short, Toast.LENGTH_SHORT).show();
            return;
        }
        String stored = PrefUtils.getString(this, KEY_PASSWORD, null);
        if (stored == null) {
            PrefUtils.putString(this, KEY_PASSWORD, hash(password));
        } else if (!stored.equals(hash(password))) {
            ((EditText) findViewById(R.id.et_password)).setText("");
            Toast.makeText(this, R.string.private_password_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        unlocked = true;
        findViewById(R.id.ll_password).setVisibility(View.GONE);
        findViewById(R.id.ll_album).setVisibility(View.VISIBLE);
        load();
    }

    private void load() {
        final List<ImageRecycle> rows = new ArrayList<>();
        runOffMain(new Runnable() {
            @Override
            public void run() {
                rows.addAll(ImagePrivateManager.getInstance().queryByCreateTime(0));
            }
        });
        items.clear();
        items.addAll(rows);
        adapter.notifyDataSetChanged();
        findViewById(R.id.tv_empty).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void moveOut(final ImageRecycle row) {
        if (ImageRecycleActivity.moveFile(new File(row.newPath), new File(row.oldPath))) {
            runOffMain(new Runnable() {
                @Override
                public void run() {
                    ImagePrivateManager.getInstance().delete(row);
                }
            });
        }
    }

    /** Opens the image cleaner in "add to album" mode once the scan has its image and video results. */
    private void addFiles() {
        final ActivityCallbacks callbacks = ActivityCallbacks.getInstance();
        if (callbacks.getResult(1014) != null && callbacks.getResult(1008) != null) {
            Intent intent = new Intent(this, ImageCleanerActivity.class);
            intent.putExtra("from_source", 4);
            startActivity(intent);
            return;
        }
        if (scanListener == null) {
            scanListener = new ActivityCallbacks.ScanListener() {
                @Override
                public void onFinish() {
                    callbacks.removeScanListener(this);
                    scanListener = null;
                    if (!isFinishing()) {
                        addFiles();
                    }
                }
            };
            callbacks.addScanListener(scanListener);
            callbacks.startScan();
        }
        Toast.makeText(this, R.string.cleaner_scanning, Toast.LENGTH_SHORT).show();
    }
}
