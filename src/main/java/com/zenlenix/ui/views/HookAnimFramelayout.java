package com.zenlenix.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame (a tick mark) that is revealed from left to right when startAnim runs.
 */
public class HookAnimFramelayout extends FrameLayout {
    private boolean canAnim = false;
    private float revealed = 1f;

    public HookAnimFramelayout(Context context) {
        super(context);
    }

    public HookAnimFramelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsCanAnim(boolean canAnim) {
        this.canAnim = canAnim;
    }

    public void startAnim(int duration, int delay) {
        if (!canAnim) {
            return;
        }
        revealed = 0f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.setStartDelay(delay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                revealed = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(0, 0, getWidth() * revealed, getHeight());
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
