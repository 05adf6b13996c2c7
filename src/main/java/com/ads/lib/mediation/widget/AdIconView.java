/*
 * A FrameLayout that holds a package-visible ImageView and exposes it through a getter. The one-
 * and two-argument constructors chain to the three-argument one, passing null attributes and
 * default style 0.
 */
package com.ads.lib.mediation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class AdIconView extends FrameLayout {
    ImageView adIconImageView;

    public AdIconView(Context context) {
        this(context, null);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageView getAdIconImageView() {
        return adIconImageView;
    }
}
