package com.miletix.filesgo.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import clean.PrefUtils;

import com.batterysave.activity.SavePowerResultActivity;
import com.miletix.filesgo.ui.boost.NotificationBoostResultActivity;
import com.miletix.filesgo.ui.ui.CpuCoolResultNewActivity;
import com.miletix.filesgo.wifi.WifiScanAbnormalResultNewActivity;
import com.miletix.filesgo.wifi.WifiScanNormalResultNewActivity;
import com.selritec.scanner.base.JunkCleanFlowTest;
import com.selritec.scanner.base.OverlayState;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultCommonTransitionActivityTest {

    @Before
    public void setUp() {
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "key_has_agreement_splash", true);
    }

    @Test
    public void eachResultTypeOpensItsOwnPageWithTheExtras() throws Exception {
        Object[][] pages = {
                {303, RubbishCleanedResultActivity.class}, {333, RubbishCleanedResultActivity.class},
                {308, NotificationCleanResultActivity.class},
                {305, AntivirusCleanedResultActivity.class}, {315, AntivirusCleanedResultActivity.class},
                {302, CpuCoolResultNewActivity.class}, {307, NotificationBoostResultActivity.class},
                {310, WifiScanNormalResultNewActivity.class}, {311, WifiScanAbnormalResultNewActivity.class},
                {304, SavePowerResultActivity.class},
        };
        for (Object[] page : pages) {
            Intent intent = new Intent().putExtra("RESULT_TYPE", (int) page[0]).putExtra("commontransition_bottomtitle_text", "12 MB");
            Activity transition = Robolectric.buildActivity(ResultCommonTransitionActivity.class, intent).setup().get();
            Intent next = JunkCleanFlowTest.nextStarted(transition, false);
            assertEquals("RESULT_TYPE " + page[0], ((Class<?>) page[1]).getName(), next.getComponent().getClassName());
            assertEquals("12 MB", next.getStringExtra("commontransition_bottomtitle_text"));
        }
    }

    @Test
    public void waitsWhileTheBoostOverlayShowsAndGoesOnWhenItIsRemoved() throws Exception {
        OverlayState.setBoostShowing(true);
        Activity transition = Robolectric.buildActivity(ResultCommonTransitionActivity.class, new Intent().putExtra("RESULT_TYPE", 307)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(shadowOf(transition).getNextStartedActivity());
        OverlayState.setBoostShowing(false);
        transition.sendBroadcast(new Intent("action_boost_window_removed").setPackage(transition.getPackageName()));
        Intent next = JunkCleanFlowTest.nextStarted(transition, false);
        assertEquals(NotificationBoostResultActivity.class.getName(), next.getComponent().getClassName());
    }
}
