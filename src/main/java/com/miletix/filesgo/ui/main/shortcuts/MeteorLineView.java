/*
 * Decorative view that draws five fixed diagonal strokes rising at 45° toward the upper right: two
 * long bright ones and three short dim ones, placed at fractions of the current width and height.
 * Every position is recomputed from getWidth() and getHeight() in each onDraw, and the 1 dp stroke
 * width is set once in initPaint.
 */
package com.miletix.filesgo.ui.main.shortcuts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zenlenix.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MeteorLineView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int height;
    private int width;
    private final Paint paint = new Paint();
    /**
     * Semi-transparent white; the bright strokes use a higher alpha than dimColor.
     */
    private int brightColor = Color.parseColor("#88ffffff");
    private int dimColor = Color.parseColor("#55ffffff");
    private int lineLength;
    private int lineX;
    private int lineY;

    public MeteorLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public MeteorLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    public void initPaint(Context ctx) {
        if (!PatchProxy.proxy(new Object[]{ctx}, this, changeQuickRedirect, false, 38136, new Class[]{Context.class}, Void.TYPE).isSupported) {
            this.paint.setStrokeWidth(DensityUtils.dpToPx(ctx, 1.0F));
        }
    }

    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 38137, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            super.onDraw(canvas);
            this.width = getWidth();
            this.height = getHeight();
            // Long strokes are a sixth of the width and short ones half of that, both by integer
            // division; width 600 and height 120 give 100 and 50.
            int longLength = this.width / 6;
            this.paint.setColor(this.brightColor);
            this.lineX = 0;
            int i = this.height / 2;
            this.lineY = i;
            this.lineLength = longLength;
            // Each stroke runs from (x, y) to (x + length, y - length), a 45° rise. In the example
            // this one goes from (0,60) to (100,-40), so its upper part lies above the view's top
            // edge.
            canvas.drawLine((float) 0, (float) i, (float) (0 + longLength), (float) (i - longLength), this.paint);
            this.paint.setColor(this.dimColor);
            int i2 = this.width / 6;
            this.lineX = i2;
            int i3 = this.height;
            this.lineY = i3;
            int shortLength = longLength / 2;
            this.lineLength = shortLength;
            // Starts on the bottom edge, a sixth of the way across: (100,120) to (150,70) in the
            // example.
            canvas.drawLine((float) i2, (float) i3, (float) (i2 + shortLength), (float) (i3 - shortLength), this.paint);
            this.paint.setColor(this.dimColor);
            int i4 = this.width / 4;
            this.lineX = i4;
            int i5 = this.height / 4;
            this.lineY = i5;
            this.lineLength = shortLength;
            canvas.drawLine((float) i4, (float) i5, (float) (i4 + shortLength), (float) (i5 - shortLength), this.paint);
            this.paint.setColor(this.dimColor);
            // The float product is truncated to int, so 600 * 0.6 gives 360.
            int i6 = (int) (this.width * 0.6f);
            this.lineX = i6;
            int i7 = this.height / 2;
            this.lineY = i7;
            this.lineLength = shortLength;
            canvas.drawLine((float) i6, (float) i7, (float) (i6 + shortLength), (float) (i7 - shortLength), this.paint);
            this.paint.setColor(this.brightColor);
            int i8 = (int) (this.width * 0.8f);
            this.lineX = i8;
            int i9 = this.height / 3;
            this.lineY = i9;
            this.lineLength = longLength;
            // Last bright stroke, at 80% of the width: (480,40) to (580,-60) in the example.
            canvas.drawLine((float) i8, (float) i9, (float) (i8 + longLength), (float) (i9 - longLength), this.paint);
        }
    }
}
