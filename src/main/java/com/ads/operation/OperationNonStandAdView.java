package com.ads.operation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lightning.clean.R;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The SDK ad view: no ad network is served, so bindData reports a failed load and the container
 * falls back to the alternate view.
 */
public class OperationNonStandAdView extends AbstractOperationView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public OperationNonStandAdView(Context context) {
        super(context);
    }

    public OperationNonStandAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OperationNonStandAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public void setupViews(Context context) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.operation_ad;
    }

    @Override
    public void bindData(Context context) {
        if (adListener != null) {
            adListener.onAdLoadFailed(this, "no ad");
        }
    }

    @Override
    public void onContentClick(View v) {
    }

    @Override
    public void destroy() {
    }
}
