package com.miletix.filesgo.ui.boost;

import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clean.PrefUtils;

import com.miletix.filesgo.R;
import com.miletix.filesgo.taskmanager.RunningApps;
import com.miletix.filesgo.ui.main.shortcuts.OneTapBoostResultActivity;
import com.miletix.filesgo.ui.main.shortcuts.OneTapCleanActivity;
import com.miletix.filesgo.ui.main.shortcuts.SettingDesktopActivity;
import com.miletix.filesgo.ui.main.widget.SpeedWidgetProvider;
import com.miletix.filesgo.ui.result.ResultCommonTransitionActivity;
import com.selritec.scanner.base.JunkCleanFlowTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RunningApps.class)
public class BoostScreensTest {
    /** The user has agreed to the privacy policy, so the consent gate lets the screens open. */
    @org.junit.Before
    public void agreeToPrivacyPolicy() {
        clean.PrefUtils.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "key_has_agreement_splash", true);
    }

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PrefUtils.putBoolean(context, "key_has_agreement_splash", true);
        RunningApps.clear();
    }

    @Test
    public void boostScreenListsTheAppsBoostsAndOpensTheResultWithTheFreedAmount() throws Exception {
        RunningApps.run(context, "com.example.game", IMPORTANCE_CACHED, 50000, false);
        RunningApps.run(context, "com.example.chat", IMPORTANCE_CACHED, 30000, false);
        Activity activity = Robolectric.setupActivity(NotificationBoostActivity.class);
        RunningApps.await(() -> activity.findViewById(R.id.boost_button).isEnabled());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.boost_app_list)).getChildCount());

        activity.findViewById(R.id.boost_button).performClick();
        RunningApps.await(activity::isFinishing);

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultCommonTransitionActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(307, result.getIntExtra("RESULT_TYPE", 0));
        assertEquals(80000, result.getLongExtra("EXTRA_MEMORY_CLEANED", 0));
        assertEquals(Arrays.asList("com.example.game", "com.example.chat"), RunningApps.KILLED);
        // the transition page hands on to the boost result page, which shows the freed amount
        Activity transition = Robolectric.buildActivity(ResultCommonTransitionActivity.class, result).setup().get();
        Activity resultPage = Robolectric.buildActivity(NotificationBoostResultActivity.class, JunkCleanFlowTest.nextStarted(transition, false)).setup().get();
        assertEquals(context.getString(R.string.clean_icon_toast_layout_clean_finish_title, "82 MB"),
                ((TextView) resultPage.findViewById(R.id.layout_common_result_text_title)).getText().toString());
    }

    @Test
    public void boostScreenWithNothingToBoostSaysSo() throws Exception {
        Activity activity = Robolectric.setupActivity(NotificationBoostActivity.class);
        TextView summary = activity.findViewById(R.id.boost_summary);
        RunningApps.await(() -> summary.getText().length() > 0);
        assertEquals(context.getString(R.string.clean_icon_toast_layout_clean_no_ram2clean_title), summary.getText().toString());
        assertFalse(activity.findViewById(R.id.boost_button).isEnabled());
    }

    @Test
    public void oneTapBoostPlaysItsAnimationThenShowsTheFreedAmount() throws Exception {
        RunningApps.run(context, "com.example.game", IMPORTANCE_CACHED, 51200, false);
        Activity activity = Robolectric.setupActivity(OneTapCleanActivity.class);
        RunningApps.await(() -> !RunningApps.KILLED.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OneTapBoostResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(51200, next.getLongExtra("EXTRA_MEMORY_CLEANED", 0));
        Activity result = Robolectric.buildActivity(OneTapBoostResultActivity.class, next).setup().get();
        String title = ((TextView) result.findViewById(R.id.one_tap_boost_result_title)).getText().toString();
        assertTrue(title, title.startsWith("50"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(result.isFinishing());
    }

    @Test
    public void oneTapBoostWithNothingToBoostSaysNothingToClean() throws Exception {
        Activity activity = Robolectric.setupActivity(OneTapCleanActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        RunningApps.await(() -> activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        Activity result = Robolectric.buildActivity(OneTapBoostResultActivity.class, next).setup().get();
        assertEquals(context.getString(R.string.clean_icon_toast_layout_clean_no_ram2clean_title),
                ((TextView) result.findViewById(R.id.one_tap_boost_result_title)).getText().toString());
    }

    @Test
    public void desktopShortcutListAddsTheOneTapBoostShortcut() {
        Activity activity = Robolectric.setupActivity(SettingDesktopActivity.class);
        RecyclerView list = activity.findViewById(R.id.id_common_list_recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();

        ShortcutManager shortcuts = context.getSystemService(ShortcutManager.class);
        assertEquals("one_tap_clean_shortcut", shortcuts.getPinnedShortcuts().get(0).getId());
        assertEquals(OneTapCleanActivity.class.getName(), shortcuts.getPinnedShortcuts().get(0).getIntent().getComponent().getClassName());
    }

    @Test
    public void boostWidgetOpensTheBoostScreen() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(context);
        int id = shadowOf(widgets).createWidget(SpeedWidgetProvider.class, R.layout.widget_speed);
        shadowOf(widgets).getViewFor(id).findViewById(R.id.widget_speed_boost).performClick();
        assertEquals(NotificationBoostActivity.class.getName(), shadowOf((Application) context).getNextStartedActivity().getComponent().getClassName());
    }
}
