/*
 * Shows the end screen of a one-tap memory boost and then closes itself. start() passes the freed
 * amount as an intent extra. onCreate looks up the views, starts the progress bar loop, writes the
 * title from that extra, and posts message 103 one second later. Message 103 stops the loop and,
 * when its payload is true, calls startDismissTimer. That hides the close button at once (102)
 * and, two seconds later, fades the root view over 500 ms and finishes (101). With no interruption
 * the page closes about 3.5 seconds after creation; the close button or leaving the page finishes
 * it sooner.
 */
package com.miletix.filesgo.ui.main.shortcuts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import clean.ResultPageManager;

import com.zenlenix.utils.SizeFormatter;
import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Locale;

public class OneTapBoostResultActivity extends ProcessBaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView adsCloseButton;
    private TextView titleView;
    private MaterialProgressBar progressBar;

    private int maxHeight;
    private float maxTopMargin;
    private View rootView;
    private View backgroundView;
    private View emptyPushView;
    /**
     * Uses the no-argument Handler constructor, so it posts to the looper of the thread that
     * builds the activity. That lets the message cases touch views and call finish(). onDestroy
     * drops every pending message.
     */
    private Handler handler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void handleMessage(Message msg) {
            // When PatchProxy reports the call as handled (isSupported), the method returns
            // without running its own body. Each method in this file opens with the same guard.
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 38114, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (msg.what) {
                // fade out the whole result view, then close
                case 101:
                    // Alpha goes from opaque to transparent, and the update listener applies each
                    // value to rootView, so the whole page fades as one.
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 38135, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            float floatValue = (float) (animation.getAnimatedValue());
                            if (rootView != null) {
                                rootView.setAlpha(floatValue);
                            }
                        }
                    });
                    valueAnimator.addListener(new AnimatorListenerAdapter() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 38129, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // finish() waits for the end of the fade so the page does not vanish
                            // mid-animation; a cancelled animator also reaches onAnimationEnd.
                            finish();
                        }
                    });
                    valueAnimator.setDuration(500L);
                    valueAnimator.start();
                    break;
                // hide the close button
                case 102:
                    if (adsCloseButton != null) {
                        adsCloseButton.setVisibility(View.GONE);
                    }
                    break;
                // stop the progress loop; obj tells whether to start dismissing
                case 103:
                    // msg.obj is unboxed to a boolean, so a 103 message must carry a Boolean;
                    // onCreate sends true. With false the loop stops but the bar stays visible and
                    // no dismissal is scheduled. The close button or onPause then has to end the
                    // page.
                    boolean isSuccess = (boolean) msg.obj;
                    if (progressBar != null) {
                        progressBar.stopLoop();
                        if (isSuccess) {
                            progressBar.setVisibility(View.GONE);
                            startDismissTimer();
                        }
                    }
                    break;
            }
        }
    };
    private ValueAnimator.AnimatorUpdateListener heightUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 38057, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                return;
            }
            int animatedValue = (int) animation.getAnimatedValue();
            float offsetPercent = ((float) animatedValue) / maxHeight;
            if (emptyPushView != null) {
                ViewGroup.LayoutParams layoutParams = emptyPushView.getLayoutParams();
                layoutParams.height = animatedValue;
                emptyPushView.setLayoutParams(layoutParams);
            }
            if (backgroundView != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) backgroundView.getLayoutParams();
                layoutParams.topMargin = (int) (offsetPercent * maxTopMargin);
                backgroundView.setLayoutParams(layoutParams);
            }
        }
    };

    /**
     * Stores memoryCleaned under EXTRA_MEMORY_CLEANED, the key updateTitleText reads back.
     * OneTapCleanActivity passes 0 for an empty result and its cleanedSize otherwise.
     */
    public static void start(Context context, long memoryCleaned) {
        if (PatchProxy.proxy(new Object[]{context, new Long(memoryCleaned)}, null, changeQuickRedirect, true, 38008, new Class[]{Context.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent starter = new Intent(context, OneTapBoostResultActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("EXTRA_MEMORY_CLEANED", memoryCleaned);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38009, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_tap_boost_result);
        setStatusBarColor(getResources().getColor(R.color.slight_transparent_black));
        createRootLayout();
        // Must follow createRootLayout: until titleView is found, the null check would skip
        // setting the text.
        updateTitleText();
        // after a second the loop stops and the page closes by itself (message 103)
        handler.sendMessageDelayed(handler.obtainMessage(103, true), 1000L);
    }

    /**
     * adsCloseButton, rootView and progressBar are used here without null checks, so the layout
     * must contain those ids.
     */
    private void createRootLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        progressBar = (MaterialProgressBar) findViewById(R.id.one_tap_boost_result_progress_bar);
        emptyPushView = findViewById(R.id.empty_push_view);
        rootView = findViewById(R.id.one_tap_boost_result_root);
        backgroundView = findViewById(R.id.one_tap_boost_background);
        adsCloseButton = (ImageView) findViewById(R.id.one_tap_boost_result_ads_close_btn);
        titleView = (TextView) findViewById(R.id.one_tap_boost_result_title);

        adsCloseButton.setOnClickListener(this);
        rootView.setOnClickListener(this);

        progressBar.startLoop(0L);
    }

    private void startDismissTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38013, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing pending 101 and 102 first means a repeated call restarts the two-second
        // countdown instead of queuing a second fade and a second finish().
        handler.removeMessages(102);
        handler.removeMessages(101);
        handler.sendEmptyMessage(102);
        handler.sendEmptyMessageDelayed(101, 2000L);
    }

    private void updateTitleText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38014, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        // A missing intent or extra yields 0, and any value of 0 or below selects the message that
        // there was no memory to clean.
        long memoryCleaned = intent == null ? 0 : intent.getLongExtra("EXTRA_MEMORY_CLEANED", 0);
        String text;
        if (memoryCleaned > 0) {
            // The amount is multiplied by 1024 before formatting: memoryCleaned 2048 passes
            // 2,097,152 to SizeFormatter.formatSize. Locale.US fixes how String.format renders the
            // argument, whatever the device language.
            String memoryUnitStr = SizeFormatter.formatSize(memoryCleaned * 1024);
            text = String.format(Locale.US,
                    getString(R.string.clean_icon_toast_layout_clean_finish_title), memoryUnitStr);
        } else {
            text = getString(R.string.clean_icon_toast_layout_clean_no_ram2clean_title);
        }

        if (titleView != null) {
            titleView.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38016, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the close button ends the page here; clicks on rootView fall through the switch and
        // do nothing.
        switch (v.getId()) {
            case R.id.one_tap_boost_result_ads_close_btn:
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38017, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Any pause, such as pressing Home or another activity coming to the front, finishes the
        // page, so it is not left in the back stack.
        finish();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38018, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dropping pending messages before teardown keeps a delayed 103 or 101 from scheduling a
        // dismissal or starting a fade on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Uses the application context because this activity is being torn down.
        ResultPageManager.getInstance(getApplicationContext()).onResultPageDestroyed();
    }

}
