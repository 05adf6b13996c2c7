/*
 * Fallback ad that shows a configured icon with an optional title and opens a configured URL when
 * tapped. bindData reads the icon and title from AdConfig and loads the icon with Glide into the
 * image view. It reports the outcome to the listener from Glide's callbacks, so success usually
 * arrives after bindData returns. The URL of the last successful icon is cached, and asking again
 * for the same URL reports success at once without a new request. The title is shown and, when a
 * stay time is configured, hidden again after that many seconds.
 */
package com.ads.operation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import clean.ActionLauncher;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.Glide;
import com.lightning.clean.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class OperationAlternateView
        extends AbstractOperationView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public OperationAlternateView(Context context) {
        super(context);
    }

    public OperationAlternateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OperationAlternateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ImageView iconView;
    private TextView titleView;
    /**
     * Set only after Glide reports a ready resource and null until then, so the first bindData
     * always starts a request.
     */
    private String lastIconUrl;

    @Override
    public void setupViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13785, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Called from the base constructor before this class's constructors finish; these fields
        // have no initializers, so the values stored here stay.
        iconView = findViewById(R.id.iv_icon);
        titleView = findViewById(R.id.tv_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.operation_alternate_view;
    }

    @Override
    public void bindData(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13786, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        final String iconUrl = AdConfig.getAlternateIcon();
        String title = AdConfig.getAlternateTitle();
        // With no icon configured the method returns without calling the listener, so the
        // container gets no result and the title is not set.
        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }
        // The same icon was already loaded, report it as loaded again
        if (lastIconUrl != null && iconUrl.equals(lastIconUrl)) {
            if (adListener != null) {
                adListener.onAdLoaded(this);
            }
            // This early return also skips the title code, so a new title with an unchanged icon
            // is not applied.
            return;
        }
        // A URL ending in ".gif" is loaded with asGif so the image view gets a GifDrawable;
        // endsWith is case-sensitive, so ".GIF" takes the plain branch.
        if (iconUrl.endsWith(".gif")) {
            Glide
                    .with(context.getApplicationContext())
                    .asGif()
                    .load(iconUrl)
                    .listener(new RequestListener<GifDrawable>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resource, model, target, dataSource, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13654, new Class[]{GifDrawable.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE);
                            if (proxyResult.isSupported) {
                                return ((Boolean) proxyResult.result).booleanValue();
                            }
                            // Notifies before caching the URL; returning false lets Glide still
                            // set the resource on the image view.
                            if (adListener != null) {
                                adListener.onAdLoaded(OperationAlternateView.this);
                            }
                            lastIconUrl = iconUrl;
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e, model, target, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13653, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE);
                            if (proxyResult.isSupported) {
                                return ((Boolean) proxyResult.result).booleanValue();
                            }
                            if (adListener != null) {
                                // Reporting this view as the source is what lets the container see
                                // the failure came from the alternate view and not retry it.
                                adListener.onAdLoadFailed(OperationAlternateView.this, "");
                            }
                            // Hides this view itself; onAdLoaded makes it visible again after a
                            // later success.
                            setVisibility(GONE);
                            return false;
                        }
                    })
                    .override(getWidth(), getHeight())
                    .into(iconView);
        } else
            Glide
                    .with(context.getApplicationContext())
                    .load(iconUrl)
                    .listener(new RequestListener<Drawable>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resource, model, target, dataSource, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13722, new Class[]{Drawable.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE);
                            if (proxyResult.isSupported) {
                                return ((Boolean) proxyResult.result).booleanValue();
                            }
                            if (adListener != null) {
                                adListener.onAdLoaded(OperationAlternateView.this);
                            }
                            lastIconUrl = iconUrl;
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e, model, target, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13721, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE);
                            if (proxyResult.isSupported) {
                                return ((Boolean) proxyResult.result).booleanValue();
                            }
                            if (adListener != null) {
                                adListener.onAdLoadFailed(OperationAlternateView.this, "");
                            }
                            setVisibility(GONE);
                            return false;
                        }
                    })
                    .override(getWidth(), getHeight())
                    .into(iconView);


        // Runs right after the request starts, not after it ends, so the title is set even when
        // the icon load later fails.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(GONE);
        } else {

            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
            // Selecting the TextView is what lets a marquee ellipsize, if the layout sets one,
            // scroll the text.
            titleView.setSelected(true);

            // Seconds the title bubble stays visible; 0 keeps it shown
            int delaySec = AdConfig.getBubbleStayTime();
            // For example, a stay time of 5 posts the hide 5 * 1000 = 5000 ms later; 0 or a
            // negative value never hides it.
            if (titleView != null && delaySec > 0) {
                titleView.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13767, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        titleView.setVisibility(GONE);
                    }
                }, delaySec * 1000);
            }
        }
    }

    @Override
    public void onContentClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13787, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the URL at click time, so the target follows the current store value; an empty URL
        // is passed to ActionLauncher as it is.
        ActionLauncher.create(getContext(), AdConfig.getAlternateUrl()).launch();
    }

    /**
     * Left empty: the container calls destroy only on currentAdView, which is never this view.
     */
    @Override
    public void destroy() {
    }
}
