package com.miletix.filesgo.ui.cleaner.image.compress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import bolts.Continuation;
import bolts.Task;

import com.bumptech.glide.Glide;
import com.miletix.filesgo.R;
import com.zenlenix.utils.Md5Utils;
import com.zenlenix.utils.SizeFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * Shows one photo and compresses it: a JPEG at lower quality and at most MAX_SIDE pixels a side,
 * written to Pictures/Compressed. The photo is then recorded by its MD5 and the result page opens.
 */
public class PhotoCompressActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String OUTPUT_DIR = "Compressed";
    static final int MAX_SIDE = 1920;
    static final int QUALITY = 60;
    private String path;
    private boolean running;

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, PhotoCompressActivity.class);
        intent.putExtra("key_file_path", path);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_compress);
        path = getIntent().getStringExtra("key_file_path");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_compress).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_original_size)).setText(getString(R.string.compress_original_size, SizeFormatter.formatSize(new File(path).length())));
        Glide.with(this).load(path).into((ImageView) findViewById(R.id.iv_preview));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_compress && !running) {
            running = true;
            final File original = new File(path);
            final long originalSize = original.length();
            Task.callInBackground(new Callable<File>() {
                @Override
                public File call() throws Exception {
                    return compress(original);
                }
            }).continueWith(new Continuation<File, Void>() {
                @Override
                public Void then(Task<File> task) {
                    running = false;
                    File out = task.getResult();
                    if (out == null) {
                        Toast.makeText(PhotoCompressActivity.this, R.string.compress_failed, Toast.LENGTH_SHORT).show();
                        return null;
                    }
                    CompressManager.getInstance().setCompressed();
                    CompressResultActivity.start(PhotoCompressActivity.this, out.getAbsolutePath(), Uri.fromFile(out).toString(), originalSize - out.length());
                    finish();
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Writes the smaller JPEG and records the original's MD5 with it. Returns null when the photo
     * cannot be read or the result would not be smaller.
     */
    static File compress(File original) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(original.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(original.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), OUTPUT_DIR);
        dir.mkdirs();
        String name = original.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "_" + System.currentTimeMillis() + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        if (out.length() == 0 || out.length() >= original.length()) {
            out.delete();
            return null;
        }
        CompressRecord record = new CompressRecord();
        record.compressDate = System.currentTimeMillis();
        record.fileMd5 = Md5Utils.getFileMd5(original.getAbsolutePath());
        record.filePath = original.getAbsolutePath();
        record.compressFilePath = out.getAbsolutePath();
        CompressRecordQuery.getInstance().insert(record);
        return out;
    }
}
