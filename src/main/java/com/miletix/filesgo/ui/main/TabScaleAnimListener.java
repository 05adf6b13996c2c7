package com.miletix.filesgo.ui.main;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the tab's tap highlight when its grow animation ends.
 */
public class TabScaleAnimListener implements Animation.AnimationListener {
    private final View view;

    public TabScaleAnimListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.clearAnimation();
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
