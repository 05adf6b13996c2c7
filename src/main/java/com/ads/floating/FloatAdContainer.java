package com.ads.floating;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The floating bubble: the sub view chosen by FloatingPrefs.getViewType (0 is
 * FloatingOperationView, other types have none) with a close control. Closing stores the time, so
 * the bubble stays away for the retry period.
 */
public class FloatAdContainer extends FrameLayout implements FloatingAdView {
    private FloatingAdView subView;
    private FloatingAd.Callback callback;

    public FloatAdContainer(Context context) {
        super(context);
        if (FloatingPrefs.getInstance(context).getViewType() == 0) {
            subView = new FloatingOperationView(context);
            addView(subView.getView(), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        ImageView close = new ImageView(context);
        close.setId(com.lightning.clean.R.id.close_ad_button);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        int size = FloatingManager.dp2px(context, 16);
        addView(close, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatingPrefs.getInstance(getContext()).setLastStatTime(System.currentTimeMillis());
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });
    }

    public View getSubView() {
        return subView == null ? null : subView.getView();
    }

    @Override
    public void bind(FloatingAd.Callback callback) {
        this.callback = callback;
        if (subView != null) {
            subView.bind(callback);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isShowing() {
        return subView != null && subView.isShowing();
    }

    @Override
    public void markHidden() {
        if (subView != null) {
            subView.markHidden();
        }
    }

    @Override
    public void markShown() {
        if (subView != null) {
            subView.markShown();
        }
    }
}
