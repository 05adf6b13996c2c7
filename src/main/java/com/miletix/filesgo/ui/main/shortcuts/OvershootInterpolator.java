package com.miletix.filesgo.ui.main.shortcuts;

import android.view.animation.Interpolator;

public class OvershootInterpolator implements Interpolator {
    /**
     * At 0 there is no overshoot; larger values push the curve further past 1 before it settles at
     * 1.
     */
    private float tension = 1.3f;

    @Override
    public float getInterpolation(float t) {
        // _o(t) = t * t * ((tension + 1) * t + tension)
        // o(t) = _o(t - 1) + 1
        t -= 1.0f;
        return t * t * ((tension + 1) * t + tension) + 1.0f;
    }

    // Setter for tension
    public void setTension(float tension) {
        this.tension = tension;
    }
}
