package com.miletix.filesgo.ui.main;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the tab's highlight (the moving one, or the tap one that grows) when its animation ends.
 */
public class TabMoveAnimListener implements Animation.AnimationListener {
    private final View view;

    public TabMoveAnimListener(View view) {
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
