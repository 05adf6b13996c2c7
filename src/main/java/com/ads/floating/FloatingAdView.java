/*
 * Contract for a floating ad view: bind a callback, expose its View, track shown state.
 */
package com.ads.floating;

import android.view.View;

public interface FloatingAdView {
    void bind(FloatingAd.Callback callback);

    View getView();

    boolean isShowing();

    void markHidden();

    void markShown();
}
