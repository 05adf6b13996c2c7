/*
 * Runs a network speed test screen. On creation it binds the views, shows the Wi-Fi name or
 * network type and starts a HostPingThread that looks up candidate hosts and a location. Tapping
 * start runs a worker thread that waits for that lookup and picks the nearest host whose host:port
 * key is not in blockedHosts. It then runs ping, download and upload tests in turn, polling them
 * and pushing each reading to the views through runOnUiThread helpers. A zero result from a
 * finished stage, a lookup timeout or no usable host goes to markHostFailed, which can restart the
 * whole flow with a fresh lookup; pingThread, blockedHosts, retryCount and resumed are shared
 * between the UI thread and that worker.
 */
package com.miletix.filesgo.wifi.ui;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import clean.BaseFragment;
import clean.DownloadTest;
import clean.HostPingThread;
import clean.LocationPermissionGrantedEvent;
import clean.NetworkUtils;
import clean.PingTest;
import clean.PropUtils;
import clean.SpeedTester;

import com.miletix.filesgo.R;
import com.miletix.filesgo.wifi.dashboardview.view.DashboardView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every method here, including those of the anonymous Runnables, starts by calling
 * PatchProxy.proxy with its own changeQuickRedirect and an integer constant. When the returned
 * result reports isSupported, the method returns that result (or returns nothing) and skips its
 * own body; otherwise the body below runs as written.
 */
public class SpeedTestFragment extends clean.BaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 测速中：隐藏结果，显示仪表盘
    private static final int STATE_TESTING = 787;
    // 测速完成：显示结果，隐藏仪表盘
    private static final int STATE_RESULT = 677;
    // 主机延迟检测
    private HostPingThread pingThread = null;
    // 手机设备
    private TextView phoneNameView;
    // 开始测速按钮
    private Button startButton;
    // 下载数字滚动显示
    private TextView downloadTextView;
    // 上传数字滚动显示
    private TextView uploadTextView;
    // 仪表盘
    private DashboardView dashboardView;
    // 网速显示
    private TextView instantRateView;
    // Wifi Name显示
    private TextView wifiNameView;
    // 测速结果
    private LinearLayout resultTitleLayout;
    /**
     * Shown together with resultGroup and resultTitleLayout only in the result state;
     * setResultVisible toggles all three against dashboardLayout.
     */
    private LinearLayout delayResultLayout;
    private RelativeLayout dashboardLayout;
    private RadioGroup resultGroup;
    private TextView delayTextView;
    /**
     * Gets the status text and blinks while a test is being set up and during the ping; blinkViews
     * later moves the blink to the download tip and then to the upload tip.
     */
    private TextView statusTextView;
    private TextView downTipView;
    private TextView upTipView;
    /**
     * Both set in onAttach. Every runOnUiThread helper first checks activity for null and does
     * nothing without it, except blinkViews, which has no such check.
     */
    private Context context;
    private android.app.Activity activity;
    /**
     * One instance, built lazily by startBlink, is shared by every view that blinks; blinkViews
     * clears the previous view before starting it on the next one.
     */
    private AlphaAnimation blinkAnimation;

    /**
     * Formats with at most two decimals and no trailing zeros, so 3.14159 becomes "3.14" and 7.0
     * becomes "7".
     */
    final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Holds host:port strings compared with index 6 of each host's info list. initBlockedHosts
     * seeds it when the view is built, and markHostFailed adds each failed host; it is not cleared
     * when the user starts a new test, so a host that failed stays skipped until the view is
     * rebuilt.
     */
    private HashSet<String> blockedHosts;
    /**
     * Automatic retries done so far; reset when the user starts a test.
     */
    private int retryCount;
    /**
     * True between onFragmentResume and onFragmentPause or onDestroyView; markHostFailed retries
     * automatically only while it is true.
     */
    private boolean resumed;

    /**
     * Returns a new fragment with no arguments, unless the proxy supplies one.
     */
    public static SpeedTestFragment newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17692, new Class[0], SpeedTestFragment.class);
        if (proxy.isSupported) {
            return (SpeedTestFragment) proxy.result;
        }
        return new SpeedTestFragment();
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 17693, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17694, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View view = inflater.inflate(R.layout.fragment_speed_test, container, false);
        bindViews(view);
        initUi();
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Posts to the UI thread, so the worker thread can call it.
     */
    private void setResultVisible(final int code) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(code)}, this, changeQuickRedirect, false, 17695, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17688, new Class[0], Void.TYPE);
                if (proxy2.isSupported) {
                    return;
                }
                // Any code other than STATE_TESTING, including STATE_RESULT, shows the three
                // result views and hides the dashboard; STATE_TESTING does the reverse.
                boolean isTesting = code == STATE_TESTING;
                resultGroup.setVisibility(isTesting ? View.GONE : View.VISIBLE);
                delayResultLayout.setVisibility(isTesting ? View.GONE : View.VISIBLE);
                resultTitleLayout.setVisibility(isTesting ? View.GONE : View.VISIBLE);
                dashboardLayout.setVisibility(isTesting ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Starting the host lookup here lets it run before the user taps start, so waitForPingThread
     * may find it already finished.
     */
    private void initUi() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17696, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        phoneNameView.setText(NetworkUtils.getDeviceDescription());
        updateWifiName();
        startButton.setText("开始测试");
        initBlockedHosts();
        startPingThread();
    }

    private void initBlockedHosts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17697, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new set is made each time the view is built, so hosts that markHostFailed added
        // earlier are dropped.
        this.blockedHosts = new HashSet<>();
        blockedHosts.add("5ghenan.ha.chinamobile.com:8080");
        blockedHosts.add("st-per-01.gcomm.com.au:8080");
    }

    /**
     * Also runs when a LocationPermissionGrantedEvent arrives.
     */
    private void updateWifiName() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17698, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On Wi-Fi the SSID has every double quote removed, so a value of "Home" in quotes becomes
        // Home; on other networks the network type text is shown instead.
        String wifiName = NetworkUtils.isWifiConnected(context) ? NetworkUtils.getWifiSsid(context).replace("\"", "") : NetworkUtils.getNetworkType(context);
        this.dashboardView.setText(wifiName);
        this.wifiNameView.setText(wifiName);
    }

    /**
     * Does nothing while a thread exists, so calls from initUi, onFragmentResume and
     * startSpeedTest start at most one lookup. markHostFailed's retry and waitForPingThread's
     * timeout set pingThread to null so that the next call starts a fresh one.
     */
    private void startPingThread() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17699, new Class[0], Void.TYPE).isSupported || pingThread != null) {
            return;
        }
        // Both URLs come from speed_test_config.prop, with an empty string as the default when a
        // key is missing.
        String locationUrl = PropUtils.getProperty(context, "speed_test_config.prop", "location_url", "");
        String hostUrl = PropUtils.getProperty(context, "speed_test_config.prop", "host_url", "");
        pingThread = new HostPingThread(locationUrl, hostUrl);
        pingThread.start();
    }

    /**
     * The radio buttons are disabled so only updateSpeedLevel can pick the level shown, and the
     * screen starts in the testing layout with the dashboard visible.
     */
    private void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17700, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        phoneNameView = (TextView) view.findViewById(R.id.phone_name);
        startButton = (Button) view.findViewById(R.id.startButton);
        downloadTextView = (TextView) view.findViewById(R.id.downloadTextView);
        uploadTextView = (TextView) view.findViewById(R.id.uploadTextView);
        dashboardView = (DashboardView) view.findViewById(R.id.dashboard);
        instantRateView = (TextView) view.findViewById(R.id.instant_rate);
        wifiNameView = (TextView) view.findViewById(R.id.tv_wifi_name);

        resultTitleLayout = (LinearLayout) view.findViewById(R.id.result_ll_title);
        dashboardLayout = (RelativeLayout) view.findViewById(R.id.test_rl_dashboard);
        resultGroup = (RadioGroup) view.findViewById(R.id.result_rg);
        delayResultLayout = (LinearLayout) view.findViewById(R.id.result_ll_delay);
        delayTextView = (TextView) view.findViewById(R.id.result_tv_delay);
        statusTextView = (TextView) view.findViewById(R.id.tv_status);
        downTipView = (TextView) view.findViewById(R.id.tv_down_tip);
        upTipView = (TextView) view.findViewById(R.id.tv_up_tip);
        startButton.setOnClickListener(this);
        disableRadioButtons(resultGroup);
        setResultVisible(STATE_TESTING);
    }

    @Override
    public void onFragmentResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17701, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFragmentResume();
        resumed = true;
        startPingThread();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17702, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v.getId() == R.id.startButton) {
            retryCount = 0;
            startSpeedTest();
        }
    }

    /**
     * Runs on the UI thread, either from a tap or from a retry posted by markHostFailed.
     */
    private void startSpeedTest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17703, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setResultVisible(STATE_TESTING);
        // With no network the layout still switches to testing, but the button is re-enabled and
        // shown so the user can try again.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showToast("未检测到网络，请连接网络后重试");
            startButton.setEnabled(true);
            startButton.setVisibility(View.VISIBLE);
            return;
        }
        statusTextView.setText("正在为您测速...");
        startBlink(statusTextView);
        instantRateView.setVisibility(View.INVISIBLE);
        // The button is disabled and hidden for the whole run, so a second tap cannot start a
        // parallel worker; updateStartButton or markHostFailed shows it again.
        startButton.setEnabled(false);
        startButton.setVisibility(View.INVISIBLE);
        // After a retry has set pingThread to null, this starts the new lookup that the worker
        // will wait for.
        startPingThread();
        // start the test
        new Thread(createTestRunnable()).start();
    }

    /**
     * Builds the worker body, which must run off the UI thread because it sleeps while polling and
     * waiting; it reads pingThread only after waitForPingThread has returned true.
     */
    private Runnable createTestRunnable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17704, new Class[0], Runnable.class);
        if (proxy.isSupported) {
            return (Runnable) proxy.result;
        }
        return new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17676, new Class[0], Void.TYPE);
                if (proxy2.isSupported) {
                    return;
                }
                updateStartButton("正在查找最近的主机", null, null);
                if (!waitForPingThread()) {
                    return;
                }
                // closestId stays -1 when no host qualifies. closestLoc starts as an upper bound,
                // and a host is chosen only when its distance in metres is strictly below the
                // current best.
                int closestId = -1;
                double closestLoc = 1.9349458E7d;
                // host id to host url
                Map<Integer, String> hostNameMap =
                        pingThread.getHostUrls();
                // find the nearest host that is not blocked
                for (int currentId : hostNameMap.keySet()) {
                    Map<Integer, List<String>> locationInfoMap =
                            pingThread.getHostInfo();
                    // onHostPinged is called for every id in the URL map, even when its info list
                    // is null.
                    List<String> locationInfo = locationInfoMap.get(currentId);
                    onHostPinged(currentId, locationInfo);
                    // Index 6 of a host's info list is its host:port key. A host is skipped when
                    // its list or key is null or the key is blocked. With candidates at 12000 m
                    // and 3500 m, the 3500 m host wins; on equal distances the first one seen is
                    // kept, because the comparison is strict.
                    if (locationInfo != null && locationInfo.get(6) != null && !blockedHosts.contains(locationInfo.get(6))) {
                        double distance = calculateDistance(locationInfo);
                        if (distance < closestLoc) {
                            closestId = currentId;
                            closestLoc = distance;
                        }
                    }
                }
                // No usable host: nothing is added to blockedHosts, and markHostFailed either
                // retries or shows the failure text.
                if (closestId == -1) {
                    markHostFailed(null);
                    return;
                }
                // URL and info are read again from the ping thread by the chosen id, and a null in
                // either ends this attempt through markHostFailed.
                String hostName = pingThread.getHostUrls().get(closestId);
                List<String> locationInfo = pingThread.getHostInfo().get(closestId);
                if (locationInfo == null || hostName == null) {
                    markHostFailed(null);
                    return;
                }
                onHostInfo(hostName, locationInfo);
                // get the distance in KM
                double distanceKm = closestLoc / 1000;
                String hostInfo = String.format("主机地址: %s [距离: %s km]",
                        locationInfo.get(2),
                        new DecimalFormat("#.##").format(distanceKm));
                // While the test runs, the button shows the host text at text size 13; the button
                // itself stays hidden.
                updateStartButton(hostInfo, null, 13);
                // Resets both speed texts and the dashboard to zero before the first stage starts.
                updateSpeedDisplay("0", "0", 0);
                PingTest pingTest = createPingTest(locationInfo);
                DownloadTest downloadTest = createDownloadTest(hostName);
                SpeedTester uploadTest = createUploadTest(hostName);
                // Each pass starts whatever stage is due, publishes readings and checks for a zero
                // result. The loop ends when the upload has finished, or returns early when a
                // stage reports an error.
                while (true) {
                    runTestSteps(pingTest, downloadTest, uploadTest);
                    boolean errored = hasTestError(pingTest, downloadTest, uploadTest);
                    if (errored) {
                        // The failed host is blocked so the retry picks the next nearest host
                        // instead of the same one. The button stays hidden while a retry runs;
                        // markHostFailed brings it back when none is left.
                        markHostFailed(locationInfo.get(6));
                        return;
                    }
                    boolean uploadFinished = uploadTest.isFinished();
                    if (uploadFinished) {
                        setResultVisible(STATE_RESULT);
                        updateStartButton(context.getString(R.string.speed_test_retry), null, null);
                        break;
                    }
                    try {
                        // Polls every 100 ms once the ping has finished, and every 300 ms while it
                        // is still running.
                        int pingTestFinished = pingTest.isFinished() ? 100 : 300;
                        Thread.sleep(pingTestFinished);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after the success exit, so the start button comes back at text size 16.
                updateStartButton(null, Boolean.TRUE, Integer.valueOf(16));
            }
        };
    }

    private SpeedTester createUploadTest(String hostName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hostName}, this, changeQuickRedirect, false, 17705, new Class[]{String.class}, SpeedTester.class);
        if (proxy.isSupported) {
            return (SpeedTester) proxy.result;
        }
        return new SpeedTester(hostName);
    }

    /**
     * Drops the last path segment of the host URL: x/speedtest/upload.php splits into x, speedtest
     * and upload.php, and removing upload.php gives x/speedtest/, which the download test uses as
     * its base.
     */
    private DownloadTest createDownloadTest(String hostName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hostName}, this, changeQuickRedirect, false, 17706, new Class[]{String.class}, DownloadTest.class);
        if (proxy.isSupported) {
            return (DownloadTest) proxy.result;
        }
        String[] serverUrlSegments = hostName.split("/");
        int serverUrlLength = hostName.split("/").length;
        String serverSubStr = serverUrlSegments[serverUrlLength - 1];
        String downloadServerURL = hostName.replace(serverSubStr, "");
        return new DownloadTest(downloadServerURL);
    }

    /**
     * Index 6 is the host:port key; ":8080" is removed from it, so host:8080 becomes host, and 3
     * is passed as the second argument.
     */
    private PingTest createPingTest(List<String> msList) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msList}, this, changeQuickRedirect, false, 17707, new Class[]{List.class}, PingTest.class);
        if (proxy.isSupported) {
            return (PingTest) proxy.result;
        }
        String pingServerURL = msList.get(6).replace(":8080", "");
        return new PingTest(pingServerURL, 3);
    }

    /**
     * Returns metres between the location the ping thread reports and the host's latitude and
     * longitude at indexes 0 and 1 of its info list; both must parse as decimal numbers.
     */
    private double calculateDistance(List<String> msList) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msList}, this, changeQuickRedirect, false, 17708, new Class[]{List.class}, Double.TYPE);
        if (proxy.isSupported) {
            return ((Double) proxy.result).doubleValue();
        }
        Location source = new Location("Source");
        source.setLatitude(pingThread.getLatitude());
        source.setLongitude(pingThread.getLongitude());
        Location dest = new Location("Dest");
        dest.setLatitude(Double.parseDouble(msList.get(0)));
        dest.setLongitude(Double.parseDouble(msList.get(1)));
        return source.distanceTo(dest);
    }

    /**
     * Called on every poll, so each start is guarded by a started or running check and happens
     * once. Each stage starts only after the previous one has finished: ping, then download, then
     * upload.
     */
    private void runTestSteps(PingTest pingTest, DownloadTest downloadTest, SpeedTester uploadTest) {
        if (PatchProxy.proxy(new Object[]{pingTest, downloadTest, uploadTest}, this, changeQuickRedirect, false, 17709, new Class[]{PingTest.class, DownloadTest.class, SpeedTester.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!pingTest.isStarted()) {
            setStatusText(context.getResources().getString(R.string.current_net_delay));
            pingTest.start();
        }
        // When the download starts, the blink moves from the status text to the download tip.
        if (pingTest.isFinished() && !downloadTest.isStarted()) {
            downloadTest.start();
            blinkViews(statusTextView, downTipView);
        }
        if (downloadTest.isFinished() && !uploadTest.isRunning()) {
            // The download's final rate is shown once, as the upload takes over the dashboard.
            updateSpeedDisplay(decimalFormat.format(downloadTest.getFinalRate()), null, downloadTest.getFinalRate());
            uploadTest.start();
            blinkViews(downTipView, upTipView);
        }
    }

    /**
     * Posts to the UI thread and does nothing unless both views are given; the first view stops
     * blinking and the second starts.
     */
    private void blinkViews(final TextView first, final TextView second) {
        if (PatchProxy.proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 17710, new Class[]{TextView.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17689, new Class[0], Void.TYPE);
                if (proxy.isSupported) {
                    return;
                }
                if (first != null && second != null) {
                    first.clearAnimation();
                    startBlink(second);
                }
            }
        });

    }

    /**
     * All three show methods run on each poll, both to update the display and to check results.
     * For example, a finished download with a final rate of 0 makes showDownloadResult return
     * false, so this returns true even when ping and upload are fine.
     */
    private boolean hasTestError(PingTest pingTest, DownloadTest downloadTest, SpeedTester uploadTest) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pingTest, downloadTest, uploadTest}, this, changeQuickRedirect, false, 17711, new Class[]{PingTest.class, DownloadTest.class, SpeedTester.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean dr = showPingResult(pingTest.isFinished(), pingTest);
        boolean dwr = showDownloadResult(pingTest.isFinished(), downloadTest.isFinished(), downloadTest);
        boolean ur = showUploadResult(downloadTest.isFinished(), uploadTest.isFinished(), uploadTest);
        if (!dr || !dwr || !ur) {
            return true;
        }
        return false;
    }

    /**
     * Also reveals instantRateView, which startSpeedTest hid, so the live delay readings that
     * follow are visible.
     */
    private void setStatusText(final String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 17712, new Class[]{String.class}, Void.TYPE).isSupported || activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17683, new Class[0], Void.TYPE);
                if (proxy.isSupported) {
                    return;
                }
                statusTextView.setText(text);
                instantRateView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Called for each candidate id during the host search, with its info list, which may be null.
     */
    private void onHostPinged(int currentId, List<String> info) {
    }

    /**
     * Called once with the chosen host's URL and info before its tests are created.
     */
    private void onHostInfo(String hostName, List<String> info) {
    }

    /**
     * May run on the worker thread, from the host search, a stage error or a lookup timeout. A
     * null or empty host adds nothing to blockedHosts.
     */
    private void markHostFailed(final String host) {
        if (PatchProxy.proxy(new Object[]{host}, this, changeQuickRedirect, false, 17713, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (blockedHosts != null && !TextUtils.isEmpty(host)) {
            blockedHosts.add(host);
        }
        if (activity == null) {
            return;
        }
        // Retries at most three times per test the user starts, and only while the fragment is
        // resumed. Otherwise the test stops and says it failed.
        if (this.retryCount < 3 && resumed) {
            activity.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17691, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Setting pingThread to null makes startPingThread inside startSpeedTest
                    // create a new lookup instead of reusing the finished one.
                    pingThread = null;
                    startSpeedTest();
                    retryCount++;
                }
            });
        } else {
            // Shows the failure text and brings the button back, enabled, at text size 16; this
            // also stops the upload tip blinking.
            updateStartButton(context.getString(R.string.speed_test_failed), Boolean.TRUE, Integer.valueOf(16));
        }
    }

    /**
     * Returns false only when the ping has finished with an average delay of exactly 0, which
     * hasTestError treats as a failure.
     */
    private boolean showPingResult(boolean display, PingTest pingTest) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Boolean.valueOf(display), pingTest}, this, changeQuickRedirect, false, 17715, new Class[]{Boolean.TYPE, PingTest.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (display) {
            double avg = pingTest.getAverageDelay();
            if (avg == 0.0d) {
                return false;
            }
        }
        // While the ping is running, the live delay goes to instantRateView; once it has finished,
        // the average goes to delayTextView, for example 23.456 becomes "23.46 ms".
        if (display) {
            updateInstantRate(null, decimalFormat.format(pingTest.getAverageDelay()) + " ms");
        } else {
            updateInstantRate(decimalFormat.format(pingTest.getInstantDelay()) + " ms", null);
        }
        return true;
    }

    /**
     * 更新网速
     */
    private void updateInstantRate(final String downloadRate, final String delayText) {
        if (PatchProxy.proxy(new Object[]{downloadRate, delayText}, this, changeQuickRedirect, false, 17721, new Class[]{String.class, String.class}, Void.TYPE).isSupported || activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17749, new Class[0], Void.TYPE);
                if (proxy2.isSupported) {
                    return;
                }
                if (downloadRate != null) {
                    instantRateView.setText(downloadRate);
                }
                if (delayText != null) {
                    delayTextView.setText(delayText);
                }
            }
        });
    }

    /**
     * Does nothing until the ping has finished. It returns false only for a finished download with
     * a final rate of exactly 0. A finished download sets the speed level; a running one shows its
     * instant rate on the download text and the dashboard.
     */
    private boolean showDownloadResult(boolean pingTestFinished, boolean downloadTestFinished, DownloadTest downloadTest) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Boolean.valueOf(pingTestFinished), Boolean.valueOf(downloadTestFinished), downloadTest}, this, changeQuickRedirect, false, 17716, new Class[]{Boolean.TYPE, Boolean.TYPE, DownloadTest.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (pingTestFinished) {
            if (downloadTestFinished) {
                double progress2 = downloadTest.getFinalRate();
                if (progress2 == 0.0d) {
                    return false;
                }
            }
            if (downloadTestFinished) {
                double progress3 = downloadTest.getFinalRate();
                updateSpeedLevel(progress3);
            } else {
                double progress4 = downloadTest.getInstantRate();
                updateSpeedDisplay(decimalFormat.format(progress4), null, progress4);
            }
        }
        return true;
    }

    /**
     * Thresholds are checked from the highest down, so 100 or more gives level 4, 10 to below 100
     * gives level 3, 6 to below 10 gives level 2, 1 to below 6 gives level 1, and anything lower
     * gives level 0. For example, 8.2 selects level 2.
     */
    private void updateSpeedLevel(final double speed) {
        if (PatchProxy.proxy(new Object[]{Double.valueOf(speed)}, this, changeQuickRedirect, false, 17717, new Class[]{Double.TYPE}, Void.TYPE).isSupported || this.activity == null) {
            return;
        }
        this.activity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17684, new Class[0], Void.TYPE);
                if (proxy2.isSupported) {
                    return;
                }
                if (speed >= 100.0) {
                    resultGroup.check(R.id.rv_speed_level4);
                } else if (speed >= 10.0) {
                    resultGroup.check(R.id.rv_speed_level3);
                } else if (speed >= 6.0) {
                    resultGroup.check(R.id.rv_speed_level2);
                } else if (speed >= 1.0) {
                    resultGroup.check(R.id.rv_speed_level1);
                } else {
                    resultGroup.check(R.id.rv_speed_level0);
                }
            }
        });
    }

    /**
     * Does nothing until the download has finished. It returns false only for a finished upload
     * whose speed is exactly 0; otherwise the final or current speed goes to the upload text and
     * the dashboard.
     */
    private boolean showUploadResult(boolean downloadTestFinished, boolean uploadTestFinished, SpeedTester uploadTest) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Boolean.valueOf(downloadTestFinished), Boolean.valueOf(uploadTestFinished), uploadTest}, this, changeQuickRedirect, false, 17718, new Class[]{Boolean.TYPE, Boolean.TYPE, SpeedTester.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (downloadTestFinished) {
            if (uploadTestFinished) {
                double speed2 = uploadTest.getSpeed();
                if (speed2 == 0.0d) {
                    return false;
                }
            }
            if (uploadTestFinished) {
                double speed3 = uploadTest.getSpeed();
                updateSpeedDisplay(null, decimalFormat.format(speed3), speed3);
            } else {
                double speed4 = uploadTest.getCurrentSpeed();
                updateSpeedDisplay(null, decimalFormat.format(speed4), speed4);
            }
        }
        return true;
    }

    /**
     * 等待延迟检测结果
     */
    private boolean waitForPingThread() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17719, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (pingThread == null) {
            return false;
        }
        // Counts 10 ms sleeps, so 6000 of them give a budget of about 60 seconds plus loop
        // overhead; an interrupted sleep still uses up one count.
        int timeout = 6000;
        while (!pingThread.isFinished()) {
            try {
                timeout = timeout - 1;
                Thread.sleep(10);
            } catch (InterruptedException e) {
            }
            if (timeout <= 0) {
                // On timeout the worker thread first drops its reference, then this may post a
                // retry to the UI thread, which starts a new lookup, and this attempt returns.
                pingThread = null;
                markHostFailed(null);
                return false;
            }
        }
        return true;
    }

    /**
     * 刷新按钮
     */
    private void updateStartButton(final String text, final Boolean enabled, final Integer textSize) {
        if (PatchProxy.proxy(new Object[]{text, enabled, textSize}, this, changeQuickRedirect, false, 17720, new Class[]{String.class, Boolean.class, Integer.class}, Void.TYPE).isSupported || activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17690, new Class[0], Void.TYPE);
                if (proxy2.isSupported) {
                    return;
                }
                if (!TextUtils.isEmpty(text)) {
                    startButton.setText(text);
                }
                if (enabled != null) {
                    startButton.setEnabled(enabled.booleanValue());
                    // Enabled also controls visibility: true shows the button and false hides it
                    // while keeping its space in the layout.
                    startButton.setVisibility(enabled.booleanValue() ? View.VISIBLE : View.INVISIBLE);
                    // Enabling the button marks the end of a run, so the upload tip stops
                    // blinking.
                    if (enabled) {
                        upTipView.clearAnimation();
                    }
                }
                // TextView.setTextSize(float) takes the size in scaled pixels, so 13 and 16 are sp
                // values.
                if (textSize != null) {
                    startButton.setTextSize(textSize.floatValue());
                }
                if (!TextUtils.isEmpty(null)) {
                    showToast(null);
                }
            }
        });
    }

    /**
     * 更新下载、上传速度及仪表盘
     */
    private void updateSpeedDisplay(final String downProgress, final String upProgress, final double speed) {
        if (PatchProxy.proxy(new Object[]{downProgress, upProgress, new Double(speed)}, this, changeQuickRedirect, false, 17722, new Class[]{String.class, String.class, Double.TYPE}, Void.TYPE).isSupported || activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17745, new Class[0], Void.TYPE);
                if (proxy2.isSupported) {
                    return;
                }
                if (!TextUtils.isEmpty(downProgress)) {
                    downloadTextView.setText(downProgress);
                    dashboardView.setPercent((float) speed);
                }
                if (!TextUtils.isEmpty(upProgress)) {
                    uploadTextView.setText(upProgress);
                    dashboardView.setPercent((float) speed);
                }
            }
        });
    }

    /**
     * Does nothing before onAttach has set the context.
     */
    private void showToast(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 17723, new Class[]{String.class}, Void.TYPE).isSupported || this.context == null) {
            return;
        }
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    @Subscribe
    public void locationPermission(LocationPermissionGrantedEvent e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17724, new Class[]{LocationPermissionGrantedEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        updateWifiName();
    }

    @Override
    public void onFragmentPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17725, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFragmentPause();
        resumed = false;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17726, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        resumed = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the group's direct children are disabled; the group itself stays enabled, so check()
     * from code still works.
     */
    public void disableRadioButtons(RadioGroup radioGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{radioGroup}, this, changeQuickRedirect, false, 17727, new Class[]{RadioGroup.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    private void startBlink(TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, this, changeQuickRedirect, false, 17728, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Alpha goes from 0.3 to 1.0 and back in 500 ms steps, repeating until clearAnimation is
        // called on the view.
        if (blinkAnimation == null) {
            blinkAnimation = new AlphaAnimation(0.3f, 1.0f);
            blinkAnimation.setDuration(500);
            blinkAnimation.setRepeatCount(Animation.INFINITE);
            blinkAnimation.setRepeatMode(Animation.REVERSE);
        }
        textView.startAnimation(blinkAnimation);
    }
}
