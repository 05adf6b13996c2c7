package com.selritec.scanner.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlenix.utils.SizeFormatter;

/**
 * Shows a size as a number and a unit, counting up from the shown value to the target.
 */
public class IncreaseLinearlayout extends LinearLayout {

    public interface SizeChangeListener {
        void onSizeChange(long size);
    }

    private final TextView titleView;
    private final TextView unitView;
    private SizeChangeListener sizeChangeListener;
    private ValueAnimator animator;
    private long totalSize;
    private long shownSize;

    public IncreaseLinearlayout(Context context) {
        this(context, null);
    }

    public IncreaseLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        titleView = new TextView(context);
        unitView = new TextView(context);
        addView(titleView);
        addView(unitView);
        showSize(0);
    }

    public void setSizeChangeListener(SizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setUnitColor(int color) {
        unitView.setTextColor(color);
    }

    public void setTitleSize(float sp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setUnitSize(float sp) {
        unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setTotalResize(long size) {
        this.totalSize = size;
    }

    /**
     * Counts from 0 up to the size given to setTotalResize over one second.
     */
    public void startIncreaseAnimation() {
        shownSize = 0;
        animateTo(totalSize, 1000);
    }

    /**
     * Counts from the shown size up (or down) to the given size.
     */
    public void increaseTo(long size) {
        totalSize = size;
        animateTo(size, 300);
    }

    private void animateTo(long target, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(shownSize, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                showSize(animation.getAnimatedFraction() >= 1f ? totalSize : (long) (float) (Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void showSize(long size) {
        shownSize = size;
        String[] parts = SizeFormatter.splitSize(size);
        titleView.setText(parts[0]);
        unitView.setText(parts[1]);
        if (sizeChangeListener != null) {
            sizeChangeListener.onSizeChange(size);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
