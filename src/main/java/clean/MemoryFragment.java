/*
 * Drives the memory card. createContentView binds views, wires clicks, paints the card via
 * updateState(false), starts an endless rotation of spinView and adjusts the top margin on tall
 * screens. updateState reads memory use from MemoryInfo and the stored last-boost time, chooses a
 * warning or normal look and posts StateChangeEvent with type 1. Clicking the card or its button
 * posts BoostClickEvent, logs the click and opens NotificationBoostActivity; onDestroy cancels and
 * drops the animators.
 */
package clean;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.boost.NotificationBoostActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.TimeUnit;

public class MemoryFragment extends BaseFragment implements View.OnClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView sizeText;

    private ImageView bgImage;
    private TextView cleanButton;
    private RelativeLayout rootLayout;
    private ObjectAnimator spinAnimator;
    private ValueAnimator pulseAnimator;
    private ValueAnimator rotateAnimator;
    /**
     * updateState sets this false for the warning look and true otherwise, then posts the same
     * value with type 1.
     */
    public boolean isRed;

    private ImageView topIcon0, topIcon1, topIcon2;

    private ImageView spinView;
    private ImageView topIcon4;
    private RelativeLayout topLayout;
    private TextView titleText;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // As in every method here, a patch that reports handling the call supplies the result and
        // the body is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 20276, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View view = inflater.inflate(R.layout.layout_home_memory_fragment, container, false);
        // bindViews must run first, because setClickListeners, updateState and startSpinAnimation
        // all read the fields it fills.
        bindViews(view);
        setClickListeners();
        // false lets the warning look appear if memory use and boost time call for it.
        updateState(false);
        startSpinAnimation();
        // Same tall-screen rule as the junk card, 30 dp for 1921 to 2040 px and 60 dp above that;
        // a detached fragment skips the adjustment.
        if (getActivity() != null) {
            int height = getActivity().getResources().getDisplayMetrics().heightPixels;
            if (height > 1920) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
                if (height <= 2040) {
                    layoutParams.topMargin = DensityUtils.dpToPx(getActivity(), 30.0F);
                } else {
                    layoutParams.topMargin = DensityUtils.dpToPx(getActivity(), 60.0F);
                }
            }
        }
        return view;
    }

    private void setClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20277, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (cleanButton != null) {
            cleanButton.setOnClickListener(this);
        }
        if (rootLayout != null) {
            rootLayout.setOnClickListener(this);
        }
    }

    private void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20278, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        sizeText = view.findViewById(R.id.top_rubbish_size);
        cleanButton = view.findViewById(R.id.top_rubbish_clean);
        titleText = view.findViewById(R.id.title);

        rootLayout = view.findViewById(R.id.home_top_root);
        bgImage = view.findViewById(R.id.home_top_bg);
        topIcon0 = view.findViewById(R.id.home_top0);
        topIcon1 = view.findViewById(R.id.home_top1);
        topIcon2 = view.findViewById(R.id.home_top2);
        topIcon4 = view.findViewById(R.id.home_top4);
        spinView = view.findViewById(R.id.iv_spin);
        topLayout = view.findViewById(R.id.home_top_rl);
    }

    /**
     * Spins spinView, not topIcon2, through a full turn every 4 s, endlessly; the animator is
     * built once and restarted only when stopped.
     */
    private void startSpinAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20279, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (spinView == null) {
            return;
        }

        if (spinAnimator == null) {
            spinAnimator = ObjectAnimator.ofFloat(spinView, "rotation", 0f, 360f);
            spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
            spinAnimator.setInterpolator(new LinearInterpolator());
            spinAnimator.setDuration(TimeUnit.SECONDS.toMillis(4));
        }
        if (!spinAnimator.isRunning()) {
            spinAnimator.start();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20280, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        int id = v.getId();
        // BoostClickEvent is posted and the click logged before the boost screen opens; the intent
        // is started only when getContext is non-null.
        if (id == R.id.home_top_root || id == R.id.top_rubbish_clean) {

            org.greenrobot.eventbus.EventBus.getDefault().post(new BoostClickEvent());
            StatsReporter.logEvent("home_page", "memory_boost", null);

            Intent intent = new Intent(getContext(), NotificationBoostActivity.class);
            if (getContext() != null) {
                getContext().startActivity(intent);
            }
        }
    }

    /**
     * super runs first; then the spin, rotate and pulse animators are cancelled and cleared.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20281, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (spinAnimator != null) {
            spinAnimator.cancel();
            spinAnimator = null;
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }

    /**
     * Returns true when more than 600,000 ms (10 minutes) separate now from the time stored under
     * key_boost_time: a time stored 30 minutes ago gives true, 5 minutes ago gives false. With
     * nothing stored, the default 0 makes the gap huge and the result true; a stored time in the
     * future gives false.
     */
    private boolean isBoostedRecently() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20282, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        Context context = getActivity();
        long time  = PrefUtils.getLong(context, "key_boost_time", 0L);
        if ((System.currentTimeMillis() - time) > 10 * 60 * 1000) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Paints the warning or normal look. Trace: 72% memory use, a last boost 30 minutes ago and
     * isAutoScan false give the warning look and StateChangeEvent(false, 1). The same numbers with
     * a boost 5 minutes ago, or with isAutoScan true, give the normal look and
     * StateChangeEvent(true, 1).
     */
    public void updateState(boolean isAutoScan) {
        // The boolean argument is boxed as a Byte of 1 or 0 for the patch check.
        if (PatchProxy.proxy(new Object[]{new Byte(isAutoScan ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20283, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The threshold is inclusive: exactly 50% counts as high use.
        boolean isRedCast = getMemoryUsagePercent() >= 50;
        // Two IndexFlag events for 1, true then false, are posted on every call that passes the
        // activity check, whatever look follows.
        org.greenrobot.eventbus.EventBus.getDefault().post(new IndexFlag(1,true));
        org.greenrobot.eventbus.EventBus.getDefault().post(new IndexFlag(1,false));
        // Warn only when more than 10 minutes have passed since the last boost
        if (!isBoostedRecently()) {
            isRedCast = false;
        }
        // Memory use is read a second time for the label, so the shown percent can differ slightly
        // from the reading that chose the look.
        sizeText.setText(getMemoryUsagePercent() + "%");
        if (isRedCast && !isAutoScan) {
            titleText.setText(getResources().getString(R.string.junk_memory_immediately));
            spinView.setImageResource(R.drawable.home_memory_bg_spin_red);
            sizeText.setTextColor(getResources().getColor(R.color.red_rubbish));
            bgImage.setImageResource(R.drawable.home_memory_red_bg);
            topIcon2.setImageResource(R.drawable.home_memory_bg_red);
            topIcon4.setImageResource(R.drawable.home_top4_red);
            rootLayout.setBackground(getResources().getDrawable(R.drawable.shape_gradient_rubbishbg2));
            cleanButton.setBackground(getResources().getDrawable(R.drawable.selector_home_top_red_btn));

            isRed = false;
            org.greenrobot.eventbus.EventBus.getDefault().post(new StateChangeEvent(isRed, 1));
        } else {
            titleText.setText(getResources().getString(R.string.ram_portion));
            spinView.setImageResource(R.drawable.home_memory_bg_spin_blue);
            sizeText.setTextColor(getResources().getColor(R.color.purple_rubbish));
            topIcon2.setImageResource(R.drawable.home_memory_bg_blue);
            bgImage.setImageResource(R.drawable.home_memory_blue_bg);
            topIcon4.setImageResource(R.drawable.home_top4_red);

            topIcon2.setScaleX(1f);
            topIcon2.setScaleY(1f);
            rootLayout.setBackground(getResources().getDrawable(com.dranetix.av.R.drawable.shape_gradient_rubbishbg));
            cleanButton.setBackground(getResources().getDrawable(R.drawable.selector_home_top_blue_btn));

            isRed = true;

            org.greenrobot.eventbus.EventBus.getDefault().post(new StateChangeEvent(isRed, 1));
        }
    }

    /**
     * Computes (total - free) / total * 100 and truncates it to int: a total of 4000 with 1000
     * free gives 75. Any Throwable from the memory reads is printed and leaves 0, which falls
     * below the 50% threshold.
     */
    private int getMemoryUsagePercent() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20284, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        int result = 0;
        try {
            float total = com.miletix.filesgo.taskmanager.MemoryInfo.getTotalMemory();
            result = (int) (((total - com.miletix.filesgo.taskmanager.MemoryInfo.getFreeMemory()) / total) * 100F);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return result;
    }
}
