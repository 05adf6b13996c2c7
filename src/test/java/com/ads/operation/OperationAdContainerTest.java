package com.ads.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import clean.AppContext;

import com.lightning.clean.R;
import com.miletix.filesgo.ui.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class OperationAdContainerTest {

    @Test
    public void showsTheAlternateIconUntilClosed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File icon = new File(app.getFilesDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppContext.init(app);
        try (FileWriter out = new FileWriter(new File(app.getFilesDir(), "o_v_p.prop"))) {
            out.write("switch=1\nshow_close_button=1\nalternate_title=Hello\nalternate_url=https://127.0.0.1/offer\nalternate_icon=" + icon.getPath() + "\n");
        }
        OperationAdContainer container = new OperationAdContainer(app, null);
        container.setVisibility(View.GONE);
        container.loadAd();
        for (int i = 0; i < 1000 && container.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, container.getVisibility());
        assertNotNull(((ImageView) container.findViewById(R.id.iv_icon)).getDrawable());
        assertEquals("Hello", ((TextView) container.findViewById(R.id.tv_title)).getText().toString());

        ((View) container.findViewById(R.id.iv_icon).getParent().getParent()).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://127.0.0.1/offer", opened.getStringExtra("url"));

        container.findViewById(R.id.close_ad_button).performClick();
        assertEquals(View.GONE, container.getVisibility());
        container.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void staysHiddenWhileSwitchedOff() {
        AppContext.init(RuntimeEnvironment.getApplication());
        OperationAdContainer container = new OperationAdContainer(RuntimeEnvironment.getApplication(), null);
        container.loadAd();
        assertEquals(View.GONE, container.getVisibility());
    }
}
