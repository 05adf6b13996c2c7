/*
 * Easing that is quadratic up to halfway, then linear up to 1: 0.25 gives 0.0625, 0.5 gives 0.25
 * and 1 gives 1.
 */
package com.miletix.filesgo.ui.main.shortcuts;

import android.view.animation.Interpolator;

public class EaseInOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return input < 0.5 ? input * input : input * 1.5f - 0.5f;
    }
}
