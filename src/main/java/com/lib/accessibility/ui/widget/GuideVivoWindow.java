/*
 * Shows a guide view that tracks six setup steps, each shown as a row with a spinner or an icon,
 * and moves between a loading state, a failure state and a closing animation. Outside callers
 * report each step through the six set* methods; each swaps that row's spinner and icon and then
 * calls updateProgress. updateProgress turns progressCount into a percentage and either rearms a
 * 20-second timeout or, at 100, plays the end animation, whose end posts a close event. If the
 * timeout fires, messageHandler marks unfinished rows failed and shows the retry controls; restart
 * restores the loading state. Every method first offers its call to PatchProxy and skips its body
 * when the result reports isSupported.
 */
package com.lib.accessibility.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import clean.StatsReporter;

import com.zenlenix.utils.AnimatorUtils;
import com.lib.accessibility.R;
import com.lib.accessibility.service.AccessibilityMonitorService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;

public class GuideVivoWindow extends FrameLayout implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call; when a call's result reports isSupported, the method
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private MeteorView meteorView;
    private ImageView closeButton;
    private ImageView topIcon;
    private LinearLayout processNumLayout;
    private TextView progressNumText;
    private TextView guideDescText;

    private ImageView floatWindowIcon;
    private ProgressBar floatWindowProgress;
    private ImageView selfStartIcon;
    private ProgressBar selfStartProgress;
    private ImageView backgroundPageIcon;
    private ProgressBar backgroundPageProgress;
    private ImageView lockPageIcon;
    private ProgressBar lockPageProgress;
    private ImageView usageIcon;
    private ProgressBar usageProgress;
    private ImageView ncIcon;
    private ProgressBar ncProgress;

    private TextView restartText;
    private TextView guideErrorText;
    private TextView guideErrorDescText;

    /**
     * Count of steps reported done, capped at 6 by updateProgress; setProgressStop also reads it
     * to decide which rows are still unfinished.
     */
    private int progressCount;

    /**
     * Read in initView before any animation starts, because both animations derive their offsets
     * from screenWidth.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * floatAnimatorSet holds the idle bobbing loop and endAnimatorSet the closing flight;
     * stopAnimations cancels both and sets them to null.
     */
    private AnimatorSet floatAnimatorSet;
    private AnimatorSet endAnimatorSet;

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs this view. Message 1 is the step timeout scheduled by restartTimeout.
     */
    private Handler messageHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 30870, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only message 1 is handled: the timeout elapsed with no progress update, so the view
            // switches to the failure state.
            if (msg.what == 1) {
                closeButton.setVisibility(VISIBLE);
                restartText.setVisibility(VISIBLE);
                guideErrorText.setVisibility(VISIBLE);
                guideErrorDescText.setVisibility(VISIBLE);
                processNumLayout.setVisibility(INVISIBLE);
                guideDescText.setVisibility(INVISIBLE);
                // This runs before stopAnimations, so any row not yet counted as done gets the
                // error icon and a fail event while progressCount is still below 6.
                setProgressStop(true);
                // Also removes any other pending timeout message, so only one failure switch
                // happens until restart rearms it.
                stopAnimations();
                topIcon.setImageResource(R.drawable.guide_window_mistake_icon);
                // Clears the shared guiding flag and posts GuideStateEvent(true) so other
                // listeners learn the guide stopped in failure.
                AccessibilityMonitorService.isGuiding = false;
                EventBus.getDefault().post(new AccessibilityMonitorService.GuideStateEvent(true));
                StatsReporter.logShow("Acc Guide", "", "Acc Guide Try Page");
            }
        }
    };

    /**
     * All setup happens in the constructor, so the timeout and the bobbing animation start as soon
     * as the view is built.
     */
    public GuideVivoWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 30871, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflated with no parent and then added through addView, so FrameLayout's default
        // match-parent layout params apply to it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_guide_vivo_window, null);
        meteorView = view.findViewById(R.id.v_mv);
        closeButton = view.findViewById(R.id.iv_close);
        topIcon = view.findViewById(R.id.iv_top);
        processNumLayout = view.findViewById(R.id.ll_process_num);
        progressNumText = view.findViewById(R.id.tv_progress_num);
        guideDescText = view.findViewById(R.id.tv_guide_desc);

        floatWindowIcon = view.findViewById(R.id.iv_float_window);
        floatWindowProgress = view.findViewById(R.id.pb_float_window);
        selfStartIcon = view.findViewById(R.id.iv_self_start);
        selfStartProgress = view.findViewById(R.id.pb_self_start);
        backgroundPageIcon = view.findViewById(R.id.iv_background_page);
        backgroundPageProgress = view.findViewById(R.id.pb_background_page);
        lockPageIcon = view.findViewById(R.id.iv_lock_page);
        lockPageProgress = view.findViewById(R.id.pb_lock_page);
        usageIcon = view.findViewById(R.id.iv_usage);
        usageProgress = view.findViewById(R.id.pb_usage);
        ncIcon = view.findViewById(R.id.iv_nc);
        ncProgress = view.findViewById(R.id.pb_nc);

        restartText = view.findViewById(R.id.tv_restart);
        guideErrorText = view.findViewById(R.id.tv_guide_error);
        guideErrorDescText = view.findViewById(R.id.tv_guide_error_desc);

        closeButton.setOnClickListener(this);
        restartText.setOnClickListener(this);

        // Screen size has to be stored before startFloatAnimation runs, since its offset is
        // screenWidth / 30.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        startFloatAnimation();
        restartTimeout();
        meteorView.setCanAnim(true);
        // The root handles clicks itself, so taps on empty parts of the view are taken here and
        // only logged by onClick's last branch.
        setOnClickListener(this);
        addView(view);
        StatsReporter.logShow("Acc Guide", "", "Acc Guide Loading Page");
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30872, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Close posts CloseEvent(false, "") and leaves it to the event's receivers to remove the
        // window.
        if (v.getId() == R.id.iv_close) {
            EventBus.getDefault().post(new GuideWindow.CloseEvent(false, ""));
            StatsReporter.logClick("Acc Guide Try Page", "Close", "");
        } else if (v.getId() == R.id.tv_restart) {
            closeButton.setVisibility(INVISIBLE);
            restartText.setVisibility(INVISIBLE);
            guideErrorText.setVisibility(INVISIBLE);
            guideErrorDescText.setVisibility(INVISIBLE);
            processNumLayout.setVisibility(VISIBLE);
            guideDescText.setVisibility(VISIBLE);
            topIcon.setImageResource(R.drawable.guide_window_top_icon);
            // With false, rows beyond progressCount are reset to a spinner with the finish
            // drawable set, ready for their next report. progressCount itself is not reset.
            setProgressStop(false);
            // Cancels any leftover animation and pending timeout before a fresh float loop and
            // timeout start.
            stopAnimations();
            startFloatAnimation();
            meteorView.setCanAnim(true);
            // Sets the shared flag back and posts GuideStateEvent(false), mirroring the timeout
            // handler.
            AccessibilityMonitorService.isGuiding = true;
            EventBus.getDefault().post(new AccessibilityMonitorService.GuideStateEvent(false));
            restartTimeout();
            StatsReporter.logClick("Acc Guide Try Page", "Try", "");
        } else {
            StatsReporter.logClick("Acc Guide Loading Page", "Try", "");
        }
    }

    /**
     * Remove-then-send keeps at most one timeout pending, so each call pushes the failure switch a
     * full 20 seconds (2 * 10 * 1000 ms) into the future.
     */
    private void restartTimeout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30873, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        messageHandler.removeMessages(1);
        messageHandler.sendEmptyMessageDelayed(1, 2 * 10 * 1000);
    }

    /**
     * With true, the row icon replaces the spinner and the count grows by one on every call, even
     * if the step was already reported. With false, the spinner returns and the count is
     * unchanged. Either way updateProgress then runs, which also rearms the timeout.
     */
    public void setFloatWindow(boolean bool) {
        if (PatchProxy.proxy(new Object[]{new Byte(bool ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30874, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (bool) {
            floatWindowIcon.setVisibility(VISIBLE);
            floatWindowProgress.setVisibility(GONE);
            progressCount += 1;
        } else {
            floatWindowIcon.setVisibility(GONE);
            floatWindowProgress.setVisibility(VISIBLE);
        }
        updateProgress();
    }

    /**
     * Unlike setFloatWindow, a true value adds to the count only while the icon is still GONE, so
     * reporting the same finished step twice counts once. setBackgroundPage and setLockPage follow
     * the same pattern.
     */
    public void setSlefStart(boolean bool) {
        if (PatchProxy.proxy(new Object[]{new Byte(bool ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30875, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (bool) {
            if(selfStartIcon.getVisibility() == GONE) {
                selfStartIcon.setVisibility(VISIBLE);
                selfStartProgress.setVisibility(GONE);
                progressCount += 1;
            }
        } else {
            selfStartIcon.setVisibility(GONE);
            selfStartProgress.setVisibility(VISIBLE);
        }
        updateProgress();
    }

    public void setBackgroundPage(boolean bool) {
        if (PatchProxy.proxy(new Object[]{new Byte(bool ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30876, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (bool) {
            if(backgroundPageIcon.getVisibility() == GONE) {
                backgroundPageIcon.setVisibility(VISIBLE);
                backgroundPageProgress.setVisibility(GONE);
                progressCount += 1;
            }
        } else {
            backgroundPageIcon.setVisibility(GONE);
            backgroundPageProgress.setVisibility(VISIBLE);
        }
        updateProgress();
    }

    public void setLockPage(boolean bool) {
        if (PatchProxy.proxy(new Object[]{new Byte(bool ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30877, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (bool) {
            if(lockPageIcon.getVisibility() == GONE) {
                lockPageIcon.setVisibility(VISIBLE);
                lockPageProgress.setVisibility(GONE);
                progressCount += 1;
            }
        } else {
            lockPageIcon.setVisibility(GONE);
            lockPageProgress.setVisibility(VISIBLE);
        }
        updateProgress();
    }

    /**
     * Like setFloatWindow, with no visibility guard: each true call adds one to progressCount.
     */
    public void setUsage(boolean bool) {
        if (PatchProxy.proxy(new Object[]{new Byte(bool ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30878, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (bool) {
            usageIcon.setVisibility(VISIBLE);
            usageProgress.setVisibility(GONE);
            progressCount += 1;
        } else {
            usageIcon.setVisibility(GONE);
            usageProgress.setVisibility(VISIBLE);
        }
        updateProgress();
    }

    public void setNC(boolean bool) {
        if (PatchProxy.proxy(new Object[]{new Byte(bool ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30879, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (bool) {
            ncIcon.setVisibility(VISIBLE);
            ncProgress.setVisibility(GONE);
            progressCount += 1;
        } else {
            ncIcon.setVisibility(GONE);
            ncProgress.setVisibility(VISIBLE);
        }
        updateProgress();
    }

    /**
     * Called after every step report; besides refreshing the number, it is the only place that
     * decides between finishing and rearming the timeout.
     */
    public void updateProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30880, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The cap keeps the number at or below 100 even when unguarded setters are called more
        // than six times.
        if (progressCount > 6) {
            progressCount = 6;
        }
        // Float division truncated by the int cast. For example, 4 steps give 4/6*100 = 66.67,
        // shown as 66; 5 give 83; only 6 reach 100.
        int progress = (int)((progressCount * 1.0f / 6) * 100);
        progressNumText.setText(progress + "");
        // At 100 the pending timeout is dropped so the failure state cannot appear during the end
        // animation.
        if (progress >= 100) {
            messageHandler.removeMessages(1);
            startEndAnimation();
        } else {
            restartTimeout();
        }
    }

    /**
     * Treats the first progressCount rows, in the order float window, self start, background page,
     * lock page, usage, nc, as done and touches only the rows after them, working back from nc.
     * For example, with count 3, nc, usage and lock page change; with count 0 or 1, all rows
     * except float window change. The float window row is never changed here.
     */
    public void setProgressStop(boolean bool) {
        if (PatchProxy.proxy(new Object[]{new Byte(bool ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30881, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With every step done there is nothing to mark, and the meteor animation is left as it
        // is.
        if (progressCount == 6) {
            return;
        }
        // Meteor motion stops in the failure state (true) and resumes on reset (false).
        if (meteorView != null) {
            meteorView.setCanAnim(!bool);
        }
        // true shows the error drawable in place of the spinner and logs one fail event per
        // unfinished row; false sets the finish drawable back, hides it and shows the spinner
        // again.
        if (bool) {
            ncIcon.setImageResource(R.drawable.guide_window_process_error);
            ncIcon.setVisibility(VISIBLE);
            ncProgress.setVisibility(GONE);
            StatsReporter.logEvent("Acc Guide Fail", "notification_listener_service", "Acc Guide Try Page");
        } else {
            ncIcon.setImageResource(R.drawable.guide_window_process_finish);
            ncIcon.setVisibility(GONE);
            ncProgress.setVisibility(VISIBLE);
        }
        // Each count check stops the walk once it reaches rows that count as done, so finished
        // rows keep their icon.
        if (progressCount == 5) {
            return;
        }
        if (bool) {
            usageIcon.setImageResource(R.drawable.guide_window_process_error);
            usageIcon.setVisibility(VISIBLE);
            usageProgress.setVisibility(GONE);
            StatsReporter.logEvent("Acc Guide Fail", "usage_stats", "Acc Guide Try Page");
        } else {
            usageIcon.setImageResource(R.drawable.guide_window_process_finish);
            usageIcon.setVisibility(GONE);
            usageProgress.setVisibility(VISIBLE);
        }
        if (progressCount == 4) {
            return;
        }
        if (bool) {
            lockPageIcon.setImageResource(R.drawable.guide_window_process_error);
            lockPageIcon.setVisibility(VISIBLE);
            lockPageProgress.setVisibility(GONE);
            StatsReporter.logEvent("Acc Guide Fail", "lock_page", "Acc Guide Try Page");
        } else {
            lockPageIcon.setImageResource(R.drawable.guide_window_process_finish);
            lockPageIcon.setVisibility(GONE);
            lockPageProgress.setVisibility(VISIBLE);
        }
        if (progressCount == 3) {
            return;
        }
        if (bool) {
            backgroundPageIcon.setImageResource(R.drawable.guide_window_process_error);
            backgroundPageIcon.setVisibility(VISIBLE);
            backgroundPageProgress.setVisibility(GONE);
            StatsReporter.logEvent("Acc Guide Fail", "background_page", "Acc Guide Try Page");
        } else {
            backgroundPageIcon.setImageResource(R.drawable.guide_window_process_finish);
            backgroundPageIcon.setVisibility(GONE);
            backgroundPageProgress.setVisibility(VISIBLE);
        }
        if (progressCount == 2) {
            return;
        }
        if (bool) {
            selfStartIcon.setImageResource(R.drawable.guide_window_process_error);
            selfStartIcon.setVisibility(VISIBLE);
            selfStartProgress.setVisibility(GONE);
            StatsReporter.logEvent("Acc Guide Fail", "self_start", "Acc Guide Try Page");
        } else {
            selfStartIcon.setImageResource(R.drawable.guide_window_process_finish);
            selfStartIcon.setVisibility(GONE);
            selfStartProgress.setVisibility(VISIBLE);
        }
    }

    /**
     * Builds a looping drift for the top icon; each call makes a new set, so callers stop the old
     * one first.
     */
    private void startFloatAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30882, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Offset scales with screen width; on a 1080 px wide screen it is 36, giving X keyframes
        // 0, -18, 0, 36, 0 and Y keyframes 0, 18, 0, -36, 0.
        int offset = screenWidth / 30;
        ObjectAnimator moveLeftRightAnim = AnimatorUtils.ofFloat(topIcon, "translationX", new float[]{0, -offset * 0.5f, 0, offset, 0});
        ObjectAnimator moveTopBottomAnim = AnimatorUtils.ofFloat(topIcon, "translationY", new float[]{0, offset * 0.5f, 0, -offset, 0});
        // Both children repeat forever, so the set never ends and has to be cancelled in
        // stopAnimations.
        moveLeftRightAnim.setRepeatCount(ValueAnimator.INFINITE);
        moveTopBottomAnim.setRepeatCount(ValueAnimator.INFINITE);
        floatAnimatorSet = new AnimatorSet();
        // Duration set on the AnimatorSet applies to both children, so each loop cycle lasts 1500
        // ms.
        floatAnimatorSet.setDuration(1500);
        floatAnimatorSet.playTogether(moveLeftRightAnim, moveTopBottomAnim);
        floatAnimatorSet.start();
    }

    /**
     * Plays the closing flight after all six steps are done; the window is closed only when that
     * flight ends.
     */
    private void startEndAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30883, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels the infinite float loop first, so it does not keep driving the same translation
        // properties during the flight.
        stopAnimations();
        // On a 1080 px wide screen the icon first eases 154 px left and 154 px down over 2000 ms.
        int offset = screenWidth / 7;
        AnimatorSet moveToStartAnimatorSet = new AnimatorSet();
        ObjectAnimator moveToStartHAnim = AnimatorUtils.ofFloat(topIcon, "translationX", new float[]{-offset});
        ObjectAnimator moveToStartVAnim = AnimatorUtils.ofFloat(topIcon, "translationY", new float[]{offset});
        moveToStartAnimatorSet.playTogether(moveToStartHAnim, moveToStartVAnim);
        moveToStartAnimatorSet.setDuration(2000);
        moveToStartAnimatorSet.setInterpolator(new DecelerateInterpolator());

        // Second leg targets a full screen width right and up (1080 px each way on a 1080 px
        // screen). AccelerateInterpolator(5) keeps the icon slow at first and very fast at the end
        // of the 1000 ms.
        int screenOffset = screenWidth;
        AnimatorSet flyIntoStarAnimatorSet = new AnimatorSet();
        ObjectAnimator flyIntoStarHAnim = AnimatorUtils.ofFloat(topIcon, "translationX", new float[]{screenOffset});
        ObjectAnimator flyIntoStarVAnim = AnimatorUtils.ofFloat(topIcon, "translationY", new float[]{-screenOffset});
        flyIntoStarAnimatorSet.playTogether(flyIntoStarHAnim, flyIntoStarVAnim);
        flyIntoStarAnimatorSet.setDuration(1000);
        flyIntoStarAnimatorSet.setInterpolator(new AccelerateInterpolator(5));
        flyIntoStarAnimatorSet.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 31002, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Closing is tied to the end of the flight, so whatever handles CloseEvent removes
                // the window after the icon leaves the screen.
                EventBus.getDefault().post(new GuideWindow.CloseEvent(false, ""));
            }
        });

        // playSequentially runs the ease-back leg fully before the fly-off leg starts.
        endAnimatorSet = new AnimatorSet();
        endAnimatorSet.playSequentially(moveToStartAnimatorSet, flyIntoStarAnimatorSet);
        endAnimatorSet.start();
    }

    /**
     * Public so that callers can halt everything; it also removes the pending timeout, so after
     * this call no failure switch happens unless restartTimeout runs again.
     */
    public void stopAnimations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30884, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (floatAnimatorSet != null) {
            floatAnimatorSet.cancel();
            // Listeners are removed and the field set to null, so a later call skips an
            // already-stopped set and a new set can be built.
            floatAnimatorSet.removeAllListeners();
            floatAnimatorSet = null;
        }
        if (endAnimatorSet != null) {
            endAnimatorSet.cancel();
            endAnimatorSet.removeAllListeners();
            endAnimatorSet = null;
        }
        messageHandler.removeMessages(1);
    }

    /**
     * Every key event is consumed without reaching super, so the back key never dismisses this
     * view; back presses are only logged.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 30886, new Class[]{KeyEvent.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            StatsReporter.logClick("Acc Guide Loading Page", "Back", "");
        }
        // Returning true marks the event as handled for all key codes, not only back.
        return true;
    }
}
