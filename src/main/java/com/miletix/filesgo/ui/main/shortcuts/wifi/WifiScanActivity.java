/*
 * Runs a six-step Wi-Fi security check screen. A scan controller reports each step through a
 * listener whose callbacks mark items in statusByIndex as scanning, failed or passed and queue the
 * next item. The Handler drives the display: it reveals queued items one at a time every 500 ms
 * while the results layout slides down. Once the controller has finished and the queue is empty,
 * it refreshes, waits, opens the result page and closes. The allSafe flag, cleared by any failing
 * step, chooses both the saved WifiRecord risk level and the result page.
 */
package com.miletix.filesgo.ui.main.shortcuts.wifi;

import android.content.Context;
import com.miletix.filesgo.ui.result.ResultCommonTransitionActivity;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import clean.StatsReporter;
import clean.NotificationHandler;
import clean.PushReporter;

import com.zenlenix.utils.AnimatorUtils;
import com.zenlenix.utils.DensityUtils;
import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.main.shortcuts.CallbackHolder;
import com.miletix.filesgo.ui.main.shortcuts.ProcessBaseActivity;
import com.miletix.filesgo.utils.WifiUtils;

import org.alex.analytics.AnalyticsHub;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WifiScanActivity extends ProcessBaseActivity implements View.OnClickListener {

    private TextView tvTitle;
    private View backButton;
    private WifiScanningView scanningView;
    private LinearLayout resultsLayout;
    private TextView wifiNameView;

    /**
     * Current translationY of resultsLayout in pixels; it starts negative so the rows sit above
     * view, and it grows by one row step per revealed item.
     */
    private int startOffset;
    private int rowHeight;
    private int rowSpacing;
    /**
     * Maps each item's id to its WifiScanItem so the step callbacks can change a status by id; it
     * is filled in initData.
     */
    private SparseArray<WifiScanItem> statusByIndex = new SparseArray<>();
    /**
     * Codes of failed steps, each added at most once; cleared when a scan starts.
     */
    private ArrayList<Integer> failedItems = new ArrayList<>();
    /**
     * Starts true and is only ever set to false, by a failing step; it picks the saved risk level
     * and the result page.
     */
    private boolean allSafe = true;
    private List<WifiScanItem> scanItems = new ArrayList<>();
    private ScanListAdapter resultAdapter;
    private String statusText;
    /**
     * Set in onFinished; message 5 keeps rescheduling itself until this is true and pendingItems
     * is empty.
     */
    private boolean scanFinished;

    /**
     * Message codes: 1 shows statusText, 4 queues an item, 5 reveals the next queued item and
     * polls again, 6 refreshes and then schedules 3, and 3 opens the result page and finishes.
     * pendingItems is only touched in these cases, so all its changes happen on this Handler's
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (null != wifiNameView) {
                        wifiNameView.setText(statusText);
                    }
                    break;

                case 3:
                    // Skips opening the result page when the activity is already closing, for
                    // example after back was pressed.
                    if (!isFinishing()) {
                        openResultPage();
                        finish();
                    }
                    break;

                case 4:
                    WifiScanItem child = null;
                    if (msg.obj != null) {
                        child = (WifiScanItem) msg.obj;
                    }
                    pendingItems.add(child);
                    break;

                case 5:
                    if (!pendingItems.isEmpty()) {
                        WifiScanItem child1 = pendingItems.remove(0);
                        // Shows the row for this item, then moves the list down by rowHeight -
                        // rowSpacing / 6. At 1 px per dp this is 25 - 20 / 6 = 25 - 3 = 22 px with
                        // integer division, so six items take the offset from -130 to 2.
                        resultAdapter.findHolder(child1).fadeIn(0);
                        startOffset += rowHeight - rowSpacing / 6;
                        AnimatorUtils.ofFloat(resultsLayout, "translationY", new float[]{startOffset}).setDuration(500).start();
                        if (resultAdapter != null) {
                            resultAdapter.refresh();
                        }
                    }

                    // Once the controller has finished and every queued item is shown, this hands
                    // over to message 6 after 500 ms; otherwise it polls again in 500 ms. Removing
                    // the pending copy first keeps at most one of each message scheduled.
                    if (scanFinished && pendingItems.isEmpty()) {
                        if (handler != null) {
                            handler.removeMessages(6);
                            handler.sendEmptyMessageDelayed(6, 500);
                        }
                    } else {
                        removeMessages(5);
                        sendEmptyMessageDelayed(5, 500);
                    }
                    break;

                case 6:
                    if (resultAdapter != null) {
                        resultAdapter.refresh();
                    }
                    if (null != handler) {
                        handler.removeMessages(3);
                        // Leaves the final row states on screen for a second before message 3
                        // opens the result page.
                        handler.sendEmptyMessageDelayed(3, 1000);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    private Context activityContext;
    private String trackId = "";

    /**
     * Builds the launch intent; onCreate reads fromSource back for the page statistics and uses
     * "Wifi Security" when it is empty.
     */
    public static Intent newIntent(Context context, String fromSource) {
        Intent intent = new Intent(context, WifiScanActivity.class);
        intent.putExtra("key_statistic_constants_from_source", fromSource);
        return intent;
    }

    /** The normal result (310) when every check passed, else the abnormal one (311). */
    private void openResultPage() {
        Intent intent = ResultCommonTransitionActivity.newIntent(this, allSafe ? 310 : 311, getString(R.string.string_wifi_security), statusText,
                getString(allSafe ? R.string.string_wifi_scan_safe : R.string.string_wifi_scan_risk));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_scan);
        setStatusBarColor(getResources().getColor(R.color.color_main_bg_blue));
        activityContext = this;
        // Without a Wi-Fi connection, the not-connected screen is shown instead and this activity
        // closes before any field, view or scan is set up.
        if (!WifiUtils.isConnected(activityContext)) {
            WifiUnConnectActivity.launch(this);
            finish();
            return;
        }
        initFields();
        loadIntentSource();
        // A notification payload is handled only when it is present, but it is passed to
        // PushReporter below even when empty.
        String dataString = getIntent().getStringExtra("key_notification");
        if (!TextUtils.isEmpty(dataString)) {
            NotificationHandler.handle(dataString);
        }
        String fromSource = getIntent().getStringExtra("key_statistic_constants_from_source");
        if (TextUtils.isEmpty(fromSource)) {
            fromSource = "Wifi Security";
        }
        StatsReporter.logPageEvent("Wifi Security", "Activity", fromSource, "SecondaryFeatures");
        PushReporter.report(getApplicationContext(), dataString);
    }

    /**
     * Logs the statistics source only when the name extra is set. It fires the shared
     * CallbackHolder trigger only when the from extra equals FROM_NOTIFICATION and a trigger has
     * been assigned.
     */
    private void loadIntentSource() {
        String entrance = getIntent().getStringExtra("from");
        String source = getIntent().getStringExtra("key_statistic_constants_name");
        if (!TextUtils.isEmpty(source)) {
            StatsReporter.logSourceFrom(source, "Notification",
                    "Notification",
                    getIntent()
                            .getStringExtra("key_statistic_constants_type"));
        }
        if (!TextUtils.isEmpty(entrance)
                && entrance.equals("FROM_NOTIFICATION")) {
            CallbackHolder.Trigger callback = CallbackHolder.getCallback();
            if (callback != null) {
                callback.fire();
            }
        }
    }

    /**
     * Sizes are computed before initView because initView applies startOffset to the results
     * layout. initView runs before startScan because startScan reads statusByIndex and the handler
     * uses resultAdapter. At 1 px per dp, startOffset is -(25 * 6) + 20 = -130.
     */
    private void initFields() {
        rowHeight = DensityUtils.dpToPx(getApplicationContext(), 25);
        rowSpacing = DensityUtils.dpToPx(getApplicationContext(), 20);
        startOffset = -(rowHeight * 6) + rowSpacing;
        initView();
        startScan();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.string_wifi_security);
        backButton = findViewById(R.id.iv_back);
        scanningView = (WifiScanningView) findViewById(R.id.id_wifi_scan_scanning_view);
        resultsLayout = (LinearLayout) findViewById(R.id.id_wifi_scan_recycler_view);
        wifiNameView = (TextView) findViewById(R.id.id_wifi_scan_wifi_name);

        backButton.setOnClickListener(this);
        if (resultsLayout != null) {
            resultsLayout.setTranslationY(startOffset);
        }
        resultAdapter = new ScanListAdapter(resultsLayout);
        initData();
    }

    /**
     * Creates six items, constructed with 5 down to 0, indexes each by its id and hands the list
     * to the adapter. Both collections are cleared first so a second call does not duplicate rows.
     */
    private void initData() {
        scanItems.clear();

        scanItems.add(new WifiScanItem(5));
        scanItems.add(new WifiScanItem(4));
        scanItems.add(new WifiScanItem(3));
        scanItems.add(new WifiScanItem(2));
        scanItems.add(new WifiScanItem(1));
        scanItems.add(new WifiScanItem(0));

        statusByIndex.clear();

        for (WifiScanItem item : scanItems) {
            statusByIndex.append(item.id, item);
        }

        resultAdapter.setItems(scanItems);
    }

    private List<WifiScanItem> pendingItems = new ArrayList<>();

    // Item status: 1 scanning, 2 failed, 3 passed
    private void startScan() {
        scanFinished = false;
        setItemStatus(0, 1);
        queueItem(statusByIndex.get(0));
        failedItems.clear();
        WifiScanController.startScan(new ScanListener() {
            @Override
            public void onStart() {
                // trackId ties the finish analytics event to this run; it stays empty if
                // onFinished arrives without onStart.
                trackId = "track-" + System.currentTimeMillis();
                updateStatusText(WifiScanController.getStatusText());
                if (handler != null) handler.sendEmptyMessageDelayed(5, 300);
            }

            @Override
            public void onCheckResult(boolean hasOpen, boolean connected) {
                if (!connected) {
                    setItemStatus(0, 2);
                    if (!failedItems.contains(5)) {
                        failedItems.add(5);
                    }
                    allSafe = false;
                    return;
                }

                setItemStatus(0, 3);
                setItemStatus(1, 1);
                queueItem(statusByIndex.get(1));
            }

            @Override
            public void onStepOne(int result) {
                // Only result 1 (fail) and result 0 (pass) change anything; any other value leaves
                // item 1 scanning.
                switch (result) {
                    case 1:
                        setItemStatus(1, 2);
                        if (!failedItems.contains(4)) {
                            failedItems.add(4);
                        }
                        allSafe = false;
                        return;

                    case 0:
                        setItemStatus(1, 3);
                        setItemStatus(2, 1);
                        queueItem(statusByIndex.get(2));
                        break;
                }
            }

            @Override
            public void onStepTwo(int result) {
                // Results 1 and 2 both count as a failure of item 2, recorded as code 1; 0 passes
                // it.
                switch (result) {
                    case 1:
                    case 2:
                        setItemStatus(2, 2);
                        if (!failedItems.contains(1)) {
                            failedItems.add(1);
                        }
                        allSafe = false;
                        return;

                    case 0:
                        setItemStatus(2, 3);
                        setItemStatus(3, 1);
                        queueItem(statusByIndex.get(3));
                        break;
                }
            }

            @Override
            public void onStepThree(int result) {
                // Results 1 and 2 both fail item 3, recorded as code 3; 0 passes it and starts
                // item 4.
                switch (result) {
                    case 1:
                    case 2:
                        setItemStatus(3, 2);
                        if (!failedItems.contains(3)) {
                            failedItems.add(3);
                        }
                        allSafe = false;
                        return;

                    case 0:
                        setItemStatus(3, 3);
                        setItemStatus(4, 1);
                        queueItem(statusByIndex.get(4));
                        break;
                }
            }

            @Override
            public void onStepFour(int result) {
                // Results 1 and 2 both fail item 4, recorded as code 2; 0 passes it and starts the
                // last item.
                switch (result) {
                    case 1:
                    case 2:
                        setItemStatus(4, 2);
                        if (!failedItems.contains(2)) {
                            failedItems.add(2);
                        }
                        allSafe = false;
                        return;

                    case 0:
                        setItemStatus(4, 3);
                        setItemStatus(5, 1);
                        queueItem(statusByIndex.get(5));
                        break;
                }
            }

            @Override
            public void onStepFive(int result) {
                // Here 0 means failed (an open network) and any other value means passed.
                switch (result) {
                    case 0:
                        setItemStatus(5, 2);
                        allSafe = false;
                        break;

                    default:
                        setItemStatus(5, 3);
                        break;
                }
            }

            @Override
            public void onFinished() {
                if (activityContext != null) {
                    // Saves a history record only when a context exists and the connection reports
                    // a non-empty SSID. The record gets the current time and a risk level of 0 if
                    // allSafe is still true, otherwise 1.
                    WifiInfo info = new WifiInfoReader(activityContext).readConnectionInfo();
                    if (info != null && !TextUtils.isEmpty(info.getSSID())) {
                        WifiRecord record = new WifiRecord();
                        record.setTime(new Date().getTime());
                        record.setSsid(WifiUtils.formatSsid(info.getSSID()));
                        if (allSafe)
                            record.setRiskLevel(0);
                        else
                            record.setRiskLevel(1);
                        record.setType(1);
                        WifiRecordStore.save(activityContext, record);
                    }
                }
                // Setting this lets the message 5 loop stop once the queue drains, which starts
                // the hand-off to the result page.
                scanFinished = true;
                Bundle params = new Bundle();
                params.putString("name_s", "Time");
                params.putString("container_s", "Activity");
                params.putString("from_source_s", "WifiScanPage");
                // Sends the completion event under the trackId set in onStart.
                AnalyticsHub.getInstance().getTracker().setTrackId(trackId).send(StatsReporter.OPERATION_EVENT, params);
            }
        });
    }

    /**
     * Ids with no item in statusByIndex are ignored.
     */
    private void setItemStatus(int id, int status) {
        WifiScanItem item = statusByIndex.get(id);
        if (item != null) {
            item.status = status;
        }
    }

    /**
     * Stores the text for openResultPage and posts message 1 so the name view is updated on the
     * Handler's thread.
     */
    private void updateStatusText(String statusText) {
        this.statusText = statusText;
        if (null != handler) {
            Message msg = handler.obtainMessage(1, this.statusText);
            msg.sendToTarget();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Posts message 4 instead of adding to pendingItems directly, so the queue changes only inside
     * handleMessage, in the order the callbacks ran.
     */
    private void queueItem(WifiScanItem item) {
        Message msg = handler.obtainMessage();
        msg.what = 4;
        msg.obj = item;
        handler.sendMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops every pending message, including a scheduled 3, so no result page opens after
            // the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after the default back handling, which closes the activity.
        StatsReporter.logEvent("WifiScanPage", "Back", null);
    }
}
