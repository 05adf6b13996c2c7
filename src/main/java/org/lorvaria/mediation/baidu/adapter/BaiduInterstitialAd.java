/*
 * Adapts the Baidu interstitial SDK to the mediation framework's custom-network contract. The
 * outer class reports support by probing for the SDK class by reflection, and initialises the
 * Baidu helper on init. On each loadAd it replaces its held inner ad with a new instance and
 * starts that instance's load. The inner ad checks the app key and placement id, then builds a
 * Baidu InterstitialAd on the current top activity. It forwards the SDK listener's ready, failed,
 * present, click and dismiss callbacks to the base class as succeed, fail and notify calls.
 * Showing also needs a live top activity, and destroy releases the SDK object.
 */
package org.lorvaria.mediation.baidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import clean.AdErrorCode;
import clean.AdParameter;
import clean.AdSource;
import clean.AdStyle;
import clean.BaseStaticAd;
import clean.ResolveAdData;
import clean.TopActivityManager;

import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.InterstitialAdListener;

import java.lang.ref.WeakReference;

import org.lorvaria.mediation.core.base.AdLoadOptions;
import org.lorvaria.mediation.core.base.BaseCustomNetWork;

public class BaiduInterstitialAd extends BaseCustomNetWork<AdLoadOptions, AdParameter> {

    private static final String TAG = "Hulk.BaiduInterstitialAd";
    private static final boolean DEBUG = false;

    /**
     * Holds only the ad from the latest loadAd call, and destroy acts on that instance alone.
     */
    private BaiduStaticInterstitialAd mBaiduStaticInterstitialAd;

    @Override
    public void init(Context context) {
        super.init(context);
        BaiduInitHelper.init(context);
    }

    @Override
    public String getSourceParseTag() {
        return "bd1";
    }

    @Override
    public String getSourceTag() {
        return "bd";
    }

    @Override
    public void destroy() {
        if (mBaiduStaticInterstitialAd != null) {
            mBaiduStaticInterstitialAd.destroy();
        }
    }

    @Override
    public boolean isSupport() {
        boolean isSupport = false;
        try {
            // Class.forName throws when the SDK is absent from the classpath. The catch takes any
            // Throwable, including linkage errors, so support is reported as false rather than
            // crashing.
            Class<?> aClass = Class.forName("com.baidu.mobads.sdk.api.InterstitialAd");
            if (aClass != null) {
                isSupport = true;
            }
        } catch (Throwable throwable) {
            isSupport = false;
        }
        return isSupport;
    }

    @Override
    public void loadAd(Context context, AdLoadOptions serviceParams, AdParameter adParameter) {
        mBaiduStaticInterstitialAd = new BaiduStaticInterstitialAd(context, serviceParams, adParameter);
        mBaiduStaticInterstitialAd.load();
    }

    static class BaiduStaticInterstitialAd extends BaseStaticAd<InterstitialAd> {

        /**
         * Assigned when a load starts and again when the ready ad is passed back through
         * onHulkAdSucceed. isAdLoaded, show and onHulkAdDestroy all read this field.
         */
        private InterstitialAd mInterstitialAd;

        /**
         * 广告是否加载完毕
         */
        private boolean isAdLoad                 = false;

        public BaiduStaticInterstitialAd(Context mContext, AdLoadOptions serviceParams, AdParameter adParameter) {
            super(mContext, serviceParams, adParameter);
            this.mContext = mContext;
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.TYPE_INTERSTITIAL;
        }

        @Override
        public ResolveAdData getResolveAdData() {
            if (mResolveAdData == null) {
                mResolveAdData = BaiduInitHelper.getBaiDuInterstitialAdvertiserInfo(mInterstitialAd, mBaseAdParameter);
            }
            return mResolveAdData;
        }

        @Override
        public void onHulkAdLoad() {
            // The app key is checked before anything else, so an empty key fails with
            // AD_SDK_NOT_INIT and no SDK initialisation is attempted.
            if (TextUtils.isEmpty(BaiduInitHelper.getAppKey(mContext))) {
                AdSource adSource = new AdSource(AdErrorCode.AD_SDK_NOT_INIT.code, AdErrorCode.AD_SDK_NOT_INIT.message);
                fail(adSource, adSource.message);
                return;
            }

            // The SDK is initialised lazily here if the outer init did not already do it.
            if (!BaiduInitHelper.isInit) {
                BaiduInitHelper.init(mContext);
            }

            // An empty placement id fails with PLACEMENTID_EMPTY before any SDK object is created.
            if (TextUtils.isEmpty(mPlacementId)) {
                AdSource adSource = new AdSource(AdErrorCode.PLACEMENTID_EMPTY.code, AdErrorCode.PLACEMENTID_EMPTY.message);
                fail(adSource, adSource.message);
                return;
            }
            // The flag is reset before every new load, and only onAdReady sets it back to true.
            isAdLoad = false;
            loadInteractionAd(mPlacementId);
        }

        @Override
        public BaseStaticAd<InterstitialAd> onHulkAdSucceed(InterstitialAd interstitialAd) {
            mInterstitialAd = interstitialAd;
            return this;
        }

        @Override
        public boolean isAdLoaded() {
            // Readiness comes from the SDK object, not from isAdLoad. It is false before any load
            // has started and after destroy has cleared the field.
            return mInterstitialAd != null ? mInterstitialAd.isAdReady() : false;
        }

        @Override
        public void show() {
            if (mInterstitialAd != null) {
                // The SDK needs an Activity to present. If no top activity is alive, nothing
                // happens and notifyCallShowAd is not sent.
                WeakReference<Activity> activityWeakReference = TopActivityManager.getInstance().getCurrentActivity();
                if (activityWeakReference != null && activityWeakReference.get() != null) {
                    notifyCallShowAd();
                    mInterstitialAd.showAd(activityWeakReference.get());
                }
            }
        }

        @Override
        public boolean onHulkAdError(AdSource adSource) {
            return false;
        }

        @Override
        public void setContentAd(InterstitialAd interstitialAd) {

        }

        @Override
        public void onHulkAdDestroy() {
            if (mInterstitialAd != null) {
                mInterstitialAd.destroy();
                // Clearing the field makes isAdLoaded return false and turns show into a no-op
                // after destroy.
                mInterstitialAd = null;
            }
        }

        @Override
        public boolean isExpired() {
            return super.isExpired();
        }

        // 30 mins
        @Override
        public long getExpiredTime() {
            return 1800_000L;
        }

        private void loadInteractionAd(String adPlacementId) {
            // The SDK constructor needs an Activity, not a plain Context. Without a live top
            // activity the load fails at once with ACTIVITY_EMPTY.
            WeakReference<Activity> activityWeakReference = TopActivityManager.getInstance().getCurrentActivity();
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                mInterstitialAd = new InterstitialAd(activityWeakReference.get(), adPlacementId);
                mInterstitialAd.setListener(new InterstitialAdListener() {
                    @Override
                    public void onAdReady() {
                        isAdLoad = true;
                        succeed(mInterstitialAd);
                    }

                    @Override
                    public void onAdPresent() {
                        notifyAdDisplayed();
                    }

                    @Override
                    public void onAdClick(InterstitialAd interstitialAd) {
                        notifyAdClicked();
                    }

                    @Override
                    public void onAdDismissed() {
                        notifyAdDismissed();
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        // An empty reason maps to UNSPECIFIED. Otherwise the reason text becomes
                        // the error code with a "bd:" prefixed message, so a reason of "x" fails
                        // with "bd:x".
                        AdSource adSource = TextUtils.isEmpty(reason) ? new AdSource(AdErrorCode.UNSPECIFIED.code, AdErrorCode.UNSPECIFIED.message)
                                : new AdSource(reason, "unknow", "bd:" + reason, "unknow");
                        fail(adSource, "bd:" + reason);
                    }

                });
                mInterstitialAd.loadAd();
            } else {
                AdSource adSource = new AdSource(AdErrorCode.ACTIVITY_EMPTY.code, AdErrorCode.ACTIVITY_EMPTY.message);
                fail(adSource, adSource.message);
            }
        }
    }
}
