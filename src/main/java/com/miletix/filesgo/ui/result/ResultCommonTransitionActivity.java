/*
 * Shows a transition page after a cleanup or scan task, plays a completion check animation, then
 * opens the result page chosen by the result type and closes itself. onCreate reads the type and
 * texts from the launching intent, reports a page view and lays out the texts. It then plays the
 * animation at once or, while a boost or power-save overlay is showing, waits for an "overlay
 * removed" broadcast or a 10-second fallback message. The `finished` flag is set when the
 * animation starts, so these paths cannot start it twice. When the animation ends or is cancelled,
 * showResultAd calls openResultPage, which copies every incoming extra into the result intent and
 * finishes this page.
 */
package com.miletix.filesgo.ui.result;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import clean.PropUtils;
import clean.StatsReporter;
import clean.ViewPropertyHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlenix.utils.HomeKeyListener;
import com.batterysave.activity.SavePowerResultActivity;
import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.boost.NotificationBoostResultActivity;
import com.miletix.filesgo.ui.ui.CpuCoolResultNewActivity;
import com.miletix.filesgo.wifi.WifiScanAbnormalResultNewActivity;
import com.miletix.filesgo.wifi.WifiScanNormalResultNewActivity;
import com.selritec.scanner.base.BaseEventLoggerActivity;
import com.selritec.scanner.base.OverlayState;

public class ResultCommonTransitionActivity extends BaseEventLoggerActivity implements View.OnClickListener {

    /** Opens this page for result {@code type} with its title and the two bottom texts. */
    public static Intent newIntent(Context context, int type, String title, String bottomTitle, String bottomContent) {
        Intent intent = new Intent(context, ResultCommonTransitionActivity.class);
        intent.putExtra("RESULT_TYPE", type);
        intent.putExtra("commontransition_title_text", title);
        intent.putExtra("commontransition_bottomtitle_text", bottomTitle);
        intent.putExtra("commontransition_bottomcontent_text", bottomContent);
        return intent;
    }

    @Override
    public boolean isUseAnim() {
        // Holds the use_anim extra, which onCreate reads before calling super.onCreate.
        return useAnim;
    }

    @Override
    public String getPageName() {
        return "TransitionPage";
    }


    /**
     * Static copy of the most recently created page's result type, set in onCreate; nothing here
     * resets it when the page finishes.
     */
    public static int currentResultType;
    /**
     * Stays -1 when the RESULT_TYPE extra is missing; openResultPage then matches no case and only
     * finishes the page.
     */
    private int resultType = -1;
    private int adInteractionType = -1;
    private boolean fromWeixinPage;
    private int defaultResultCode = 312;
    private boolean useAnim = false;
    private Intent pendingIntent = null;
    private boolean pendingResult;
    private HomeKeyListener homeWatcher;
    /**
     * True once playCompleteAnimation has started the animation, not when the page closes; the
     * handler and the receiver check it to avoid a second start.
     */
    private boolean finished;
    private boolean clickedBack;
    private LinearLayout topLayout;
    private ImageView backButton;
    private TextView titleView;
    private TextView bottomContentView;
    private LinearLayout textContainer;
    private TextView bottomTitleView;
    private LottieAnimationView checkAnimView;
    private View pivotView = null;

    private String bottomTitleText;
    private String bottomContentText;
    private String titleText;
    private boolean receiverRegistered;
    private int bottomContentTextSize = 0;
    /**
     * A value of 0 means no target Y was passed, so the layout listener centres the text on the
     * pivot view instead.
     */
    private float textEndY;

    /**
     * Handler on the main thread with three messages: 100 plays the animation, 102 forwards to
     * 100, and 103 is the delayed fallback posted by onCreate.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // Dropping queued 102 and 103 messages keeps them from queuing another play
                    // message later.
                    removeMessages(102);
                    removeMessages(103);

                    if (finished) {
                        return;
                    }

                    playCompleteAnimation();
                    break;
                case 102: {
                    sendEmptyMessage(100);
                }
                break;

                case 103: {
                    // fallback after waiting: play the animation once nothing is busy anymore
                    if (!isBusy()) {
                        // The hasMessages(100) check stops a second play message from being queued
                        // behind one already waiting.
                        if (!hasMessages(100) && !finished && !isFinishing()) {
                            handler.sendEmptyMessage(100);
                        }
                    }
                    break;
                }
            }
        }
    };
    private boolean adShown = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // These extras are read before super.onCreate so that state the base class may query
        // during its own onCreate is already set.
        resultType = intent.getIntExtra("RESULT_TYPE", -1);
        adInteractionType = intent.getIntExtra("AD_INTERACTION_TYPE", -1);
        fromWeixinPage = intent.getBooleanExtra("FORM_WEIXIN_PAGE", false);
        if (fromWeixinPage) {
            adInteractionType = 508;
        }
        // Applied after the FORM_WEIXIN_PAGE override, so from == 1 wins; neither 508 nor 510 has
        // a case in reportTransitionPage, so such launches report no page view.
        if (intent.getIntExtra("from", 0) == 1) {
            adInteractionType = 510;
        }
        reportTransitionPage(adInteractionType);
        currentResultType = resultType;

        // Read before super.onCreate so isUseAnim already returns the extra's value if the base
        // class asks for it there.
        useAnim = intent.getBooleanExtra("use_anim", false);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_transition_new);

        setThemeColor(Color.parseColor("#B9D4FF"));

        // Missing keys leave null texts, a text size of 0 and a Y of 0, which initViews and
        // updateTexts treat as "not supplied".
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            bottomTitleText = bundle.getString("commontransition_bottomtitle_text");
            bottomContentText = bundle.getString("commontransition_bottomcontent_text");
            bottomContentTextSize = bundle.getInt("commontransition_bottomcontent_textsize");
            textEndY = bundle.getFloat("commontransition_textend_y");
            titleText = bundle.getString("commontransition_title_text");
        }
        // Registered before the busy check, so an overlay-removed broadcast that arrives during
        // the rest of setup still starts the animation.
        registerWindowReceiver();
        // The busy state is read before initViews, but playCompleteAnimation must wait until
        // initViews has looked up checkAnimView.
        boolean isBusy = isBusy();
        initViews();
        if (!isBusy) {
            playCompleteAnimation();
        } else {
            // After 10 seconds, message 103 plays the animation only if no overlay is showing; if
            // one still is, nothing is re-posted and the broadcast is the only trigger left.
            handler.sendEmptyMessageDelayed(103, 10000);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingResult) {
            openResultPage(true, false);
        }
    }

    private void reportTransitionPage(final int adInteractionType) {

        // Values 700 to 705 each report one pv_show event under their own category; any other
        // value reports nothing.
        switch (adInteractionType) {
            case 700:
                StatsReporter.reportEvent("JunkFiles", "3020008", "pv_show",
                        "JunkFilesTransitionPage", "", "", "",
                        "", "", "");
                break;
            case 701:
                StatsReporter.reportEvent("AntiVirus", "3020009", "pv_show",
                        "AntiVirusTransitionPage", "", "", "",
                        "", "", "");
                break;
            case 702:
                StatsReporter.reportEvent("NotifyCleaner", "3020011", "pv_show",
                        "NotifCleanerTransitionPage", "", "", "",
                        "", "", "");
                break;
            case 703:
                StatsReporter.reportEvent("FullScan", "3020010", "pv_show",
                        "FullScanTransitionPage", "", "", "",
                        "", "", "");
                break;
            case 704:
                StatsReporter.reportEvent("MemoryBoost", "3020013", "pv_show",
                        "MemoryBoostTransitionPage", "", "", "",
                        "", "", "");
                if (getIntent() != null) {
                    String key = getIntent().getStringExtra("key_notification");
                    // A missing or empty key reports no source, and any other nonempty key is
                    // counted as HomePage.
                    if (!TextUtils.isEmpty(key)) {
                        if (key.equals("shortcut_speed_boost")) {
                            StatsReporter.reportSource("TransitionPage",
                                    "Memory Boost", "CreateBoost");
                        } else if (key.equals("widget_speed_boost")) {
                            StatsReporter.reportSource("TransitionPage",
                                    "Memory Boost", "CreateBoostWidget");
                        } else {
                            StatsReporter.reportSource("TransitionPage",
                                    "Memory Boost", "HomePage");
                        }
                    }
                }
                break;
            case 705:
                StatsReporter.reportEvent("CpuCooler", "3020012", "pv_show",
                        "CpuTransitionPage", "", "", "",
                        "", "", "");
                break;
        }
    }

    private boolean isBusy() {
        return OverlayState.isBoostShowing()
                || OverlayState.isPowerSaveShowing();
    }

    private void initViews() {

        setThemeColor(Color.parseColor("#B9D4FF"));
        topLayout = (LinearLayout) findViewById(R.id.top);
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        textContainer = (LinearLayout) findViewById(R.id.layout_commontransition_text_ll);
        bottomTitleView = (TextView) findViewById(R.id.layout_commontransition_text_title);
        ViewPropertyHelper.setTransitionName(textContainer, "RESULT");

        // A size of 0 means none was passed; the size and blue colour go to bottomTitleView, and
        // setTextSize with a plain number uses sp units.
        if (bottomContentTextSize != 0) {
            bottomTitleView.setTextSize(bottomContentTextSize);
            bottomTitleView.setTextColor(getResources().getColor(R.color.blue_text));
        }
        bottomContentView = (TextView) findViewById(R.id.layout_commontransition_text_content);
        backButton.setOnClickListener(this);
        // Called only after both bottom text views have been looked up, since updateTexts sets
        // their text and visibility.
        updateTexts();
        // An empty or missing title falls back to the junk_files string.
        if (TextUtils.isEmpty(titleText)) {
            titleView.setText(R.string.junk_files);
        } else {
            titleView.setText(titleText);
        }
        titleView.setTextColor(getResources().getColor(R.color.white));
        pivotView = findViewById(R.id.layout_rubbish_pivot);
        backButton.setImageResource(R.drawable.icon_title_white_back);
        checkAnimView = (LottieAnimationView) findViewById(R.id.complete_check_anim);
        topLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Positioning waits for layout, because the heights and the pivot's Y are 0 before the
        // first layout pass.
        textContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    // Removing the listener makes it run once; below API 16 it stays registered
                    // and repositions the views on every layout pass.
                    textContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // Centres the text block on the pivot: for example, a pivot at y = 800 and a
                // container height of 200 give 800 - 100 = 700, with integer division on the half
                // height.
                int textYPosition = (int) (pivotView.getY() - textContainer.getHeight() / 2);
                Log.i("mLinearText", "" + textContainer.getHeight() / 2);
                Log.i("mPivotView", "" + pivotView.getY());
                Log.i("textYPosition", "" + textYPosition);

                if (textEndY != 0) {
                    // The check animation's bottom edge ends the qb_px_23 gap above the text's
                    // top, because its own height is subtracted from the Y as well.
                    checkAnimView.setY(textEndY - getResources().getDimension(R.dimen.qb_px_23) - checkAnimView.getHeight());
                    textContainer.setY(textEndY);
                } else {
                    checkAnimView.setY(textYPosition - getResources().getDimension(R.dimen.qb_px_23) - checkAnimView.getHeight());
                    textContainer.setY(textYPosition);
                }

            }
        });
        // End and cancel both lead to showResultAd, so a cancelled animation still moves on to the
        // result page.
        checkAnimView.addAnimatorListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                showResultAd();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showResultAd();
            }
        });
    }

    private void showResultAd() {
        if (isFinishing()) {
            return;
        }
        // The flag defaults to 1 when the property is absent, which selects the guarded branch.
        if (PropUtils.getInt(this, "juhe_inter_ads_on.prop",
                "show_inter_ads_before_result", 1) == 1) {
            // End and cancel can both fire; this guard lets only the first call open the result
            // page.
            if (adShown) {
                return;
            }
            adShown = true;
            openResultPage(true, false);
        } else {
            openResultPage(true, false);
        }
    }

    /**
     * Every call in this class passes (true, false), so the page always finishes and
     * SHOW_INTERSTITIAL_AD is always false where it is set.
     */
    private void openResultPage(boolean finishCurrentActivity, boolean showInterstitialAd) {


        if (isFinishing()) {
            return;
        }
        // the result type picks which result page is opened
        switch (resultType) {
            case 308:
                Intent resultIntent1 = new Intent(this, NotificationCleanResultActivity.class);
                // Copying the incoming extras passes RESULT_TYPE, the texts and any task data on
                // to the result page; keys put afterwards replace copied keys with the same name.
                if (getIntent() != null && getIntent().getExtras() != null) {
                    resultIntent1.putExtras(getIntent().getExtras());
                }
                resultIntent1.putExtra("SHOW_INTERSTITIAL_AD", showInterstitialAd);
                resultIntent1.putExtra("AD_FROM_SOURCE", "NotifyCleanerResultPage");
                this.startActivity(resultIntent1);
                break;

            case 305:
            case 315:
                Intent resultIntent3 = new Intent(this, AntivirusCleanedResultActivity.class);
                if (getIntent() != null && getIntent().getExtras() != null) {
                    resultIntent3.putExtras(getIntent().getExtras());
                }
                resultIntent3.putExtra("SHOW_INTERSTITIAL_AD", showInterstitialAd);
                this.startActivity(resultIntent3);
                break;
            case 303:
            case 333:
                Intent resultIntent2;
                resultIntent2 = new Intent(this, RubbishCleanedResultActivity.class);

                if (getIntent() != null && getIntent().getExtras() != null) {
                    resultIntent2.putExtras(getIntent().getExtras());
                }
                resultIntent2.putExtra("SHOW_INTERSTITIAL_AD", showInterstitialAd);
                resultIntent2.putExtra("AD_FROM_SOURCE", "JunkFilesResultPage");
                this.startActivity(resultIntent2);
                break;
            case 302:
                Intent resultIntent4 = new Intent(this, CpuCoolResultNewActivity.class);
                if (getIntent() != null && getIntent().getExtras() != null) {
                    resultIntent4.putExtras(getIntent().getExtras());
                }
                resultIntent4.putExtra("SHOW_INTERSTITIAL_AD", showInterstitialAd);
                this.startActivity(resultIntent4);
                break;
            case 307:
                Intent resultIntent = new Intent(this, NotificationBoostResultActivity.class);
                if (getIntent() != null && getIntent().getExtras() != null) {
                    resultIntent.putExtras(getIntent().getExtras());
                }
                resultIntent.putExtra("SHOW_INTERSTITIAL_AD", showInterstitialAd);
                this.startActivity(resultIntent);
                break;
            case 310:
                // The Wi-Fi cases keep their intent in pendingIntent and add no
                // SHOW_INTERSTITIAL_AD extra.
                pendingIntent = new Intent(this, WifiScanNormalResultNewActivity.class);
                if (getIntent() != null && getIntent().getExtras() != null) {
                    pendingIntent.putExtras(getIntent().getExtras());
                }
                this.startActivity(pendingIntent);
                break;
            case 311:
                pendingIntent = new Intent(this, WifiScanAbnormalResultNewActivity.class);
                if (getIntent() != null && getIntent().getExtras() != null) {
                    pendingIntent.putExtras(getIntent().getExtras());
                }
                this.startActivity(pendingIntent);
                break;
            case 304:
                Intent resultIntent0 = new Intent(this, SavePowerResultActivity.class);
                if (getIntent() != null && getIntent().getExtras() != null) {
                    resultIntent0.putExtras(getIntent().getExtras());
                }
                resultIntent0.putExtra("SHOW_INTERSTITIAL_AD", showInterstitialAd);
                this.startActivity(resultIntent0);
                break;
        }
        // Runs even when no case matched, for example when resultType is -1, so the page closes
        // without opening anything.
        if (finishCurrentActivity) {
            finish();
        }
    }

    private void updateTexts() {

        if (!TextUtils.isEmpty(bottomTitleText)) {
            bottomTitleView.setText(bottomTitleText);
        } else {
            bottomTitleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bottomContentText)) {
            // The content text is shown only for types 310, 311 and 307; INVISIBLE keeps its space
            // in the layout, unlike the GONE used for an empty title.
            if (resultType == 310
                    || resultType == 311 ||
                    resultType == 307) {
                bottomContentView.setVisibility(View.VISIBLE);
                bottomContentView.setText(bottomContentText);
            } else {
                bottomContentView.setVisibility(View.INVISIBLE);
            }
        } else {
            bottomContentView.setVisibility(View.INVISIBLE);
        }
    }

    private void playCompleteAnimation() {
        // The flag is set before playing, so a message or broadcast that arrives afterwards does
        // not restart the animation.
        finished = true;

        checkAnimView.playAnimation();

    }

    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null) {
                return;
            }
            if (isFinishing()) {
                return;
            }
            // Removal of the boost overlay starts the animation for any result type; removal of
            // the power-save overlay does so only for type 304.
            if ("action_boost_window_removed".equals(intent.getAction())) {
                // Only message 102 is dropped here; a queued 103 stays, but its finished check
                // stops it from replaying.
                handler.removeMessages(102);
                if (!finished) {
                    playCompleteAnimation();
                }

            } else if ("action_powersave_window_removed".equals(intent.getAction()) &&
                    resultType == 304) {
                handler.removeMessages(102);
                if (!finished) {
                    playCompleteAnimation();
                }

            }
        }
    };

    private void registerWindowReceiver() {
        if (receiverRegistered) {
            return;
        }
        IntentFilter intenFilter = new IntentFilter();
        intenFilter.addAction("action_powersave_window_removed");
        intenFilter.addAction("action_boost_window_removed");
        try {
            // A failed registration leaves receiverRegistered false, so unregisterWindowReceiver
            // then skips the call.
            // From Android 14 on, a receiver must say whether other apps may reach it; the overlays
            // broadcast from this app.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(statusReceiver, intenFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(statusReceiver, intenFilter);
            }
            receiverRegistered = true;
        } catch (Exception ignored) {
        }

    }

    private void unregisterWindowReceiver() {
        if (!receiverRegistered) {
            return;
        }
        // The flag is cleared before the call, so a second call returns early even if
        // unregistering throws.
        receiverRegistered = false;
        try {
            unregisterReceiver(statusReceiver);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterWindowReceiver();
        // Drops the delayed 103 fallback so it cannot fire after the page is destroyed.
        handler.removeCallbacksAndMessages(null);
        // Listeners are removed before cancelAnimation so the cancel callback does not reach
        // showResultAd during teardown.
        checkAnimView.removeAllAnimatorListeners();
        checkAnimView.cancelAnimation();
        // Torn down only when a listener was set; it is unregistered, its callback cleared and the
        // reference dropped.
        if (homeWatcher != null) {
            homeWatcher.unregister();
            homeWatcher.setCallback(null);
            homeWatcher = null;
        }

    }

    @Override
    public void onClick(final View v) {
        // The back button goes through onBackPressed, the same path as the system back key, so no
        // result page is opened.
        if (v == backButton) {
            clickedBack = true;
            onBackPressed();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
