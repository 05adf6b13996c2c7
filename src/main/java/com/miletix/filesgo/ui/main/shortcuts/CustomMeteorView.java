/*
 * Draws a filled teardrop shape: a semicircular head on one side that tapers to a point on the
 * opposite side. It is painted in a solid color or, when a start or end color is set, in a linear
 * gradient running from the tip to the head. Colors and direction come from XML attributes in the
 * constructor and can be changed with setDir, setStartColor and setEndColor, which drop the cached
 * shader and request a redraw. onDraw rebuilds the path from the current width and height on every
 * draw and creates a gradient only when none is cached.
 */
package com.miletix.filesgo.ui.main.shortcuts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomMeteorView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int startColor;
    private int endColor;
    private int height;
    private int width;
    /**
     * Cached gradient. onDraw builds it lazily, and it is reset to null whenever the direction or
     * colors change, so it is rebuilt for the new settings.
     */
    private Shader mGradientShader;
    private final Paint paint = new Paint();
    private int color;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * Side that holds the tip: 0 bottom, 2 left, 3 top, any other value (the XML default is 1)
     * right.
     */
    private int direction;

    public CustomMeteorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index from the CustomMeteorView styleable. startColor and
        // endColor default to 0, and onDraw builds no gradient while both are 0.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CustomMeteorView, defStyleAttr, 0);
        this.color = arr.getColor(0, -1);
        this.startColor = arr.getColor(3, 0);
        this.endColor = arr.getColor(2, 0);
        this.direction = arr.getInt(1, 1);
        arr.recycle();
        initPaint(context);
    }

    public CustomMeteorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaint(Context ctx) {
        if (!PatchProxy.proxy(new Object[]{ctx}, this, changeQuickRedirect, false, 38034, new Class[]{Context.class}, Void.TYPE).isSupported) {
            this.paint.setAntiAlias(true);
            this.paint.setStrokeCap(Paint.Cap.ROUND);
            this.paint.setColor(-1);
            this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.paint.setColor(this.color);
        }
    }

    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 38035, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            super.onDraw(canvas);
            this.width = getWidth();
            this.height = getHeight();
            // Draws only once the view has a real size, except in the layout editor; otherwise it
            // calls invalidate() to try again on a later frame.
            if ((this.width != 0 && this.height != 0) || isInEditMode()) {
                this.path.reset();
                int i = this.direction;
                // Tip at bottom center, with a semicircle of diameter width at the top. For a
                // 40x100 view the path goes from (20,100) to (0,20), arcs over rect (0,0,40,40)
                // from 180° clockwise through the top to (40,20), then returns to the tip.
                if (i == 0) {
                    // The gradient runs from the tip at the bottom (startColor) to the top edge
                    // (endColor); every branch puts startColor at the tip.
                    if (this.mGradientShader == null && (this.startColor != 0 || this.endColor != 0)) {
                        float f = (float) (this.width / 2);
                        float f2 = (float) this.height;
                        LinearGradient linearGradient = new LinearGradient(f, f2, f, 0.0f, this.startColor, this.endColor, Shader.TileMode.CLAMP);
                        this.mGradientShader = linearGradient;
                        this.paint.setShader(linearGradient);
                    }
                    this.path.moveTo((float) (this.width / 2), (float) this.height);
                    this.path.lineTo(0.0f, (float) (this.width / 2));
                    this.rect.set(0.0f, 0.0f, (float) this.width, (float) this.width);
                    this.path.arcTo(this.rect, 180.0f, 180.0f, true);
                    this.path.lineTo((float) (this.width / 2), (float) this.height);
                    this.path.close();
                } else if (i == 2) {
                    if (this.mGradientShader == null && (this.startColor != 0 || this.endColor != 0)) {
                        float f3 = (float) (this.height / 2);
                        float f4 = (float) this.width;
                        LinearGradient linearGradient2 = new LinearGradient(0.0f, f3, f4, f3, this.startColor, this.endColor, Shader.TileMode.CLAMP);
                        this.mGradientShader = linearGradient2;
                        this.paint.setShader(linearGradient2);
                    }
                    this.path.moveTo(0.0f, (float) (this.height / 2));
                    this.path.lineTo((float) (this.width - (this.height / 2)), 0.0f);
                    this.rect.set((float) (this.width - this.height), 0.0f, (float) this.width, (float) this.height);
                    this.path.arcTo(this.rect, 270.0f, 180.0f, true);
                    this.path.lineTo(0.0f, (float) (this.height / 2));
                    this.path.close();
                } else if (i != 3) {
                    if (this.mGradientShader == null && (this.startColor != 0 || this.endColor != 0)) {
                        float f5 = (float) (this.height / 2);
                        float f6 = (float) this.width;
                        LinearGradient linearGradient3 = new LinearGradient(f6, f5, 0.0f, f5, this.startColor, this.endColor, Shader.TileMode.CLAMP);
                        this.mGradientShader = linearGradient3;
                        this.paint.setShader(linearGradient3);
                    }
                    this.path.moveTo((float) this.width, (float) (this.height / 2));
                    this.path.lineTo((float) (this.height / 2), (float) this.height);
                    this.rect.set(0.0f, 0.0f, (float) this.height, (float) this.height);
                    this.path.arcTo(this.rect, 90.0f, 180.0f, true);
                    this.path.lineTo((float) this.width, (float) (this.height / 2));
                    this.path.close();
                } else {
                    if (this.mGradientShader == null && (this.startColor != 0 || this.endColor != 0)) {
                        float f7 = (float) (this.width / 2);
                        LinearGradient linearGradient4 = new LinearGradient(f7, 0.0f, f7, (float) this.height, this.startColor, this.endColor, Shader.TileMode.CLAMP);
                        this.mGradientShader = linearGradient4;
                        this.paint.setShader(linearGradient4);
                    }
                    this.path.moveTo((float) (this.width / 2), 0.0f);
                    this.path.lineTo((float) this.width, (float) (this.height - (this.width / 2)));
                    this.rect.set(0.0f, (float) (this.height - this.width), (float) this.width, (float) this.height);
                    this.path.arcTo(this.rect, 0.0f, 180.0f, true);
                    this.path.lineTo((float) (this.width / 2), 0.0f);
                    this.path.close();
                }
                canvas.drawPath(this.path, this.paint);
                return;
            }
            invalidate();
        }
    }

    /**
     * Nulls the cached shader so onDraw builds a gradient oriented for the new direction; until
     * then the old shader stays on the paint.
     */
    public void setDir(int dir) {
        if (!PatchProxy.proxy(new Object[]{new Integer(dir)}, this, changeQuickRedirect, false, 38036, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.direction = dir;
            this.mGradientShader = null;
            invalidate();
        }
    }

    /**
     * Also clears the paint's shader, so if both colors end up 0 the shape falls back to the solid
     * color from the attributes.
     */
    public void setStartColor(int startColor2) {
        if (!PatchProxy.proxy(new Object[]{new Integer(startColor2)}, this, changeQuickRedirect, false, 38037, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.startColor = startColor2;
            this.mGradientShader = null;
            this.paint.setShader(null);
            invalidate();
        }
    }

    /**
     * Same as setStartColor, but for the gradient color at the head.
     */
    public void setEndColor(int endColor2) {
        if (!PatchProxy.proxy(new Object[]{new Integer(endColor2)}, this, changeQuickRedirect, false, 38038, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.endColor = endColor2;
            this.mGradientShader = null;
            this.paint.setShader(null);
            invalidate();
        }
    }
}
