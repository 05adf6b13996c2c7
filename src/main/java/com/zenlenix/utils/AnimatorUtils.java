package com.zenlenix.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;

/**
 * Builders for the animators the screens run.
 */
public class AnimatorUtils {
    /** A value animator between two floats; the caller applies its values to the target in its own listeners. */
    public static ValueAnimator createFloatAnimator(Object target, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        return animator;
    }

    public static ObjectAnimator createPropertyAnimator(View target, PropertyValuesHolder... values) {
        return ObjectAnimator.ofPropertyValuesHolder(target, values);
    }

    public static ObjectAnimator ofFloat(Object target, String property, float[] values) {
        return ObjectAnimator.ofFloat(target, property, values);
    }

    public static ObjectAnimator ofFloat(View target, Property<View, Float> property, float[] values) {
        return ObjectAnimator.ofFloat(target, property, values);
    }
}
