/*
 * A tappable overlay view that shows an icon and an optional title bubble, with content taken from
 * FloatingPrefs. bind loads the alternate icon with Glide, using a GIF request when the URL ends
 * in .gif and a plain drawable request otherwise. It calls the callback's onShow only once the
 * image is ready. The loaded URL is kept so that binding again with the same icon does nothing,
 * and the title is hidden after AdConfig.getBubbleStayTime() seconds when that value is positive.
 * Tapping launches the alternate URL through ActionLauncher, and the shown state lives in a static
 * flag that all instances share.
 */
package com.ads.floating;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import clean.ActionLauncher;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.ads.operation.AdConfig;
import com.bumptech.glide.Glide;
import com.lightning.clean.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FloatingOperationView extends FrameLayout implements FloatingAdView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Icon and title views are looked up from the operation_alternate_view layout that initView
     * inflates.
     */
    private ImageView iconView;
    private TextView titleView;
    /**
     * Static, so every instance reads and writes the same flag; volatile, so a write on one thread
     * is seen by others.
     */
    private static volatile boolean shown;
    /**
     * Holds the full icon URL of the last successful load. bind skips reloading while the
     * configured icon still equals it.
     */
    private String imageUrl;
    /** The delayed hide of the title that is currently pending, if any. */
    private Runnable hideTitleRunnable;

    /**
     * Every constructor ends in initView, so the layout and the click handler exist before bind
     * can run.
     */
    public FloatingOperationView(Context context) {
        super(context);
        initView(context);
    }

    public FloatingOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FloatingOperationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13698, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflation attaches the layout under this FrameLayout, so the lookups below find its
        // children.
        inflate(context, R.layout.operation_alternate_view, this);
        iconView = findViewById(R.id.iv_icon);
        titleView = findViewById(R.id.tv_title);
        // The URL is read at click time, so a changed alternate_url takes effect without
        // rebinding.
        setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13685, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ActionLauncher.create(getContext(), FloatingPrefs.getInstance(getContext()).getAlternateUrl()).launch();
            }
        });
    }

    @Override
    public void bind(final FloatingAd.Callback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 13699, new Class[]{FloatingAd.Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both values are read fresh on every bind.
        final String icon = FloatingPrefs.getInstance(getContext()).getAlternateIcon();
        String title = FloatingPrefs.getInstance(getContext()).getAlternateTitle();
        // With no icon configured, bind returns without calling onShow, so this call never leads
        // to the overlay being attached.
        if (TextUtils.isEmpty(icon)) {
            return;
        }
        // When the same icon was already loaded, the title is not refreshed and onShow is not
        // called again.
        if (imageUrl != null && icon.equals(imageUrl)) {
            // this image is already loaded
        } else {
            // The suffix check is case-sensitive and looks at the very end of the string, so a URL
            // with a query after .gif takes the plain drawable path.
            if (icon.endsWith(".gif")) {
                // The request asks for the view's current size. The listener reports readiness,
                // and its false returns let Glide still put the image into iconView.
                Glide.with(getContext().getApplicationContext()).asGif().load(icon).override(getWidth(), getHeight()).listener(new RequestListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Typed overload, reached from the raw-typed override below. It fires onShow
                    // and then records the URL, so a failed load never sets imageUrl and the next
                    // bind tries again.
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        FloatingAd.Callback currentCallback;
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{resource, model, target, dataSource, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13735, new Class[]{GifDrawable.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE);
                        if (result.isSupported) {
                            return ((Boolean) result.result).booleanValue();
                        }
                        // onShow is skipped for a null callback, but imageUrl is still recorded.
                        if (!(callback == null || (currentCallback = callback) == null)) {
                            currentCallback.onShow();
                        }
                        FloatingOperationView.this.imageUrl = icon;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{resource, model, target, dataSource, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13736, new Class[]{Object.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE);
                        if (result.isSupported) {
                            return ((Boolean) result.result).booleanValue();
                        }
                        return onResourceReady((GifDrawable) resource, model, (Target<GifDrawable>) target, dataSource, isFirstResource);
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }
                }).into(iconView);
            } else {
                // Same flow as the GIF branch, but for a plain Drawable.
                Glide.with(getContext().getApplicationContext()).load(icon).override(getWidth(), getHeight()).listener(new RequestListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        FloatingAd.Callback currentCallback;
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{resource, model, target, dataSource, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13805, new Class[]{Drawable.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE);
                        if (result.isSupported) {
                            return ((Boolean) result.result).booleanValue();
                        }
                        if (!(callback == null || (currentCallback = callback) == null)) {
                            currentCallback.onShow();
                        }
                        FloatingOperationView.this.imageUrl = icon;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{resource, model, target, dataSource, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13806, new Class[]{Object.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE);
                        if (result.isSupported) {
                            return ((Boolean) result.result).booleanValue();
                        }
                        return onResourceReady((Drawable) resource, model, (Target<Drawable>) target, dataSource, isFirstResource);
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }
                }).into(iconView);
            }
            // Title handling runs right after the load is started, without waiting for the image
            // to be ready.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                // Cancels a hide still pending from an earlier bind, so an old timer cannot cut
                // the new title short.
                titleView.removeCallbacks(hideTitleRunnable);
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
                final int bubbleStayTime = AdConfig.getBubbleStayTime();
                TextView textView = titleView;
                // A stay time of zero or less posts nothing, which leaves the title visible until
                // the next bind.
                if (textView != null && bubbleStayTime > 0) {
                    // hide the title after the configured number of seconds
                    hideTitleRunnable = new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13826, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            titleView.setVisibility(View.GONE);
                        }
                    };
                    // Seconds to milliseconds: a stay time of 5 gives a 5000 ms delay.
                    textView.postDelayed(hideTitleRunnable, (long) (bubbleStayTime * 1000));
                }
            }
        }
    }

    @Override
    public boolean isShowing() {
        // Reports the static flag, which only markShown and markHidden change; bind never sets it.
        return shown;
    }

    @Override
    public void markShown() {
        shown = true;
    }

    @Override
    public void markHidden() {
        shown = false;
    }

    @Override
    public View getView() {
        // The view itself is the object that gets added to a window.
        return this;
    }
}
