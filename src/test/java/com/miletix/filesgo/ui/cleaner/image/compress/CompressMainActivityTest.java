package com.miletix.filesgo.ui.cleaner.image.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selritec.scanner.base.JunkCleanFlowTest;
import clean.PrefUtils;

import com.miletix.filesgo.R;
import com.zenlenix.utils.SizeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/** Under GraphicsMode NATIVE, as the app starts (RunApp). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressMainActivityTest {

    static Intent nextStarted(android.app.Activity activity) throws Exception {
        Intent next = null;
        for (int i = 0; i < 1000 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    @Test
    public void compressesAScannedPhotoOnceAndShowsTheSaving() throws Exception {
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "key_has_agreement_splash", true);
        JunkCleanFlowTest.freshEngine();
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/a.jpg");
        photo.getParentFile().mkdirs();
        int[] pixels = new int[2400 * 1800];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i += 2) {
            pixels[i] = random.nextInt();
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(pixels, 2400, 1800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        CompressMainActivity activity = Robolectric.buildActivity(CompressMainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_image);
        for (int i = 0; i < 1000 && (grid.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.measure(1000, 2000);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted(activity);
        assertEquals(PhotoCompressActivity.class.getName(), next.getComponent().getClassName());

        PhotoCompressActivity compress = Robolectric.buildActivity(PhotoCompressActivity.class, next).setup().get();
        compress.findViewById(R.id.tv_compress).performClick();
        Intent result = nextStarted(compress);
        assertEquals(CompressResultActivity.class.getName(), result.getComponent().getClassName());
        File copy = new File(result.getStringExtra("key_file_path"));
        assertTrue(copy.length() > 0 && copy.length() < photo.length());
        CompressResultActivity page = Robolectric.buildActivity(CompressResultActivity.class, result).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        String saved = ((TextView) page.findViewById(R.id.tv_compress_size)).getText().toString();
        assertTrue(saved, saved.endsWith(SizeFormatter.formatSize(photo.length() - copy.length())));
        // Laid out, the photo's box takes the copy's 4:3 shape.
        View box = page.findViewById(R.id.cv_image_layout);
        assertTrue(box.getHeight() > 0);
        assertEquals(box.getWidth() * 3 / 4f, box.getHeight(), 1);

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        for (int i = 0; i < 1000 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("此文件已不能再次压缩", ShadowToast.getTextOfLatestToast());
    }
}
