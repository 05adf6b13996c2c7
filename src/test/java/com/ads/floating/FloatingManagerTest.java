package com.ads.floating;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import clean.AppContext;

import com.lightning.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class FloatingManagerTest {
    /** The user has agreed to the privacy policy, so the consent gate lets the screens open. */
    @org.junit.Before
    public void agreeToPrivacyPolicy() {
        clean.PrefUtils.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "key_has_agreement_splash", true);
    }


    @Test
    public void showsTheBubbleUntilItIsClosed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // The settings singleton may hold another test's Application (the home tab shows the bubble too).
        FloatingPrefs.instance = null;
        File icon = new File(app.getFilesDir(), "bubble.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (FileWriter out = new FileWriter(new File(app.getFilesDir(), "n_s_a_i_d.prop"))) {
            out.write("1.n.s.e=1\nn.st.n.p.t=0\nalternate_title=Bubble\nalternate_icon=" + icon.getPath() + "\n");
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        FloatingManager.getInstance().show(activity, 2);
        assertNull(decor.findViewWithTag("float_view_tag"));

        FloatingManager.getInstance().show(activity, 1);
        for (int i = 0; i < 3000 && decor.findViewWithTag("float_view_tag") == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View bubble = decor.findViewWithTag("float_view_tag");
        assertNotNull(bubble);

        bubble.findViewById(R.id.close_ad_button).performClick();
        assertNull(decor.findViewWithTag("float_view_tag"));
        FloatingManager.getInstance().show(activity, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(decor.findViewWithTag("float_view_tag"));
    }
}
