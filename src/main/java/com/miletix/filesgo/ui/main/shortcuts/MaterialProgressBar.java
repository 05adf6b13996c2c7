/*
 * Indeterminate bar. A track spanning the full width is drawn in backColor, and while the loop
 * runs, a half-width streak in frontColor sweeps from fully off the left edge to fully off the
 * right edge once per second. startLoop drives a ValueAnimator from 0 to 1 whose update listener
 * stores progress. onDraw reads that value, positions the streak and calls invalidate() to keep
 * frames coming while running is true. Each animation end restarts the same animator after 10 ms,
 * so the sweep repeats until stopLoop removes the listeners and cancels it.
 */
package com.miletix.filesgo.ui.main.shortcuts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MaterialProgressBar extends View {
    private static final int white = Color.parseColor("#FFFFFF");
    private static final int translucentWhite = Color.parseColor("#80FFFFFF");
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fraction 0..1 of the current sweep, written by updateListener and read in onDraw.
     */
    private float progress;
    private Context context;
    private Paint frontPaint = new Paint();
    private int frontColor;
    private Paint backPaint = new Paint();
    private int backColor;
    private int width;
    private int height;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    private Streak primaryStreak;
    private Streak secondaryStreak;
    /**
     * Set true when the animator starts and false in stopLoop. It gates both the moving streak and
     * the self-invalidation in onDraw.
     */
    private boolean running;
    private ValueAnimator animator;
    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onAnimationUpdate(ValueAnimator animation) {
            if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 38059, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                // Only stores the value; the redraw comes from the invalidate() at the end of
                // onDraw.
                float value = ((Float) animation.getAnimatedValue()).floatValue();
                if (MaterialProgressBar.this.progress != value) {
                    MaterialProgressBar.this.progress = value;
                }
            }
        }
    };

    public MaterialProgressBar(Context context2, AttributeSet attrs) {
        super(context2, attrs);
        // Defaults are set before readAttributes, so they remain when the context or attrs is
        // null.
        this.backColor = translucentWhite;
        this.frontColor = white;
        readAttributes(context2, attrs);
    }

    public MaterialProgressBar(Context context2, AttributeSet attrs, int defStyleAttr) {
        super(context2, attrs, defStyleAttr);
        this.backColor = translucentWhite;
        this.frontColor = white;
        readAttributes(context2, attrs);
    }

    /**
     * Reads the back and front colors by index from the material_progress styleable, falling back
     * to the same defaults.
     */
    private void readAttributes(Context context2, AttributeSet attrs) {
        if (!PatchProxy.proxy(new Object[]{context2, attrs}, this, changeQuickRedirect, false, 38108, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            if (context2 != null) {
                this.context = context2;
                if (attrs != null) {
                    TypedArray array = context2.obtainStyledAttributes(attrs, R.styleable.material_progress);
                    this.backColor = array.getColor(0, translucentWhite);
                    this.frontColor = array.getColor(1, white);
                    array.recycle();
                }
            }
        }
    }

    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 38109, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            // Dimensions and paints are refreshed on every draw, so a size change reaches the
            // stroke width, but both streaks keep the length they were created with.
            readDimensions();
            initPaints();
            // The track is built once, at the first draw, at half height. Its stroke width equals
            // the view height, so it fills the whole bar.
            if (this.primaryStreak == null) {
                this.primaryStreak = new Streak((float) this.width);
                this.primaryStreak.setPoints(0.0f, (float) (this.height / 2), (float) this.width, (float) (this.height / 2));
            }
            this.primaryStreak.draw(canvas, this.backPaint);
            if (this.running) {
                if (this.secondaryStreak == null) {
                    this.secondaryStreak = new Streak((float) (this.width / 2));
                }
                // Travel is width plus streak length, so the streak starts entirely left of the
                // view and ends entirely right of it. Width 200 gives length 100 and travel 300:
                // progress 0 draws -100..0, 0.5 draws 50..150, and 1 draws 200..300.
                float length = this.secondaryStreak.getLength();
                float constantLength = ((float) this.width) + length;
                float f = this.progress;
                this.secondaryStreak.setPoints((constantLength * f) - length, (float) (this.height / 2), f * constantLength, (float) (this.height / 2));
                this.secondaryStreak.draw(canvas, this.frontPaint);
                // Requests the next frame, which keeps the animation visible while running is
                // true.
                invalidate();
            }
        }
    }

    private void readDimensions() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38110, new Class[0], Void.TYPE).isSupported) {
            this.width = getWidth();
            this.height = getHeight();
            this.paddingLeft = getPaddingLeft();
            this.paddingRight = getPaddingRight();
            this.paddingTop = getPaddingTop();
            this.paddingBottom = getPaddingBottom();
        }
    }

    private void initPaints() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38111, new Class[0], Void.TYPE).isSupported) {
            this.frontPaint.setAntiAlias(true);
            this.frontPaint.setStyle(Paint.Style.FILL);
            this.frontPaint.setStrokeWidth((float) this.height);
            this.frontPaint.setColor(this.frontColor);
            this.backPaint.setAntiAlias(true);
            this.backPaint.setStyle(Paint.Style.FILL);
            this.backPaint.setStrokeWidth((float) this.height);
            this.backPaint.setColor(this.backColor);
        }
    }

    /**
     * Builds the animator only on the first call, or the first call after stopLoop. Later calls
     * from onAnimationEnd reuse it with its listeners and change only the start delay.
     */
    public void startLoop(long delay) {
        if (!PatchProxy.proxy(new Object[]{new Long(delay)}, this, changeQuickRedirect, false, 38112, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            if (this.animator == null) {
                this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                this.animator.setDuration(1000);
                this.animator.addUpdateListener(this.updateListener);
                this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
                this.animator.addListener(new AnimatorListenerAdapter() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onAnimationStart(Animator animation) {
                        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 38121, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                            super.onAnimationStart(animation);
                            // running becomes true here, and invalidate() starts the onDraw redraw
                            // loop.
                            MaterialProgressBar.this.running = true;
                            MaterialProgressBar.this.invalidate();
                        }
                    }

                    public void onAnimationEnd(Animator animation) {
                        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 38122, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                            // Restarts the same animator after 10 ms, so the sweep repeats
                            // indefinitely.
                            MaterialProgressBar.this.startLoop(10);
                        }
                    }
                });
            }
            this.animator.setStartDelay(delay);
            this.animator.start();
        }
    }

    public void stopLoop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38113, new Class[0], Void.TYPE).isSupported) {
            this.running = false;
            if (this.animator != null) {
                // Listeners are removed before cancel(), because cancel() delivers onAnimationEnd,
                // which would otherwise call startLoop and restart the loop.
                this.animator.removeAllUpdateListeners();
                this.animator.removeAllListeners();
                this.animator.cancel();
            }
            // Dropping the reference makes the next startLoop build a fresh animator, since the
            // old one has no listeners left.
            this.animator = null;
        }
    }

    /**
     * Mutable x/y pair used for a streak's endpoints.
     */
    public static class Point2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        float x;
        float y;

        private Point2() {
        }

        void set(float setX, float setY) {
            this.x = setX;
            this.y = setY;
        }
    }

    /**
     * Horizontal segment from start to end. length is only a stored value that onDraw reads to
     * position the sweep; it does not constrain the endpoints.
     */
    public static class Streak {
        public static ChangeQuickRedirect changeQuickRedirect;
        private float startOffsetX;
        private float endOffsetX;
        private Point2 start;
        private Point2 end;
        private float length;

        Streak(float length2) {
            this.start = new Point2();
            this.end = new Point2();
            this.length = length2;
        }

        void setPoints(float startX, float startY, float endX, float endY) {
            if (!PatchProxy.proxy(new Object[]{new Float(startX), new Float(startY), new Float(endX), new Float(endY)}, this, changeQuickRedirect, false, 38131, new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
                this.start.set(startX, startY);
                this.end.set(endX, endY);
            }
        }

        float getLength() {
            return this.length;
        }

        /**
         * Uses whatever paint is passed in, so the stroke width from initPaints sets the
         * thickness; the offsets shift each end along x.
         */
        void draw(Canvas canvas, Paint paint) {
            if (!PatchProxy.proxy(new Object[]{canvas, paint}, this, changeQuickRedirect, false, 38132, new Class[]{Canvas.class, Paint.class}, Void.TYPE).isSupported) {
                canvas.drawLine(this.start.x + this.startOffsetX, this.start.y, this.end.x + this.endOffsetX, this.end.y, paint);
            }
        }
    }
}
