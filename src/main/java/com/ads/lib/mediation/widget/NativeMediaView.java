/*
 * A FrameLayout whose main ImageView is held in a package-visible field and returned by a getter.
 * Shorter constructors chain to the three-argument one with null attributes and style 0.
 */
package com.ads.lib.mediation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class NativeMediaView extends FrameLayout {
    ImageView mainImageView;

    public NativeMediaView(Context context) {
        this(context, null);
    }

    public NativeMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageView getMainImageView() {
        return mainImageView;
    }
}
