/*
 * Custom view that draws an arc gauge: a track arc in the background colour, a thin border arc
 * around it, a gradient arc whose sweep is value's share of maxValue, and number labels 0 to 100
 * at every tenth step. The constructor applies XML attributes through the setters, each of which
 * stores its value and calls invalidate. onMeasure derives the label radius from the padded size.
 * onDraw recomputes both arc rectangles on every pass and creates its paints, gradient and matrix
 * once, reusing them afterwards.
 */
package com.miletix.filesgo.wifi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GaugeView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Colour of the track arc that lies beneath the progress arc.
     */
    private int backgroundColor;
    private int fillColor;
    /**
     * Degrees in Canvas.drawArc terms: 0 is three o'clock and positive sweeps run clockwise, so
     * start 135 with sweep 270 ends at 405 (45°) and leaves a 90° gap at the bottom.
     */
    private int startAngle;
    private int sweepAngle;
    private float strokeWidth;
    /**
     * Reading that fills the whole sweep; the tick labels do not use it and always run from 0 to
     * 100.
     */
    private int maxValue;
    private Matrix matrix;
    private SweepGradient gradient;
    private Paint.FontMetrics fontMetrics;
    /**
     * Half the smaller padded side, set in onMeasure; tick labels are placed from it.
     */
    private int radius;
    private int innerRadius;

    private Paint textPaint;


    /**
     * After an initial 135° turn, walks 101 steps of 2.7°, so steps 0 to 100 span 270° from 135°
     * to 405°; each tenth step draws a label, giving eleven labels. The rotations accumulate
     * between iterations and the outer save/restore undoes them all.
     */
    private void drawTicks(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 34815, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        canvas.save();
        canvas.rotate(135F);
        int i = 0;
        while (i < 101) {
            if (i % 10 == 0) {
                drawTickLabel(canvas, i);
            }
            canvas.rotate(2.7F);
            i++;
        }
        canvas.restore();
    }

    private void drawTickLabel(Canvas canvas, int tick) {
        if (PatchProxy.proxy(new Object[]{canvas, new Integer(tick)}, this, changeQuickRedirect, false, 34816, new Class[]{Canvas.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A fresh Paint with 24px centred text is built for each label, and its font metrics are
        // kept for the baseline calculation below.
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize(24);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.fontMetrics = this.textPaint.getFontMetrics();
        canvas.save();
        float textWidth = this.textPaint.measureText(String.valueOf(tick));
        // Moves out along the rotated x axis by radius − tickLength − 42 − textWidth/2; with
        // radius 200 and a 30px-wide label that is 200 − 20 − 42 − 15 = 123.
        canvas.translate((int) (radius - tickLength - 42 - (textWidth / 2)), 0);
        // Cancels the accumulated turn so the text stands upright: for tick t the canvas has
        // turned 135 + 2.7t degrees, and 225 − 2.7t more makes 360.
        canvas.rotate(225 - tick * 2.7f);
        // Centres the text vertically on the ray: with top −22 and bottom 6 the baseline is 28 / 2
        // − 6 = 8.
        int y = (int) ((this.fontMetrics.bottom - fontMetrics.top) / 2f + 0 - fontMetrics.bottom);
        canvas.drawText(String.valueOf(tick), 0, y, this.textPaint);
        // Restoring keeps this label's translate and rotate out of the rotation chain in
        // drawTicks.
        canvas.restore();
    }

    private int value = 0;
    private int tickLength = 20;

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index into the GaugeView styleable array, with defaults stroke
        // 20, track light grey, fill white, start 135°, sweep 270° and max 1000; after recycle no
        // attribute may be read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GaugeView, 0, 0);
        setStrokeWidth(a.getDimension(5, 20f));
        setBackgroundColor(a.getColor(1, Color.LTGRAY));
        setFillColor(a.getColor(2, Color.WHITE));
        setStartAngle(a.getInt(4, 135));
        setAngles(a.getInt(0, 270));
        setMaxValue(a.getInt(3, 1000));
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 34813, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: measured 600×400 with no padding gives radius 200 and innerRadius 190.
        this.radius = Math.min(this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight(), this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom()) / 2;
        this.innerRadius = this.radius - this.tickLength / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 34814, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        drawTicks(canvas);
        // Sizes come from the smaller side less two strokes; outerMax and childMax are equal, so
        // lowerCircleMax is half of that.
        float width = getWidth() < getHeight() ? getWidth() : getHeight();
        float outerMax = width - 2 * strokeWidth;
        float childMax = width - 2 * strokeWidth;
        float lowerCircleMax = outerMax < childMax ? outerMax / 2 : childMax / 2;
        if (trackRect == null) {
            trackRect = new RectF();
        }

        if (borderRect == null) {
            borderRect = new RectF();
        }


        // Worked for 600×400 with stroke 20: side 400, outerMax 360, lowerCircleMax 180, so the
        // border square is (120, 20)–(480, 380), centred on (300, 200), and the track, inset by
        // offset 50, is (170, 70)–(430, 330).
        trackRect.set(
                (getWidth() - 2 * strokeWidth) / 2 - lowerCircleMax + strokeWidth + offset,
                (getHeight() - 2 * strokeWidth) / 2 - lowerCircleMax + strokeWidth + offset,
                (getWidth() - 2 * strokeWidth) / 2 - lowerCircleMax + strokeWidth + outerMax - offset,
                (getHeight() - 2 * strokeWidth) / 2 - lowerCircleMax + strokeWidth + childMax - offset
        );

        // Outer square for the thin border, sharing the track's centre.
        borderRect.set(
                (getWidth() - 2 * strokeWidth) / 2 - lowerCircleMax + strokeWidth,
                (getHeight() - 2 * strokeWidth) / 2 - lowerCircleMax + strokeWidth,
                (getWidth() - 2 * strokeWidth) / 2 - lowerCircleMax + strokeWidth + outerMax,
                (getHeight() - 2 * strokeWidth) / 2 - lowerCircleMax + strokeWidth + childMax
        );

//根据view大小计算扇形部分的矩形


        if (progressPaint == null) {
            progressPaint = new Paint();
        }

        if (trackPaint == null) {
            trackPaint = new Paint();
        }

        if (borderPaint == null) {
            borderPaint = new Paint();
        }

        // Paints are created once, but every property is reapplied on each pass, so setter changes
        // to strokeWidth or backgroundColor show on the next draw.
        progressPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeWidth(strokeWidth);
        // The border keeps a fixed 5px stroke and the Paint default colour, independent of
        // strokeWidth.
        borderPaint.setStrokeWidth(5);
        progressPaint.setAntiAlias(true);
        trackPaint.setAntiAlias(true);
        borderPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(backgroundColor);
        // The track is drawn first so the progress arc, painted later on the same rectangle,
        // covers it.
        canvas.drawArc(trackRect, startAngle, sweepAngle, false, trackPaint);
        canvas.drawArc(borderRect, startAngle, sweepAngle, false, borderPaint);
//背景的灰色弧圈

//设置渐变
        float[] positions = {0.1f, 0.5f, 1f};
        // Created once, centred on the size measured at the first draw; red sits at 10% of the
        // turn, green at half and blue at the end.
        if (gradient == null) {
            gradient = new SweepGradient(getMeasuredWidth() / 2, getMeasuredHeight() / 2, new int[]{Color.RED, Color.GREEN, Color.BLUE}, positions);
        }
        if (matrix == null) {
            matrix = new Matrix();
        }

        // Rotating 125° about the centre moves the gradient's zero from three o'clock to 125°,
        // just before the default 135° start, so colours run red to blue along the arc.
        matrix.setRotate(125, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        gradient.setLocalMatrix(matrix);
        progressPaint.setShader(gradient);
        // The sweep reduces to value × |sweepAngle| / maxValue: value 500 with sweep 270 and max
        // 1000 gives 135°. Nothing clamps it, so 1200 gives 324°; with maxValue 0 the double
        // division does not throw but yields an infinite or NaN sweep.
        canvas.drawArc(trackRect, startAngle, (float) (startAngle + value * ((double) Math.abs(sweepAngle) / maxValue) - startAngle), false, progressPaint);
        //画渐变弧内容
    }

    private RectF trackRect = null;
    private RectF borderRect = null;

    private Paint progressPaint = null;
    private Paint trackPaint = null;
    private Paint borderPaint = null;
    /**
     * Inset in pixels between the border square and the track square.
     */
    private int offset = 50;

    /**
     * Like every setter here, stores the value and calls invalidate so the next onDraw picks it
     * up.
     */
    public void setValue(int value) {
        if (PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 34818, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.value = value;
        invalidate();
    }

    public int getValue() {
        return value;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        if (PatchProxy.proxy(new Object[]{new Float(strokeWidth)}, this, changeQuickRedirect, false, 34819, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public void setBackgroundColor(@ColorInt int backgroundColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(backgroundColor)}, this, changeQuickRedirect, false, 34820, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public void setFillColor(@ColorInt int fillColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(fillColor)}, this, changeQuickRedirect, false, 34821, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.fillColor = fillColor;
        invalidate();
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(int startAngle) {
        if (PatchProxy.proxy(new Object[]{new Integer(startAngle)}, this, changeQuickRedirect, false, 34822, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.startAngle = startAngle;
        invalidate();
    }

    public int getAngles() {
        return sweepAngle;
    }

    /**
     * Stores the sweep in degrees that both the track and border arcs use and that scales the
     * progress arc.
     */
    public void setAngles(int sweepAngle) {
        if (PatchProxy.proxy(new Object[]{new Integer(sweepAngle)}, this, changeQuickRedirect, false, 34823, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * maxValue is the divisor that turns value into a share of the sweep.
     */
    public void setMaxValue(int maxValue) {
        if (PatchProxy.proxy(new Object[]{new Integer(maxValue)}, this, changeQuickRedirect, false, 34824, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.maxValue = maxValue;
        invalidate();
    }
}
