package com.zenlenix.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots under a pager: one dot per page, the current one filled white, the others faded.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count;
    private int currentIndex;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 8 * density;
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setCurrentIndex(int index) {
        this.currentIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = count * 2 * radius + Math.max(0, count - 1) * gap;
        float x = (getWidth() - width) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == currentIndex ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
