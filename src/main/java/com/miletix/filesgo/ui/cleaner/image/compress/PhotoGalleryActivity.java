package com.miletix.filesgo.ui.cleaner.image.compress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miletix.filesgo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The photos made by compression (Pictures/Compressed), newest first.
 */
public class PhotoGalleryActivity extends AppCompatActivity {
    private final List<File> photos = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, PhotoGalleryActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), PhotoCompressActivity.OUTPUT_DIR).listFiles();
        if (files != null) {
            photos.addAll(Arrays.asList(files));
            Collections.sort(photos, new java.util.Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
        }
        findViewById(R.id.tv_empty).setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = findViewById(R.id.rv_gallery);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cleaner_grid, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                File photo = photos.get(position);
                ((android.widget.TextView) holder.itemView.findViewById(R.id.file_name)).setText(photo.getName());
                holder.itemView.findViewById(R.id.file_check).setVisibility(View.GONE);
                Glide.with(holder.itemView).load(photo).into((ImageView) holder.itemView.findViewById(R.id.file_icon));
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        });
    }
}
