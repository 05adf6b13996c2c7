/*
 * Wraps one Animation given at construction and hands it back unchanged; there is no setter, so
 * the reference never changes afterwards.
 */
package com.miletix.filesgo.ui.result;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;

public class AnimationHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Animation animation;

    public AnimationHolder(Animation animation) {
        this.animation = animation;
    }

    public Animation getAnimation() {
        return animation;
    }
}
