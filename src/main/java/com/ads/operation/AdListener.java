/*
 * Callbacks an ad view makes to report load success, failure or click.
 */
package com.ads.operation;

public interface AdListener {
    void onAdLoaded(AdView adView);

    void onAdLoadFailed(AdView adView, String error);

    void onAdClicked(AdView adView);
}
