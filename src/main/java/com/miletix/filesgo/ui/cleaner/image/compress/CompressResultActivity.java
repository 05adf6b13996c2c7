/*
 * Shows the result of compressing one photo. start() packs the file path, a content URI string and
 * the compressed size into an Intent, and onCreate reads them back in initViews before anything
 * else uses them. The size is formatted into a colored message. Once layout is done, the photo
 * frame is resized to the image's aspect ratio and Glide loads the file into it. Back and break
 * close the screen, and share passes the URI to a system chooser.
 */
package com.miletix.filesgo.ui.cleaner.image.compress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import clean.StatsReporter;

import com.zenlenix.ui.activity.BaseActivity;
import com.zenlenix.utils.SizeFormatter;
import com.bumptech.glide.Glide;
import com.miletix.filesgo.R;

/**
 * 照片压缩结果页
 */
public class CompressResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set only in initViews from the launching Intent. filePath is later read by the layout
     * callback in scaleImageToFit.
     */
    private String filePath;
    private String fileUri;
    private long compressSize;

    /**
     * Starting an activity from a non-Activity context, such as an application or service, needs
     * FLAG_ACTIVITY_NEW_TASK because there is no current task to join.
     */
    public static void start(Context context, String path, String uri, long size) {
        Intent intent = new Intent(context, CompressResultActivity.class);
        intent.putExtra("key_file_path", path);
        intent.putExtra("key_file_uri", uri);
        intent.putExtra("key_compress_size", size);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_compress_result);
        applyStatusBarStyle(getResources().getColor(R.color.white), true);
        // initViews runs first so that filePath is set before the layout callback registered by
        // scaleImageToFit reads it.
        initViews();
        scaleImageToFit();
        StatsReporter.logPageShow("compress_result", "Page", "func_page");
    }

    /**
     * Below API 23 only the status bar color is applied, because the light status bar flag exists
     * only from that level. Both branches keep LAYOUT_FULLSCREEN, so content is drawn behind the
     * status bar.
     */
    public void applyStatusBarStyle(int color, boolean darkText) {
        Window window = getWindow();
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = window.getDecorView();
        if (darkText) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    private void scaleImageToFit() {
        findViewById(R.id.cv_image_layout).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it run once. Otherwise the setLayoutParams
                // call below would start another layout pass and fire it again.
                findViewById(R.id.cv_image_layout).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds, decodeFile fills only outWidth and outHeight and
                // allocates no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);
                View photoLayout = findViewById(R.id.cv_image_layout);
                int photoHeight = options.outHeight;
                int photoWidth = options.outWidth;
                float scaleX = photoLayout.getWidth() / (float) photoWidth;
                float scaleY = photoLayout.getHeight() / (float) photoHeight;
                // The smaller factor makes the image fit inside the frame. For example, a 1000x800
                // frame and a 4000x2000 image give scaleX 0.25 and scaleY 0.4. With 0.25 the frame
                // becomes 1000x500.
                float scale = Math.min(scaleX, scaleY);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) photoLayout.getLayoutParams();
                layoutParams.width = (int) (photoWidth * scale);
                layoutParams.height = (int) (photoHeight * scale);
                photoLayout.setLayoutParams(layoutParams);
                Glide.with(CompressResultActivity.this).load(filePath).into((ImageView) findViewById(R.id.iv_photo));
            }
        });
    }

    private void initViews() {
        setThemeColor(getResources().getColor(R.color.color_mine_bg));
        filePath = getIntent().getStringExtra("key_file_path");
        fileUri = getIntent().getStringExtra("key_file_uri");
        // The size falls back to 0 when the extra is absent.
        compressSize = getIntent().getLongExtra("key_compress_size", 0);
        findViewById(R.id.iv_back).setOnClickListener(this);
        SpannableString sizeSpannableString = new SpannableString(getString(R.string.compression_success, SizeFormatter.formatSize(compressSize)));
        // Colors the message from character offset 10 to its end.
        sizeSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF162")), 10, sizeSpannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) findViewById(R.id.tv_compress_size)).setText(sizeSpannableString);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_compress_break).setOnClickListener(this);
        findViewById(R.id.ll_compress_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back and break do the same thing: they close the result screen.
        if (id == R.id.iv_back || id == R.id.tv_compress_break) {
            finish();
        } else if (id == R.id.ll_compress_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(fileUri));
            // Any exception from starting the chooser is caught and ignored, so the screen stays
            // open with no message.
            try {
                startActivity(Intent.createChooser(shareIntent, "分享"));
            } catch (Exception ignore) {
            }
        }
    }
}
