/*
 * Hosts one ad at a time with an optional close button and decides whether an ad loads and which
 * one. loadAd checks the install protection window, the on switch and the close cooldown. It then
 * loads the configured ad view or, if there is none, the alternate view, with this container as
 * listener. A failed load of the configured view triggers the alternate view. A successful load
 * posts a loaded event, swaps the view into the content frame and shows the container. Closing
 * destroys the current ad, hides everything and records the close time for the cooldown.
 */
package com.ads.operation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lightning.clean.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class OperationAdContainer
        extends LinearLayout
        implements AdListener {
    /**
     * Posted on the default EventBus after each load result; loaded is true on success and false
     * on failure.
     */
    static public class ContainerEvent {
        public boolean loaded;

        private ContainerEvent(boolean loaded) {
            this.loaded = loaded;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private FrameLayout contentContainer;
    private ImageView closeButton;
    private AdView currentAdView;
    /**
     * Built once in setup and reused for every load, so its cached icon URL survives between
     * loads.
     */
    private AdView fallbackAdView;

    public OperationAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public OperationAdContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    private void setup(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13713, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        inflate(context, R.layout.operation_ad_container, this);

        contentContainer = findViewById(R.id.fl_container);
        closeButton = findViewById(R.id.close_ad_button);

        fallbackAdView = new OperationAlternateView(context);

        closeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13825, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (currentAdView != null) {
                    currentAdView.destroy();
                    currentAdView = null;
                }

                contentContainer.removeAllViews();

                setVisibility(GONE);

                // Starts the cooldown that isRetryAllowed checks on the next loadAd.
                AdConfig.saveCloseTime(getContext(), System.currentTimeMillis());
            }
        });
    }

    private AdView createAd(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13714, new Class[]{Context.class}, AdView.class);
        if (proxyResult.isSupported) {
            return (AdView) proxyResult.result;
        }
        int type = AdConfig.getViewType();
        // Only type 0 gets an ad view; returning null sends loadAd to the alternate view.
        if (type != 0) {
            return null;
        }

        AdView adView = new OperationNonStandAdView(context);

        return adView;
    }

    public void loadAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inside the protection window nothing changes, not even visibility, so the container
        // keeps whatever state it had.
        if (AdConfig.isNewProtectionPeriod()) {
            return;
        }
        if (!AdConfig.isEnabled()) {
            setVisibility(GONE);
            return;
        }
        // During the close cooldown, visibility is left as it is.
        if (!AdConfig.isRetryAllowed(getContext())) {
            return;
        }

        // Without a configured ad view, the alternate view is shown instead
        currentAdView = createAd(getContext());
        if (currentAdView != null) {
            currentAdView.load(getContext(), this);
        } else if (fallbackAdView != null) {
            fallbackAdView.load(getContext(), this);
        }
    }

    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13716, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setVisibility(INVISIBLE);
        if (contentContainer != null) {
            contentContainer.removeAllViews();
        }
        if (currentAdView != null) {
            currentAdView.destroy();
        }
    }

    @Override
    public void onAdLoaded(AdView adView) {
        if (PatchProxy.proxy(new Object[]{adView}, this, changeQuickRedirect, false, 13717, new Class[]{AdView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (adView == null || adView.getView() == null || contentContainer == null) {
            return;
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(new ContainerEvent(true));

        // Both the container and the ad view are made visible, because reset hides the container
        // and the alternate view hides itself after a failed image load.
        setVisibility(VISIBLE);
        adView.getView().setVisibility(VISIBLE);

        // Clearing first keeps at most one ad view in the frame, even when the same view reports
        // loaded twice.
        contentContainer.removeAllViews();
        contentContainer.addView(adView.getView());

        if (AdConfig.isCloseButtonShown()) {
            closeButton.setVisibility(VISIBLE);
        } else {
            closeButton.setVisibility(GONE);
        }
        // Called on each successful load; it logs a show event.
        AdStatsReporter.trackClick();

        Log.i(OperationAdContainer.class.getSimpleName(), "onLoaded: ");
    }

    @Override
    public void onAdLoadFailed(AdView adView, String error) {
        if (PatchProxy.proxy(new Object[]{adView, error}, this, changeQuickRedirect, false, 13718, new Class[]{AdView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Posted even when the alternate view is about to be tried, so a subscriber can see false
        // and then true.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ContainerEvent(false));

        Log.i(OperationAdContainer.class.getSimpleName(), "onLoadFailed: " + error);

        // The identity check stops the alternate view from reloading itself after its own failure,
        // which would otherwise repeat without end.
        if (fallbackAdView != null && adView != fallbackAdView) {
            fallbackAdView.load(getContext(), this);
        }
    }

    @Override
    public void onAdClicked(AdView adView) {
        if (PatchProxy.proxy(new Object[]{adView}, this, changeQuickRedirect, false, 13719, new Class[]{AdView.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i(OperationAdContainer.class.getSimpleName(), "onClick: ");

        // Called on each click; it logs a click event.
        AdStatsReporter.trackExposure();
    }
}
