package com.miletix.filesgo.wifi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import clean.AppContext;
import clean.PrefUtils;

import com.miletix.filesgo.R;
import com.miletix.filesgo.wifi.receiver.WifiReceiver;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiSafeActivityTest {
    private Application app;
    private final MockWebServer server = new MockWebServer();
    private final AtomicInteger serverLists = new AtomicInteger();
    /** host:port and upload URL of the one server the list names. */
    private String host;
    private String uploadUrl;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        ShadowChoreographer.setPaused(true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.equals("/config")) {
                    return new MockResponse().setBody("<client lat=\"30.1\" lon=\"120.2\"/>");
                }
                if (path.equals("/servers")) {
                    serverLists.incrementAndGet();
                    return new MockResponse().setBody("<server url=\"" + uploadUrl + "\" lat=\"30.2\" lon=\"120.1\" name=\"Local\""
                            + " country=\"CN\" cc=\"CN\" sponsor=\"S\" id=\"1\" host=\"" + host + "\"/>");
                }
                if (path.startsWith("/speedtest/random")) {
                    return new MockResponse().setBody(new Buffer().write(new byte[100_000]));
                }
                return new MockResponse().setResponseCode(path.equals("/speedtest/upload.php") ? 200 : 404);
            }
        });
        server.start();
        host = server.getHostName() + ":" + server.getPort();
        uploadUrl = server.url("/speedtest/upload.php").toString();
        try (FileWriter out = new FileWriter(new File(app.getFilesDir(), "speed_test_config.prop"))) {
            out.write("location_url=" + server.url("/config") + "\nhost_url=" + server.url("/servers") + "\n");
        }
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Advancing the clock runs the frames too: a pending layout holds the posts from the test
        // thread back until its frame has run.
        for (int i = 0; i < 3000 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.call());
    }

    private View startSpeedTest() {
        WifiSafeActivity activity = Robolectric.buildActivity(WifiSafeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(app.getString(R.string.speed_test), pager.getAdapter().getPageTitle(0));
        assertEquals(app.getString(R.string.wifi_users), pager.getAdapter().getPageTitle(1));
        // One frame lays the pager out, which adds its pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View page = null;
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SpeedTestFragment) {
                page = fragment.getView();
            }
        }
        assertEquals("Home", ((TextView) page.findViewById(R.id.tv_wifi_name)).getText().toString());
        page.findViewById(R.id.startButton).performClick();
        return page;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void theSpeedTestShowsLatencyDownloadUploadAndALevel() throws Exception {
        final View page = startSpeedTest();
        waitFor(() -> page.findViewById(R.id.result_rg).getVisibility() == View.VISIBLE);
        assertTrue(text(page, R.id.result_tv_delay).endsWith(" ms"));
        assertNotEquals("0", text(page, R.id.downloadTextView));
        assertNotEquals("0", text(page, R.id.uploadTextView));
        assertNotEquals(-1, ((RadioGroup) page.findViewById(R.id.result_rg)).getCheckedRadioButtonId());
        assertEquals(app.getString(R.string.speed_test_retry), text(page, R.id.startButton));
    }

    @Test
    public void aRefusingServerIsRetriedThreeTimesThenTheTestSaysItFailed() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            host = "127.0.0.1:" + socket.getLocalPort();
            uploadUrl = "http://" + host + "/speedtest/upload.php";
        }
        final View page = startSpeedTest();
        waitFor(() -> text(page, R.id.startButton).equals(app.getString(R.string.speed_test_failed)));
        assertTrue(page.findViewById(R.id.startButton).isEnabled());
        assertEquals(4, serverLists.get());
    }

    @Test
    public void aRetryAfterTheNetworkDroppedGivesTheStartButtonBack() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            host = "127.0.0.1:" + socket.getLocalPort();
            uploadUrl = "http://" + host + "/speedtest/upload.php";
        }
        final View button = startSpeedTest().findViewById(R.id.startButton);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        waitFor(() -> button.isEnabled() && button.getVisibility() == View.VISIBLE);
    }

    @Test
    public void signalChangesOnAnUnsavedNetworkOpenTheGuideAtMostOnceAnHour() {
        PrefUtils.putBoolean(app, "key_has_agreement_splash", true);
        WifiReceiver receiver = new WifiReceiver();
        Intent rssi = new Intent(WifiManager.RSSI_CHANGED_ACTION);
        receiver.onReceive(app, rssi);
        assertEquals(WifiSafeGuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        receiver.onReceive(app, rssi);
        assertNull(shadowOf(app).getNextStartedActivity());

        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        WifiConfiguration saved = new WifiConfiguration();
        saved.SSID = "\"Home\"";
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).addNetwork(saved);
        receiver.onReceive(app, rssi);
        assertNull(shadowOf(app).getNextStartedActivity());

        WifiSafeGuideActivity guide = Robolectric.buildActivity(WifiSafeGuideActivity.class).setup().get();
        guide.findViewById(R.id.to_process_tv).performClick();
        assertEquals(WifiSafeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
