package com.miletix.filesgo.ui.main;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Scales a tab icon by the animated factor around the middle of its measured width.
 */
public class TabIconScaleListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;
    private final int width;

    public TabIconScaleListener(View view, int width) {
        this.view = view;
        this.width = width;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        view.setPivotX(width / 2f);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
