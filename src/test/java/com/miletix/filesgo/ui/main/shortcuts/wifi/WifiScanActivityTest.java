package com.miletix.filesgo.ui.main.shortcuts.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import clean.AppContext;

import com.miletix.filesgo.R;
import com.miletix.filesgo.utils.WifiScanState;
import com.miletix.filesgo.utils.WifiUtils;

import java.net.InetAddress;
import java.time.Duration;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiScanActivityTest {
    /** The user has agreed to the privacy policy, so the consent gate lets the screens open. */
    @org.junit.Before
    public void agreeToPrivacyPolicy() {
        clean.PrefUtils.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "key_has_agreement_splash", true);
    }

    private Application app;
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // Frames run only as the clock is advanced, so endless animations don't stall idle().
        ShadowChoreographer.setPaused(true);
        server.start();
        System.setProperty(WifiUtils.PROBE_URL_PROPERTY, server.url("/generate_204").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(WifiUtils.PROBE_URL_PROPERTY);
        server.shutdown();
    }

    private void connect(String capabilities) throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadow = shadowOf(info);
        shadow.setSSID("Home");
        shadow.setBSSID("00:11:22:33:44:55");
        shadow.setRssi(-50);
        shadow.setLinkSpeed(72);
        shadow.setSupplicantState(SupplicantState.COMPLETED);
        shadow.setInetAddress(InetAddress.getByName("192.168.1.5"));
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wm).setConnectionInfo(info);
        shadowOf(wm).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("Home", "00:11:22:33:44:55", capabilities, 2412, -50)));
    }

    /** Runs the page until it closes itself and returns the page it opened then. */
    private Intent scan(WifiScanActivity[] page) throws Exception {
        WifiScanState.completed = false;
        WifiScanActivity activity = Robolectric.buildActivity(WifiScanActivity.class).setup().get();
        page[0] = activity;
        // The radar is decoration; its endless animations only slow the clock down here.
        ((WifiScanningView) activity.findViewById(R.id.id_wifi_scan_scanning_view)).stopScan();
        for (int i = 0; i < 1000 && !WifiScanState.completed; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(WifiScanState.completed);
        for (int i = 0; i < 40 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Rows are listed from check 5 down to check 0; each shows the tick, the warning or neither. */
    private static String rowStates(WifiScanActivity activity) {
        LinearLayout rows = activity.findViewById(R.id.id_wifi_scan_recycler_view);
        StringBuilder states = new StringBuilder();
        for (int i = rows.getChildCount() - 1; i >= 0; i--) {
            View row = rows.getChildAt(i);
            boolean tick = row.findViewById(R.id.id_wifi_scan_item_icon_tick).getVisibility() == View.VISIBLE;
            boolean warning = row.findViewById(R.id.id_wifi_scan_item_icon_warning).getVisibility() == View.VISIBLE;
            states.append(tick ? 'T' : warning ? 'W' : '-');
        }
        return states.toString();
    }

    private String savedRecord() {
        return app.getSharedPreferences("SP_WIFI_RECORD", Context.MODE_PRIVATE).getString("Home", "");
    }

    @Test
    public void aSecuredNetworkPassesAllSixChecksAndEndsOnTheNormalResult() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(204));
        connect("[WPA2-PSK-CCMP][ESS]");
        WifiScanActivity[] page = new WifiScanActivity[1];
        Intent next = scan(page);
        assertEquals("TTTTTT", rowStates(page[0]));
        assertEquals("com.miletix.filesgo.ui.result.ResultCommonTransitionActivity", next.getComponent().getClassName());
        assertEquals(310, next.getIntExtra("RESULT_TYPE", -1));
        assertTrue(savedRecord().endsWith(",0,1"));
    }

    @Test
    public void anOpenNetworkOrOneWithoutInternetEndsOnTheAbnormalResult() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(204));
        connect("[ESS]");
        WifiScanActivity[] page = new WifiScanActivity[1];
        Intent next = scan(page);
        assertEquals("TTTTTW", rowStates(page[0]));
        assertEquals(311, next.getIntExtra("RESULT_TYPE", -1));
        assertTrue(savedRecord().endsWith(",1,1"));

        // A captive portal answers the probe with its login page: the first check fails and the
        // scan stops there.
        server.enqueue(new MockResponse().setResponseCode(302).addHeader("Location", "http://login.portal/"));
        connect("[WPA2-PSK-CCMP][ESS]");
        next = scan(page);
        assertEquals("W-----", rowStates(page[0]));
        assertEquals(311, next.getIntExtra("RESULT_TYPE", -1));
    }

    @Test
    public void theLastCheckStoresItsLevelBeforeTheScanIsReportedFinished() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(204));
        connect("[WPA2-PSK-CCMP][ESS]");
        final java.util.concurrent.atomic.AtomicInteger securityAtFinish = new java.util.concurrent.atomic.AtomicInteger(-2);
        WifiScanTasks.runScan((WifiScanCallback) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WifiScanCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onScanFinished")) {
                        securityAtFinish.set(WifiScanState.securityLevel);
                    }
                    return null;
                }));
        for (int i = 0; i < 1000 && securityAtFinish.get() == -2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A WPA2 network is level 2; the finish step runs on the thread that stores it.
        assertEquals(2, securityAtFinish.get());
    }

    @Test
    public void withoutWifiItOpensTheNotConnectedPageWhichLeadsToTheWifiSettings() {
        WifiScanActivity activity = Robolectric.buildActivity(WifiScanActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiUnConnectActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        WifiUnConnectActivity notConnected = Robolectric.buildActivity(WifiUnConnectActivity.class).setup().get();
        notConnected.findViewById(R.id.id_wifi_connect_connect_btn).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(notConnected).getNextStartedActivity().getAction());
    }
}
