package com.miletix.filesgo.ui.cleaner.image;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.miletix.filesgo.R;
import com.scanengine.clean.files.ui.listitem.RubbishItem;
import com.zenlenix.utils.SizeFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The recycle bin: pictures deleted in the cleaners, each restorable to where it was or deletable
 * for good; the bin can be emptied at once.
 */
public class ImageRecycleActivity extends AppCompatActivity {
    private final List<ImageRecycleEntry> entries = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    /** Moves the files into the bin's folder and records where each came from. */
    public static void moveIn(Context context, List<RubbishItem> items, String tabKey) {
        File dir = new File(context.getFilesDir(), "recycle_bin");
        dir.mkdirs();
        for (RubbishItem item : items) {
            File from = new File(item.path);
            ImageRecycleEntry entry = new ImageRecycleEntry();
            entry.uuid = UUID.randomUUID().toString();
            File to = new File(dir, entry.uuid + "_" + from.getName());
            entry.fileName = from.getName();
            entry.oldPath = from.getAbsolutePath();
            entry.newPath = to.getAbsolutePath();
            entry.fileSize = from.length();
            entry.createTime = System.currentTimeMillis();
            entry.tabKey = tabKey;
            if (moveFile(from, to)) {
                ImageRecycleManager.getInstance().insert(entry);
            }
        }
    }

    /** Renames, or copies and deletes where the two folders are on different storage. */
    public static boolean moveFile(File from, File to) {
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        if (from.renameTo(to)) {
            return true;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            to.delete();
            return false;
        }
        if (!from.delete()) {
            to.delete();
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_recycle);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ImageRecycleEntry entry : new ArrayList<>(entries)) {
                    deleteForever(entry);
                }
                load();
            }
        });
        RecyclerView list = findViewById(R.id.rv_recycle);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final ImageRecycleEntry entry = entries.get(position);
                View view = holder.itemView;
                ((TextView) view.findViewById(R.id.file_name)).setText(entry.fileName);
                ((TextView) view.findViewById(R.id.file_info)).setText(SizeFormatter.formatSize(entry.fileSize));
                Glide.with(view).load(entry.newPath).placeholder(R.drawable.cleaner_file_icon).into((ImageView) view.findViewById(R.id.file_icon));
                view.findViewById(R.id.btn_restore).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        restore(entry);
                        load();
                    }
                });
                view.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteForever(entry);
                        load();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return entries.size();
            }
        };
        list.setAdapter(adapter);
        load();
    }

    private void load() {
        entries.clear();
        entries.addAll(ImageRecycleManager.getInstance().getItemsBefore(System.currentTimeMillis()));
        adapter.notifyDataSetChanged();
        findViewById(R.id.tv_empty).setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_clear).setEnabled(!entries.isEmpty());
    }

    private void restore(ImageRecycleEntry entry) {
        if (moveFile(new File(entry.newPath), new File(entry.oldPath))) {
            ImageRecycleManager.getInstance().removeByPath(entry.newPath);
        }
    }

    private void deleteForever(ImageRecycleEntry entry) {
        File file = new File(entry.newPath);
        if (file.delete() || !file.exists()) {
            ImageRecycleManager.getInstance().delete(entry);
        }
    }
}
