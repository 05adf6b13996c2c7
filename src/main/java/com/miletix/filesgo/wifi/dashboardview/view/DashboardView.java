/*
 * Draws a circular speed dashboard: a 270° arc that opens at the bottom, a background track,
 * labelled scale marks, a centered icon and a text line below it. DashboardViewAttr supplies the
 * XML settings, which loadAttributes copies into fields before initPaints builds the paints from
 * them. onSizeChanged captures the size and builds the arc rectangles and gradient shader, which
 * onDraw needs. setPercent stores the raw value for label highlighting and animates
 * displayPercent, the 0..100 value onDraw reads, from lastPercent to the converted target. Every
 * method first asks PatchProxy and skips its own body when the returned result is supported.
 */
package com.miletix.filesgo.wifi.dashboardview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import clean.DisplayUtils;
import clean.NetworkUtils;

import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DashboardView extends View {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint rightPaint;
    private Paint leftPaint;
    private Paint insideCirclePaint;
    // 画标签文字
    private Paint labelPaint;
    private Paint scalePaint;
    private Paint scaleTextPaint;
    private Paint iconPaint;
    private RectF arcRect;
    private RectF innerArcRect;
    private int tickWidth;
    private Context context;
    private DashboardViewAttr attr;
    private int width;
    private int height;
    // 进度动画
    private ValueAnimator valueAnimator;
    private long animDuration;
    private int iconWidth;
    private int iconHeight;
    /**
     * Raw value last passed to setPercent, before NetworkUtils conversion; drawScale compares it
     * against mapScaleValue to color labels.
     */
    private float percent;
    /**
     * Animated value on a 0..100 scale; onDraw divides it by 100 to get the arc fraction.
     */
    float displayPercent;
    private int progressStroke;
    // 起始点
    private float startNum;
    private float maxNum;
    // 文字颜色
    private int textColor;
    // 文字大小
    private int textSize;
    // 比例线个数
    private int tickCount;
    /**
     * Overwritten with 5 by loadAttributes, which matches the fixed step of drawScale's loop.
     */
    private int scaleInterval = 3;
    private CharSequence[] scaleLabels = null;
    // 起始颜色
    private int startColor;
    // 结束颜色
    private int endColor;
    // 进度弧颜色
    private int progressColor;
    // 刻度颜色
    private int tickColor;
    private Paint centerPaint;
    private Paint outerRingPaint;
    private Paint progressBgPaint;
    private Paint tickLinePaint;
    private Paint progressPaint;
    private Paint fillPaint;
    private Paint tickPaint;
    private String label = "";
    private String text = "";
    private String unit = "";
    private int centerColor = 0;
    /**
     * Replaced in loadAttributes by the attribute value, or progressStroke + 10 when the attribute
     * is 0.
     */
    private int arcPadding = 50;
    private int innerPadding = 10;
    /**
     * Angles follow Canvas.drawArc: 135° is bottom-left measured clockwise from 3 o'clock, and 135
     * + 270 = 405 ends at bottom-right, leaving a 90° gap at the bottom.
     */
    private int startAngle = 135;
    private int sweepAngle = 270;
    /**
     * Target of the last finished animation; the next animation starts from here.
     */
    float lastPercent = 0.0f;
    private int defaultScaleColor = Color.parseColor("#CEC4FB");

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attr must exist before initView, because loadAttributes reads every setting from it.
        attr = new DashboardViewAttr(context, attrs, defStyleAttr);
        initView(context);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 34857, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // loadAttributes must run before initPaints, since the paints read progressStroke, the
        // colors and textColor set there.
        this.context = context;
        loadAttributes();
        initPaints();
    }

    private void initPaints() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34858, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        outerRingPaint = new Paint();
        outerRingPaint.setAntiAlias(true);
        outerRingPaint.setStyle(Paint.Style.STROKE);
        outerRingPaint.setStrokeWidth(2.0f);
        outerRingPaint.setColor(getResources().getColor(R.color.shadow));
        outerRingPaint.setDither(true);
        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setStrokeWidth(2.0f);
        centerPaint.setDither(true);
        progressBgPaint = new Paint();
        progressBgPaint.setAntiAlias(true);
        // progressStroke is in pixels here; setProgressStroke later converts a dp value and
        // updates only this paint and progressPaint.
        progressBgPaint.setStrokeWidth(progressStroke);
        progressBgPaint.setStyle(Paint.Style.STROKE);
        progressBgPaint.setStrokeCap(Paint.Cap.ROUND);
        progressBgPaint.setColor(getResources().getColor(R.color.shadow));
        progressBgPaint.setDither(true);
        tickLinePaint = new Paint();
        tickLinePaint.setAntiAlias(true);
        // Integer division: the default 24 px stroke gives a 1 px line, and strokes below 20 give
        // 0, which Paint draws as a hairline.
        tickLinePaint.setStrokeWidth(progressStroke / 20);
        tickLinePaint.setStyle(Paint.Style.STROKE);
        tickLinePaint.setStrokeCap(Paint.Cap.ROUND);
        tickLinePaint.setColor(getResources().getColor(R.color.shadow_line));
        tickLinePaint.setDither(true);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(progressStroke);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // When updateShader installs a gradient, the shader replaces this color for drawing.
        progressPaint.setColor(progressColor);
        progressPaint.setDither(true);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(tickColor);
        tickPaint.setStrokeWidth(tickWidth);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setDither(true);
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(textColor);
        labelPaint.setStrokeWidth(1.0f);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setDither(true);
        scalePaint = new Paint();
        scalePaint.setAntiAlias(true);
        scalePaint.setColor(getResources().getColor(R.color.scale));
        scalePaint.setStrokeWidth(2.0f);
        scalePaint.setStyle(Paint.Style.FILL);
        scalePaint.setDither(true);
        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);
        rightPaint.setColor(getResources().getColor(R.color.rightRight));
        rightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        rightPaint.setDither(true);
        leftPaint = new Paint();
        leftPaint.setAntiAlias(true);
        leftPaint.setColor(getResources().getColor(R.color.leftRight));
        leftPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        leftPaint.setDither(true);
        insideCirclePaint = new Paint();
        insideCirclePaint.setAntiAlias(true);
        insideCirclePaint.setColor(getResources().getColor(R.color.insideCircle));
        insideCirclePaint.setStyle(Paint.Style.FILL);
        insideCirclePaint.setDither(true);
        scaleTextPaint = new Paint();
        scaleTextPaint.setAntiAlias(true);
        scaleTextPaint.setStyle(Paint.Style.FILL);
        scaleTextPaint.setTextAlign(Paint.Align.LEFT);
        scaleTextPaint.setColor(attr.getScaleTextColor());
        scaleTextPaint.setTextSize(attr.getScaleTextSize());
        scaleTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        iconPaint = new Paint();
    }

    private void updateShader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34859, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initRects();
        // Rectangles are rebuilt even without a gradient; if either color is 0 the shader is left
        // as it was, so an earlier gradient stays on progressPaint.
        if (startColor == 0 || endColor == 0) {
            return;
        }
        float x = 0.0f;
        // The gradient is centered at the origin because onDraw translates the canvas to the view
        // center before drawing.
        float y = 0.0f;
        SweepGradient sweepGradient = new SweepGradient(x, y, new int[]{startColor, endColor}, null);
        Matrix gradientMatrix = new Matrix();
        // 旋转角度
        gradientMatrix.preRotate(90.0f, x, y);
        sweepGradient.setLocalMatrix(gradientMatrix);
        progressPaint.setShader(sweepGradient);
    }

    private void loadAttributes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34860, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // width is still its field default when the constructor reaches this line, since it is
        // only assigned in onSizeChanged.
        tickWidth = width / 15;
        scaleLabels = attr.getScaleLabels();
        scaleInterval = 5;
        if (scaleLabels != null && scaleLabels.length != 0) {
            // Each label gets scaleInterval ticks of spacing; for example 9 labels give 1 + 8 × 5
            // = 41 ticks, with labels on ticks 0, 5, …, 40.
            tickCount = 1 + ((scaleLabels.length - 1) * scaleInterval);
        } else {
            // An empty array rather than null keeps drawScale's length check and indexing valid;
            // with length 0 no label is drawn.
            scaleLabels = new String[0];
            tickCount = 36;
        }
        textSize = attr.getTextSize();
        textColor = attr.getTextColor();
        text = attr.getText();
        progressStroke = attr.getProgressStroke();
        unit = attr.getUnit();
        centerColor = attr.getCenterColor();
        startColor = attr.getStartColor();
        endColor = attr.getEndColor();
        startNum = attr.getStartNum();
        maxNum = attr.getMaxNum();
        progressColor = attr.getProgressColor();
        tickColor = attr.getTickColor();
        if (attr.getArcPadding() == 0) {
            // For example the default 24 px stroke gives 34 px, which keeps the thick stroke
            // inside the view bounds.
            arcPadding = progressStroke + 10;
        } else {
            arcPadding = attr.getArcPadding();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 34861, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is captured before updateShader, because initRects reads these fields.
        this.width = getWidth();
        this.height = getHeight();
        // Builds arcRect and innerArcRect here; drawProgressArc dereferences them, so they must
        // exist before the first onDraw.
        updateShader();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 34862, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    private int measureSize(int measureSpec) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(measureSpec)}, this, changeQuickRedirect, false, 34863, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // 1073741824 is MeasureSpec.EXACTLY; AT_MOST and UNSPECIFIED both fall back to a fixed 200
        // dp, ignoring the parent's limit.
        if (mode == 1073741824) {
            result = specSize;
        } else {
            result = DisplayUtils.dpToPx(context, 200);
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 34864, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // displayPercent stays on a 0..100 scale; drawing uses a fraction of it
        float progress = displayPercent / 100.0f;

        // Every later drawing step works in coordinates centered on the view.
        canvas.translate(width / 2, height / 2);
        // Order sets the layering: background circle, then scale labels and icon, then arcs above
        // them, then the text.
        drawCenterCircle(canvas);
        drawContent(canvas, progress);
        drawArc(canvas, progress);
        drawCenterText(canvas);

    }

    private void drawArc(Canvas canvas, float percent) {
        if (PatchProxy.proxy(new Object[]{canvas, new Float(percent)}, this, changeQuickRedirect, false, 34865, new Class[]{Canvas.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        drawProgressArc(canvas, percent);
    }

    //在中间画比例尺
    private void drawContent(Canvas canvas, float percent) {
        if (PatchProxy.proxy(new Object[]{canvas, new Float(percent)}, this, changeQuickRedirect, false, 34866, new Class[]{Canvas.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        drawScale(canvas, percent);
        drawIcon(canvas);
    }

    private void drawCenterText(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 34867, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // iconHeight is set by drawIcon, which runs earlier in the same onDraw, so the text is
        // placed only once the icon size is known.
        if (iconHeight == 0) {
            return;
        }
        // Size is reset on every call, so the 1.2× size set at the end never reaches this method's
        // own drawText.
        labelPaint.setTextSize(textSize);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        float textWidth = labelPaint.measureText(text);
        // The baseline sits iconHeight below the center, which clears the icon's lower half of
        // iconHeight / 2; the text is centered horizontally on its measured width.
        canvas.drawText(text, (-textWidth) / 2.0f, iconHeight, labelPaint);
        labelPaint.setTextSize(textSize * 1.2f);
    }

    private void drawIcon(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 34868, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        if (iconWidth == 0) {
            // Defaults of 52 × 37 dp apply only while no size has been set.
            iconWidth = DisplayUtils.dpToPx(context, 52);
        }
        if (iconHeight == 0) {
            iconHeight = DisplayUtils.dpToPx(context, 37);
        }
        // The bitmap is decoded again on every draw.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_wifi_big);
        // Arithmetic shift rounds toward negative infinity: for 37 px, -37 >> 1 = -19 and 37 >> 1
        // = 18, so the rectangle is still 37 px tall.
        canvas.drawBitmap(bitmap, null, new RectF((-iconWidth) >> 1, (-iconHeight) >> 1, iconWidth >> 1, iconHeight >> 1), iconPaint);
    }

    public float getTextHeight(Paint paint) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paint}, this, changeQuickRedirect, false, 34872, new Class[]{Paint.class}, Float.TYPE);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        Paint.FontMetrics fontMetrics2 = paint.getFontMetrics();
        // ascent is negative, so the difference is the full line height from top of ascent to
        // bottom of descent, rounded up.
        return (float) Math.ceil(fontMetrics2.descent - fontMetrics2.ascent);
    }

    private void drawScale(Canvas canvas, float percent) {
        if (PatchProxy.proxy(new Object[]{canvas, new Float(percent)}, this, changeQuickRedirect, false, 34873, new Class[]{Canvas.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        canvas.save();
        // With startAngle 135 this rotates by -135°, carrying the 12 o'clock direction to the
        // arc's start at bottom-left, so a point straight above the origin lands on the first
        // label position.
        canvas.rotate(-(180 - startAngle + 90), 0.0f, 0.0f);
        // Labels are placed along the negative y axis; tickStartY is the radius just inside the
        // arc margin and the stroke.
        int topY = (-height) / 2;
        int tickStartY = topY + arcPadding + progressStroke;
        int tickEndY = tickStartY + 0;
        // For 41 ticks this is 270 / 40 = 6.75°, so labels five ticks apart are 33.75° apart.
        float angleScale = ((float) sweepAngle) / ((float) (tickCount - 1));
        for (int i = 0; i < tickCount; i += 5) {
            canvas.save();
            canvas.rotate(((float) i) * angleScale, 0.0f, 0.0f);
            // With scaleInterval 5 and step 5, each visited i passes the modulo test, and i % 5 is
            // 0, so the check reduces to having at least one label.
            if ((i == 0 || i % scaleInterval == 0) && scaleLabels.length > i % scaleInterval) {
                canvas.save();
                Paint.FontMetricsInt fontMetricsInt = scaleTextPaint.getFontMetricsInt();
                // Labels whose mapped value the raw speed exceeds use scaleTextColor; the rest use
                // the pale default. For example percent 12 colors the labels at i = 0, 5 and 10.
                if (this.percent > mapScaleValue(i)) {
                    scaleTextPaint.setColor(attr.getScaleTextColor());
                } else {
                    scaleTextPaint.setColor(defaultScaleColor);
                }
                // Moves down by half the text height from tickEndY, which is negative, so the
                // label sits slightly closer to the center than the track.
                canvas.translate(0.0f, ((float) tickEndY) + ((float) ((fontMetricsInt.bottom - fontMetricsInt.top) / 2)));
                // Cancels the total rotation applied so far, -135 + i × angleScale, so every label
                // is drawn upright.
                canvas.rotate((-(((float) i) * angleScale)) + ((float) startAngle));
                // i / scaleInterval turns the tick index back into the label index, for example
                // tick 35 → label 7.
                String scaleText = scaleLabels[i / scaleInterval].toString();
                float textWidth = getTextWidth(scaleTextPaint, scaleText);
                float textHeight = getTextHeight(scaleTextPaint);
                canvas.drawText(scaleText, (-textWidth) / 2.0f, textHeight / 2.0f, scaleTextPaint);
                canvas.restore();
            }
            canvas.restore();
        }
        canvas.restore();
    }

    /**
     * Maps tick indexes to scale values: 0→0, 5→5, 10→10, 15→15, 20→20, 25→30, 30→50, 35→75,
     * 40→100; any other index gives 0.
     */
    private int mapScaleValue(int scale) {
        int value = 30;
        if (scale != 0) {
            if (scale == 5) {
                return 5;
            }
            if (scale == 10) {
                return 10;
            }
            if (scale == 15) {
                return 15;
            }
            if (scale == 20) {
                return 20;
            }
            if (scale == 25) {
                return value;
            } else if (scale == 30) {
                return 50;
            } else {
                if (scale == 35) {
                    return 75;
                }
                if (scale == 40) {
                    return 100;
                }
            }
        }
        return 0;
    }

    private float getTextWidth(Paint paint, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paint, str}, this, changeQuickRedirect, false, 34874, new Class[]{Paint.class, String.class}, Float.TYPE);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        // Null or empty text measures as 0.
        return TextUtils.isEmpty(str) ? 0.0f : paint.measureText(str);
    }

    private void drawProgressArc(Canvas canvas, float percent) {
        if (PatchProxy.proxy(new Object[]{canvas, new Float(percent)}, this, changeQuickRedirect, false, 34875, new Class[]{Canvas.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The background track always spans the full 270°, whatever the progress.
        canvas.drawArc(this.arcRect, (float) startAngle, (float) sweepAngle, false, progressBgPaint);
        // innerArcRect is inset only by innerPadding, so when arcPadding is larger this thin line
        // lies outside the progress track.
        canvas.drawArc(this.innerArcRect, (float) startAngle, (float) sweepAngle, false, tickLinePaint);
        tickLinePaint.setStrokeWidth(progressStroke / 2);
        // A 0.1° arc with round caps draws a dot of diameter progressStroke / 2 at the arc start;
        // the width is then restored so the next frame's thin line is drawn at its normal width.
        canvas.drawArc(this.innerArcRect, (float) startAngle, 0.1f, false, tickLinePaint);
        tickLinePaint.setStrokeWidth(progressStroke / 20);
        // Values above 1 are capped so the arc never passes its 270° end; zero or negative
        // progress draws no progress arc.
        if (percent > 1.0f) {
            percent = 1.0f;
        }
        if (percent <= 0.0f) {
            return;
        }
        // For example progress 0.5 sweeps 135°, ending at 12 o'clock.
        canvas.drawArc(arcRect, (float) startAngle, percent * sweepAngle, false, progressPaint);
    }

    private void initRects() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Top and bottom come from height, left and right from width. Example: a 600×600 view, no
        // padding, arcPadding 34 gives arcRect (-266,-266,266,266).
        arcRect = new RectF((float) ((-width) / 2), (float) (getPaddingTop() - (height / 2)), (float) ((width / 2) - getPaddingRight()), (float) ((height / 2) - getPaddingBottom()));
        arcRect.left += (float) (arcPadding + getPaddingLeft());
        arcRect.top += (float) arcPadding;
        arcRect.right -= (float) arcPadding;
        arcRect.bottom -= (float) arcPadding;
        innerArcRect = new RectF((float) ((-width) / 2), (float) (getPaddingTop() - (height / 2)), (float) ((width / 2) - getPaddingRight()), (float) ((height / 2) - getPaddingBottom()));
        innerArcRect.left += (float) (innerPadding + getPaddingLeft());
        innerArcRect.top += (float) innerPadding;
        innerArcRect.right -= (float) innerPadding;
        innerArcRect.bottom -= (float) innerPadding;
    }

    private void drawCenterCircle(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 34877, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        canvas.save();
        // A centerColor of 0 means no background circle is drawn.
        if (centerColor != 0) {
            centerPaint.setColor(centerColor);
            // The radius comes from width alone, 4 px inside the left and right edges.
            canvas.drawCircle(0.0f, 0.0f, (float) ((width / 2) - 4), centerPaint);
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        if (PatchProxy.proxy(new Object[]{changedView, new Integer(visibility)}, this, changeQuickRedirect, false, 34878, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onVisibilityChanged(changedView, visibility);
        // Jumps the displayed value to the last finished animation target; this does not
        // invalidate, so the change shows on the next redraw.
        displayPercent = lastPercent;
    }


    public void setPercent(float percent) {
        if (PatchProxy.proxy(new Object[]{new Float(percent)}, this, changeQuickRedirect, false, 34879, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The raw value is kept for label coloring, while the arc animates toward the converted
        // value.
        this.percent = percent;
        setAnimator(NetworkUtils.speedToPercent(percent));
    }

    private void setAnimator(final float f) {
        if (PatchProxy.proxy(new Object[]{new Float(f)}, this, changeQuickRedirect, false, 34880, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Calls made while an animation runs are dropped, not queued, so the dial shows a new
        // target only after the current one finishes.
        if (valueAnimator == null || !valueAnimator.isRunning()) {
            // The difference is cast to long before multiplying, which drops its fraction. For
            // example from 0 to 3.7 gives 3 × 100 = 300 ms, a difference below 2 gives the 200 ms
            // floor, and 10 or more is capped at 500 ms.
            long abs = ((long) Math.abs(f - lastPercent)) * 100;
            long j = 200;
            if (abs >= 200) {
                j = abs;
            }
            this.animDuration = j;
            if (this.animDuration > 500) {
                this.animDuration = 500;
            }
            this.valueAnimator = ValueAnimator.ofFloat(this.lastPercent, f).setDuration(this.animDuration);
            this.valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (!PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 34887, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                        DashboardView.this.displayPercent = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                        DashboardView.this.invalidate();
                    }
                }
            });
            invalidate();
            this.valueAnimator.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (!PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 34886, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                        super.onAnimationEnd(animator);
                        // Recording the target here makes the next animation start where this one
                        // ended.
                        DashboardView.this.lastPercent = f;
                        // Clamps the final value to 0..100 in case the target was outside that
                        // range.
                        if (((double) DashboardView.this.displayPercent) < 0.0d) {
                            DashboardView.this.displayPercent = 0.0f;
                            DashboardView.this.invalidate();
                        }
                        if (((double) DashboardView.this.displayPercent) > 100.0d) {
                            DashboardView.this.displayPercent = 100.0f;
                            DashboardView.this.invalidate();
                        }
                    }
                }
            });
            this.valueAnimator.start();
        }
    }


    public void setText(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 34881, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        text = str;
        invalidate();
    }

    public void setTextSize(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 34882, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.textSize = i;
        invalidate();
    }

    public void setTextColor(int i) {
        // Only the field changes; labelPaint's color was fixed in initPaints and is not updated
        // here, and no redraw is requested.
        textColor = i;
    }

    public void setProgressStroke(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 34883, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Converts dp to px. arcPadding and the rectangles, derived earlier from the old stroke,
        // are not recomputed, and neither is tickLinePaint.
        progressStroke = DisplayUtils.dpToPx(context, i);
        progressPaint.setStrokeWidth((float) progressStroke);
        progressBgPaint.setStrokeWidth((float) progressStroke);
        invalidate();
    }

    public void setUnit(String str) {
        unit = str;
    }

    public void setStartColor(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 34884, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        startColor = i;
        // Rebuilds the gradient, which only takes effect once both colors are nonzero.
        updateShader();
    }

    public void setEndColor(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 34885, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        endColor = i;
        updateShader();
    }

    public void setStartNum(float f) {
        startNum = f;
    }

    public void setMaxNum(float f) {
        maxNum = f;
    }
}
