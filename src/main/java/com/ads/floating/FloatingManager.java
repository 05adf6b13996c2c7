/*
 * Places a single floating ad overlay on an activity's decor view and takes it off again. show
 * checks the FloatingPrefs gates, lazily builds a FloatAdContainer and binds a callback to it.
 * When the callback's onShow is called, it attaches the container at the bottom-end of the window;
 * onDismiss routes to dismiss. The container field is the shared state: dismiss and a missing
 * sub-view both null it, so the next show builds a fresh one. Most methods first ask PatchProxy
 * whether a patch supplies the result, and return that result instead when it does.
 */
package com.ads.floating;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FloatingManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully constructed object.
     */
    public static volatile FloatingManager instance;
    /**
     * The one overlay this manager owns; null means none is built, and both dismiss and show reset
     * it to null to force a rebuild.
     */
    private FloatAdContainer container = null;

    public static FloatingManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13706, new Class[0], FloatingManager.class);
        if (proxy.isSupported) {
            return (FloatingManager) proxy.result;
        }
        // The unlocked test skips the lock once the instance exists; the locked test stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (FloatingManager.class) {
                if (instance == null) {
                    instance = new FloatingManager();
                }
            }
        }
        return instance;
    }

    public void show(final Activity activity, int viewType) {
        // For a null activity, or while isInNotifyPeriod is true, nothing happens at all, not even
        // a dismiss, so an overlay already on screen stays.
        if (PatchProxy.proxy(new Object[]{activity, new Integer(viewType)}, this, changeQuickRedirect, false, 13707, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported || activity == null || FloatingPrefs.getInstance(activity).isInNotifyPeriod()) {
            return;
        }
        // A disabled view type, or a retry interval that has not yet elapsed, removes any current
        // overlay instead of showing one.
        if (!FloatingPrefs.getInstance(activity).isEnabledFor(viewType)) {
            dismiss();
        } else if (!FloatingPrefs.getInstance(activity).isRetryDue()) {
            dismiss();
        } else {
            if (this.container == null) {
                // Built from the application context, not the activity; the tag is what onShow
                // searches the decor view for.
                this.container = new FloatAdContainer(activity.getApplicationContext());
                this.container.setTag("float_view_tag");
            }
            // Without a sub-view there is nothing to display, so the container is dropped and the
            // next show call builds a new one.
            if (this.container.getSubView() == null) {
                this.container = null;
            } else if (!this.container.isShowing()) {
                this.container.bind(new FloatingAd.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onShow() {
                        // The state is re-read here rather than trusted from bind time: a dismiss
                        // in between nulls the container, and a second onShow finds it already
                        // marked shown.
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13711, new Class[0], Void.TYPE).isSupported || FloatingManager.this.container == null || FloatingManager.this.container.isShowing()) {
                            return;
                        }
                        // Removes an earlier tagged overlay from this activity's decor view so
                        // that two copies are not stacked.
                        View findViewWithTag = activity.getWindow().getDecorView().findViewWithTag("float_view_tag");
                        if (findViewWithTag != null) {
                            ((ViewGroup) activity.getWindow().getDecorView()).removeView(findViewWithTag);
                        }
                        // addView throws if the child still has a parent, so the container is
                        // first detached from wherever it was, such as another activity's window.
                        if (FloatingManager.this.container.getParent() != null) {
                            ((ViewGroup) FloatingManager.this.container.getParent()).removeView(FloatingManager.this.container);
                        }
                        // -2 is WRAP_CONTENT for both dimensions, and gravity 8388693 is
                        // Gravity.BOTTOM | Gravity.END, which pins the overlay to the bottom-end
                        // corner.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                        layoutParams.gravity = 8388693;
                        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                        int widthPixels = displayMetrics.widthPixels;
                        int heightPixels = displayMetrics.heightPixels;
                        // The bottom margin is a third of the screen height minus 50 px: on a
                        // screen 1920 px tall that is 640 - 50 = 590 px. The right margin is 5 dp,
                        // converted by dp2px.
                        layoutParams.bottomMargin = ((heightPixels * 1) / 3) - 50;
                        layoutParams.rightMargin = FloatingManager.dp2px(activity.getApplicationContext(), 5.0f);
                        ((ViewGroup) activity.getWindow().getDecorView()).addView(FloatingManager.this.container, layoutParams);
                        // The shown flag is set only after addView. When isNativeReady is true it
                        // is cleared again at once, so a later show call will bind again even
                        // though the overlay stays attached.
                        FloatingManager.this.container.markShown();
                        if (FloatingPrefs.getInstance(activity.getApplicationContext()).isNativeReady()) {
                            FloatingManager.this.container.markHidden();
                        }
                    }

                    @Override
                    public void onDismiss() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13712, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Routes to the outer dismiss, which also nulls the container.
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Clears the shown flag, detaches the container from its parent and nulls the field. Any
     * exception along the way is swallowed, and with no container the method does nothing.
     */
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13708, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (this.container != null) {
                this.container.markHidden();
                if (this.container.getParent() != null) {
                    ((ViewGroup) this.container.getParent()).removeView(this.container);
                }
                this.container = null;
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel: 5 dp at density 2.625 gives 13.125 +
     * 0.5 = 13.625, which truncates to 13.
     */
    public static int dp2px(Context context, float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Float(f)}, null, changeQuickRedirect, true, 13710, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }
}
