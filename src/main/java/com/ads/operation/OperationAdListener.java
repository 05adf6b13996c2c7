/*
 * Callbacks an operation ad view uses to report a successful load, a failed load with an error
 * text, and a click.
 */
package com.ads.operation;

public interface OperationAdListener {
    /**
     * 运营广告加载成功
     *
     */
    void onAdLoaded(OperationAdView adView);

    /**
     * 运营广告加载失败
     *
     */
    void onAdLoadFailed(OperationAdView adView, String error);

    /**
     * 广告被点击
     *
     */
    void onAdClicked(OperationAdView adView);
}
