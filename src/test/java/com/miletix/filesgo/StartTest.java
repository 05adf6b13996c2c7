package com.miletix.filesgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import clean.PrefUtils;
import clean.PrivacyDialog;
import clean.SharedPrefsUtil;

import com.miletix.filesgo.ui.main.MainActivity;
import com.miletix.filesgo.ui.setting.SettingActivity;
import com.miletix.filesgo.ui.splash.SplashActivity;
import com.miletix.filesgo.ui.web.WebViewAggrementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start as a new user meets it: TrueApp, the privacy dialog and its consent gate, then home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void firstRunAsksConsentAndAgreeingLeadsHomeWithServices() throws Exception {
        assertTrue(app instanceof TrueApp);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing of the launch tasks runs before consent: no service is bound.
        idle(1);
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

        dialog.findViewById(R.id.btn_agree).performClick();
        assertTrue(SharedPrefsUtil.getBoolean(app, "default_shared_prefs", "key_has_agreement_splash", false));
        idle(5);
        assertEquals(2, shadowOf(app).getBoundServiceConnections().size());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void disagreeClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(PrefUtils.getBoolean(app, "key_has_agreement_splash", false));
    }

    @Test
    public void beforeConsentOnlyTheAgreementPagesOpenOtherScreensGoToTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView policy = ShadowDialog.getLatestDialog().findViewById(R.id.tv_policy_content);
        ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class)[0].onClick(policy);
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewAggrementActivity.class.getName(), page.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(WebViewAggrementActivity.class, page).setup().get().isFinishing());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(setting.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondStartGoesStraightHome() {
        PrefUtils.putBoolean(app, "key_has_agreement_splash", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
