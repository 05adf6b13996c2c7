/*
 * Base view that adds itself through the WindowManager as a window holding the content view a
 * subclass builds. show() and dismiss() flip the showing flag first, so repeated calls are
 * ignored. Each can run an optional animator from a subclass hook. With animation, removal waits
 * for the hide animator to end. Removal calls onDetach, removes the window, then notifies the
 * dismiss listener.
 */
package clean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 加入了一些 Android 的特殊处理的自定义 View。
 *
 */
public abstract class FloatingWindow extends FrameLayout {

    public interface DismissListener {
        void onDismiss();
    }

    private DismissListener dismissListener;
    /**
     * Set before the window is added and cleared before removal starts, so a second show() or
     * dismiss() returns early even while an animation runs.
     */
    private boolean showing;
    protected WindowManager windowManager;
    protected View contentView;
    protected WindowManager.LayoutParams layoutParams;
    private Animator showAnimator;
    private Animator hideAnimator;

    public FloatingWindow(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Exceptions from onDetach, removeView or the listener are swallowed; if onDetach or
     * removeView throws, the listener is not called.
     */
    private void removeSelf() {
        try {
            onDetach();
            windowManager.removeView(this);
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        } catch (Exception e) {
            //donothing
        }
    }

    public abstract View createContentView();

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        try {
            contentView = createContentView();
            if (contentView != null) {
                addView(contentView);
            }
            layoutParams = createLayoutParams();
            windowManager.addView(this, layoutParams);
            showAnimator = createShowAnimator();
            if (showAnimator != null) {
                showAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        showAnimator = null;
                    }
                });
                showAnimator.start();
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    public void dismissWithAnimation() {
        dismiss(true);
    }

    public void dismissImmediately() {
        dismiss(false);
    }

    public void dismiss(boolean animate) {
        if (!showing) {
            return;
        }
        showing = false;
        if (animate) {
            hideAnimator = createHideAnimator();
        }
        // Removes at once when animation is not requested or the subclass supplies no hide
        // animator; dismiss(false) never reads a hideAnimator left from before.
        if (hideAnimator == null || !animate) {
            removeSelf();
            return;
        }
        // The view stays attached until the hide animation ends, and only then is removed.
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hideAnimator = null;
                removeSelf();
            }
        });
        hideAnimator.start();
    }

    /**
     * Defaults to full screen, translucent, anchored top-left, no window animation, system-alert
     * type with hardware acceleration; subclasses may override to size or place the window.
     */
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;    //浮窗宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;   //浮窗高度
        lp.format = PixelFormat.TRANSLUCENT;
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        lp.windowAnimations = 0;
        lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        lp.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        return lp;
    }

    public abstract void onDetach();

    /**
     * The default null makes show() skip its animation.
     */
    public AnimatorSet createShowAnimator() {
        return null;
    }

    public AnimatorSet createHideAnimator() {
        return null;
    }

    public void setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
