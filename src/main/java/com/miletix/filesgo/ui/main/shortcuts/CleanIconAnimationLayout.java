/*
 * Plays a staged cleaning animation inside a FrameLayout and reports each stage through
 * AnimationCallback. startAnimation runs scaleAnimator, which grows the windmill shadow and sends
 * onAnimationStart and onWindmillEnd, alongside rotateAnimator, which spins the windmill. When the
 * rotation ends, each stage's end listener starts the next one: the shadow fade-out, then the star
 * growing with a spin, then the star shrinking, then gadgetAnimator, whose values feed onProgress
 * before onGadgetEnd and onFinished(true). Every update listener cancels its animator once the
 * layout has no parent. A canceled windmill, fade-out, grow or shrink stage stops the chain and
 * reports onFinished(false).
 */
package com.miletix.filesgo.ui.main.shortcuts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.zenlenix.utils.AnimatorUtils;
import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CleanIconAnimationLayout extends FrameLayout {
    /**
     * Passed into every PatchProxy.proxy check in this class; when a check reports isSupported,
     * the method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ValueAnimator fadeOutAnimator;
    private View gadgetView;
    private ValueAnimator gadgetAnimator = null;
    private ValueAnimator rotateAnimator;
    private ValueAnimator scaleAnimator;
    private ValueAnimator starGrowAnimator;
    private ValueAnimator starShrinkAnimator;
    private ValueAnimator starSpinAnimator;
    private View starView;
    private View windmillShadow;
    private View windmillView;
    private AnimationCallback callback;
    /**
     * Set on the first star-growth frame above scale 1.0; while it is true, later frames don't
     * start the spin again.
     */
    boolean starReached;
    /**
     * Set on the first star-shrink frame below scale 0.4; while it is true, later frames don't
     * cancel the spin again.
     */
    boolean starShrunk;

    /**
     * On a full run the events arrive in this order: onAnimationStart, onWindmillEnd,
     * onGadgetStart, onProgress repeatedly, onGadgetEnd, then onFinished(true). If the windmill,
     * fade-out, grow or shrink stage is canceled, the callback gets onFinished(false) instead.
     */
    public interface AnimationCallback {
        void onFinished(boolean success);

        void onGadgetEnd();

        void onGadgetStart();

        void onProgress(float progress);

        // named apart from Activity.onStart, which the implementing activity also has
        void onAnimationStart();

        void onWindmillEnd();
    }

    public CleanIconAnimationLayout(Context context) {
        this(context, null);
    }

    /**
     * initViews runs after these assignments because it sets gadgetView, scaleAnimator and
     * starSpinAnimator; calling it earlier would let the null assignments wipe them out.
     */
    public CleanIconAnimationLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.gadgetView = null;
        this.starSpinAnimator = null;
        this.scaleAnimator = null;
        this.callback = null;
        this.starReached = false;
        this.starShrunk = false;
        initViews();
    }

    /**
     * Can be called before or during a run, because each notify method reads the field at the
     * moment it fires; a null callback silences every event.
     */
    public void setCallBack(AnimationCallback animationCallback) {
        this.callback = animationCallback;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20814, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keep the windmill square with an even side length
        int min = Math.min(getMeasuredHeight(), getMeasuredWidth());
        // Example: a 301 by 500 measure gives min 301, which is odd, so the windmill gets 300 by
        // 300. A zero size stays zero.
        if (min % 2 == 1) {
            min--;
        }
        // 1073741824 is MeasureSpec.EXACTLY, so the windmill is forced to a min by min square.
        // This runs after super.onMeasure and replaces the size FrameLayout gave that child.
        this.windmillView.measure(View.MeasureSpec.makeMeasureSpec(min, 1073741824), View.MeasureSpec.makeMeasureSpec(min, 1073741824));
    }

    /**
     * Inflates the layout into this view, looks up the four child views, then builds each animator
     * with its listeners. Listeners can refer to animators built later in this method, such as
     * starGrowAnimator, because they only run after the whole method has finished.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20815, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.clean_icon_animation_layout, this);
        this.windmillView = findViewById(R.id.clean_view_windmill);
        this.gadgetView = findViewById(R.id.clean_view_gadget);
        this.windmillShadow = findViewById(R.id.clean_view_windmill_pare);
        this.starView = findViewById(R.id.clean_view_point_view_star);
        // The shadow starts at scale 0, so it stays hidden until the first scaleAnimator frame
        // sets it to 1 or more.
        this.windmillShadow.setScaleX(0.0f);
        this.windmillShadow.setScaleY(0.0f);
        // Rotation values from 0 to 1800 over 3500 ms give the windmill five full turns.
        this.rotateAnimator = AnimatorUtils.createFloatAnimator(this, 0.0f, 1800.0f);
        this.rotateAnimator.setDuration(3500L);
        this.rotateAnimator.setInterpolator(new EaseInOutInterpolator());
        AnimatorUtils.createPropertyAnimator(this.gadgetView, PropertyValuesHolder.ofFloat("alpha", 1.0f), PropertyValuesHolder.ofFloat("scaleX", 0.4f), PropertyValuesHolder.ofFloat("scaleY", 0.4f)).setDuration((long) (3500 * 0.6d));
        // Shadow scale goes from 1.0 to 1.1 over 800 ms; startAnimation starts it together with
        // rotateAnimator.
        this.scaleAnimator = AnimatorUtils.createFloatAnimator(this, 1.0f, 1.1f);
        this.scaleAnimator.setDuration(800L);
        OvershootInterpolator springInterpolator = new OvershootInterpolator();
        springInterpolator.setTension(0.6f);
        this.scaleAnimator.setInterpolator(springInterpolator);
        this.rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 20795, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Once the layout is detached, the animator is canceled, and the listener below
                // records the cancel and reports onFinished(false). The rotation for this frame is
                // still applied.
                if (CleanIconAnimationLayout.this.getParent() == null) {
                    valueAnimator.cancel();
                }
                CleanIconAnimationLayout.this.windmillView.setRotation(((Float) valueAnimator.getAnimatedValue()).floatValue());
            }
        });
        this.rotateAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Set by onAnimationCancel, which Android calls before onAnimationEnd when an animator
            // is canceled, so onAnimationEnd can tell a cancel from a normal finish.
            boolean canceled = false;

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 20855, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                CleanIconAnimationLayout.this.hideWindmill(!this.canceled);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                this.canceled = true;
            }
        });
        this.scaleAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 20813, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Fires when scaleAnimator starts, which in startAnimation happens before
                // rotateAnimator starts.
                CleanIconAnimationLayout.this.notifyStart();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 20812, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Fires on every end of scaleAnimator, canceled or not, 800 ms into a full run.
                CleanIconAnimationLayout.this.notifyWindmillEnd();
            }
        });
        this.scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 20836, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (CleanIconAnimationLayout.this.getParent() == null) {
                    valueAnimator.cancel();
                    return;
                }
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                CleanIconAnimationLayout.this.windmillShadow.setScaleX(floatValue);
                CleanIconAnimationLayout.this.windmillShadow.setScaleY(floatValue);
            }
        });
        // Turns the star once every 600 ms at a constant rate. The grow stage starts it and the
        // shrink stage cancels it.
        this.starSpinAnimator = AnimatorUtils.createFloatAnimator(this.starView, 0.0f, 360.0f);
        this.starSpinAnimator.setInterpolator(new LinearInterpolator());
        this.starSpinAnimator.setDuration(600L);
        this.starSpinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 20793, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (CleanIconAnimationLayout.this.getParent() == null) {
                    valueAnimator.cancel();
                    return;
                }
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                CleanIconAnimationLayout.this.starView.setRotation(floatValue);
            }
        });
        // Shrinks the shadow from scale 1 to 0 over 250 ms, after the windmill has finished
        // rotating.
        this.fadeOutAnimator = AnimatorUtils.createFloatAnimator(this, 1.0f, 0.0f);
        this.fadeOutAnimator.setDuration(250L);
        this.fadeOutAnimator.setInterpolator(new DecelerateInterpolator());
        this.fadeOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 20852, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (CleanIconAnimationLayout.this.getParent() == null) {
                    valueAnimator.cancel();
                    return;
                }
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                CleanIconAnimationLayout.this.windmillShadow.setScaleX(floatValue);
                CleanIconAnimationLayout.this.windmillShadow.setScaleY(floatValue);
            }
        });
        this.fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;
            boolean canceled = false;

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 20541, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A canceled fade-out ends the run as a failure; otherwise the star stage begins.
                if (this.canceled) {
                    CleanIconAnimationLayout.this.notifyFinished(false);
                } else {
                    CleanIconAnimationLayout.this.starGrowAnimator.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                this.canceled = true;
            }
        });
        // Star scale goes from 0 up to 1.5 over 300 ms, accelerating.
        this.starGrowAnimator = AnimatorUtils.createFloatAnimator(this, 0.0f, 1.5f);
        this.starGrowAnimator.setDuration(300L);
        this.starGrowAnimator.setInterpolator(new AccelerateInterpolator());
        this.starGrowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 20869, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                if (CleanIconAnimationLayout.this.getParent() == null) {
                    valueAnimator.cancel();
                    return;
                }
                CleanIconAnimationLayout.this.starView.setScaleX(floatValue);
                CleanIconAnimationLayout.this.starView.setScaleY(floatValue);
                // Example: values climb 0, 0.4, 0.9, 1.05. The 1.05 frame is the first above 1.0,
                // so it sets starReached and starts the spin, and every frame after it returns
                // here.
                if (floatValue <= 1.0f || CleanIconAnimationLayout.this.starReached) {
                    return;
                }
                CleanIconAnimationLayout.this.starReached = true;
                CleanIconAnimationLayout.this.starSpinAnimator.start();
            }
        });
        this.starGrowAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;
            boolean canceled = false;

            @Override
            public void onAnimationStart(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 20881, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Sets the star to scale 0 so it can't show at its old size before the first
                // update.
                CleanIconAnimationLayout.this.starView.setScaleX(0.0f);
                CleanIconAnimationLayout.this.starView.setScaleY(0.0f);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 20882, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Puts the star back to scale 1; the shrink stage then drives it down from 1.5.
                CleanIconAnimationLayout.this.starView.setScaleX(1.0f);
                CleanIconAnimationLayout.this.starView.setScaleY(1.0f);
                if (this.canceled) {
                    CleanIconAnimationLayout.this.notifyFinished(false);
                } else {
                    CleanIconAnimationLayout.this.starShrinkAnimator.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                this.canceled = true;
            }
        });
        // Star scale goes from 1.5 down to 0 over 800 ms, decelerating.
        this.starShrinkAnimator = AnimatorUtils.createFloatAnimator(this, 1.5f, 0.0f);
        this.starShrinkAnimator.setDuration(800L);
        this.starShrinkAnimator.setInterpolator(new DecelerateInterpolator());
        this.starShrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 20776, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                if (CleanIconAnimationLayout.this.getParent() == null) {
                    valueAnimator.cancel();
                    return;
                }
                CleanIconAnimationLayout.this.starView.setScaleX(floatValue);
                CleanIconAnimationLayout.this.starView.setScaleY(floatValue);
                // Example: values fall 1.2, 0.7, 0.38. The 0.38 frame is the first under 0.4, so
                // it sets starShrunk and cancels the spin, which leaves the star at its current
                // rotation. Canceling a spin that has already run its 600 ms has no effect.
                if (floatValue >= 0.4f || CleanIconAnimationLayout.this.starShrunk) {
                    return;
                }
                CleanIconAnimationLayout.this.starShrunk = true;
                CleanIconAnimationLayout.this.starSpinAnimator.cancel();
            }
        });
        this.starShrinkAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;
            boolean canceled = false;

            @Override
            public void onAnimationStart(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 20831, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Sets scale 1 at the start; the first update then sets 1.5.
                CleanIconAnimationLayout.this.starView.setScaleX(1.0f);
                CleanIconAnimationLayout.this.starView.setScaleY(1.0f);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 20832, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Scale 0 hides the star once this stage is over, whether or not it was canceled.
                CleanIconAnimationLayout.this.starView.setScaleX(0.0f);
                CleanIconAnimationLayout.this.starView.setScaleY(0.0f);
                if (this.canceled) {
                    CleanIconAnimationLayout.this.notifyFinished(false);
                } else {
                    // Only a completed shrink reaches the gadget stage.
                    CleanIconAnimationLayout.this.gadgetAnimator.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                this.canceled = true;
            }
        });
        // The 0-to-1 value over 500 ms goes straight to onProgress, shaped by OvershootInterpolator.
        this.gadgetAnimator = AnimatorUtils.createFloatAnimator(this, 0.0f, 1.0f);
        this.gadgetAnimator.setDuration(500L);
        this.gadgetAnimator.setInterpolator(new OvershootInterpolator());
        this.gadgetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 20757, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Once the layout is detached, no more progress values are forwarded.
                if (CleanIconAnimationLayout.this.getParent() == null) {
                    valueAnimator.cancel();
                } else {
                    CleanIconAnimationLayout.this.notifyProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                }
            }
        });
        this.gadgetAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 20853, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                CleanIconAnimationLayout.this.notifyGadgetStart();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 20854, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // onGadgetEnd comes before onFinished(true), so the callback sees the gadget stage
                // close before the whole run does.
                CleanIconAnimationLayout.this.notifyGadgetEnd();
                CleanIconAnimationLayout.this.notifyFinished(true);
            }
        });
    }

    /**
     * Reached whenever rotateAnimator ends, canceled or not. It starts the fade-out chain when
     * completed and reports onFinished(false) otherwise.
     */
    private void hideWindmill(boolean completed) {
        if (PatchProxy.proxy(new Object[]{new Byte(completed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20816, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // INVISIBLE, so the shadow keeps its space in layout.
        this.windmillShadow.setVisibility(View.INVISIBLE);
        if (completed) {
            this.fadeOutAnimator.start();
        } else {
            notifyFinished(false);
        }
    }

    /**
     * Forwards each gadgetAnimator value unchanged; with no callback set, the value is dropped.
     */
    private void notifyProgress(float progress) {
        if (PatchProxy.proxy(new Object[]{new Float(progress)}, this, changeQuickRedirect, false, 20817, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AnimationCallback animationCallback = this.callback;
        if (animationCallback != null) {
            animationCallback.onProgress(progress);
        }
    }

    private void notifyStart() {
        AnimationCallback animationCallback;
        // The PatchProxy check runs first. The callback is read into a local once, and a null
        // callback ends the method.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20818, new Class[0], Void.TYPE).isSupported || (animationCallback = this.callback) == null) {
            return;
        }
        animationCallback.onAnimationStart();
    }

    private void notifyWindmillEnd() {
        AnimationCallback animationCallback;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20819, new Class[0], Void.TYPE).isSupported || (animationCallback = this.callback) == null) {
            return;
        }
        animationCallback.onWindmillEnd();
    }

    private void notifyGadgetEnd() {
        AnimationCallback animationCallback;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20820, new Class[0], Void.TYPE).isSupported || (animationCallback = this.callback) == null) {
            return;
        }
        animationCallback.onGadgetEnd();
    }

    private void notifyGadgetStart() {
        AnimationCallback animationCallback;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20821, new Class[0], Void.TYPE).isSupported || (animationCallback = this.callback) == null) {
            return;
        }
        animationCallback.onGadgetStart();
    }

    /**
     * Four cancel paths call this with false: the rotation through hideWindmill, the fade-out, the
     * grow and the shrink. The end of gadgetAnimator calls it with true.
     */
    private void notifyFinished(boolean success) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20822, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AnimationCallback animationCallback = this.callback;
        if (animationCallback != null) {
            animationCallback.onFinished(success);
        }
    }

    /**
     * Starts only the windmill. For example, onAnimationStart fires at 0 ms, onWindmillEnd at 800 ms when
     * scaleAnimator ends, and the fade-out chain starts at 3500 ms when rotateAnimator ends.
     */
    public void startAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20823, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // scaleAnimator starts first, so onAnimationStart reaches the callback before the windmill
        // begins turning.
        this.scaleAnimator.start();
        this.rotateAnimator.start();
    }
}
