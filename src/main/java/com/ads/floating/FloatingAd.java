package com.ads.floating;

public interface FloatingAd {

    /**
     * onShow once the bubble's content has loaded; onDismiss when it is closed.
     */
    interface Callback {
        void onShow();

        void onDismiss();
    }
}
