package com.miletix.filesgo.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import clean.PrefUtils;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.about.AboutUsActivity;
import com.miletix.filesgo.utils.SettingPrefs;
import com.notification.scene.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** The notification and lock-screen switches keep their own settings; the last row opens About us. */
    @Test
    public void switchesAreIndependentAndAboutUsOpens() {
        Application app = RuntimeEnvironment.getApplication();
        PrefUtils.putBoolean(app, "key_has_agreement_splash", true);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView list = setting.findViewById(R.id.setting_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The tool-bar row is text only.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.switch_btn).getVisibility());

        list.getChildAt(2).findViewById(R.id.root).performClick();
        assertFalse(SettingPrefs.isLockScreenOn(app));
        assertTrue(SettingPrefs.isSwitchOn(app));
        assertEquals(SceneManager.ACTION_LOCK_SCREEN, shadowOf(app).getNextStartedService().getAction());

        list.getChildAt(3).performClick();
        assertEquals(AboutUsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
