package com.miletix.filesgo.ui.cleaner.image.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.TextView;


import clean.PrefUtils;

import com.miletix.filesgo.R;
import com.zenlenix.utils.Md5Utils;
import com.zenlenix.utils.SizeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class PhotoCompressTest {

    @Test
    public void compressingAPhotoWritesASmallerJpegAndRecordsIt() throws Exception {
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "key_has_agreement_splash", true);
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/big.jpg");
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(2400, 1600, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < 1600; y += 4) {
            for (int x = 0; x < 2400; x += 4) {
                bitmap.setPixel(x, y, random.nextInt());
            }
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }

        PhotoCompressActivity activity = Robolectric.buildActivity(PhotoCompressActivity.class,
                new Intent().putExtra("key_file_path", photo.getPath())).setup().get();
        activity.findViewById(R.id.tv_compress).performClick();
        Intent next = CompressMainActivityTest.nextStarted(activity);
        assertEquals(CompressResultActivity.class.getName(), next.getComponent().getClassName());
        File out = new File(next.getStringExtra("key_file_path"));
        long saved = next.getLongExtra("key_compress_size", 0);
        assertEquals(photo.length() - out.length(), saved);
        assertTrue(saved > 0);
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(out)) {
            in.read(head);
        }
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xD8, head[1]);

        // The same photo is now known as compressed.
        CompressRecord record = CompressRecordQuery.getInstance().findByMd5(Md5Utils.getFileMd5(photo.getPath()));
        assertEquals(out.getPath(), record.getCompressFilePath());

        CompressResultActivity result = Robolectric.buildActivity(CompressResultActivity.class, next).setup().get();
        String text = ((TextView) result.findViewById(R.id.tv_compress_size)).getText().toString();
        assertTrue(text, text.endsWith(SizeFormatter.formatSize(saved)));
    }
}
