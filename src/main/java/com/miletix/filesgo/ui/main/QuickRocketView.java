package com.miletix.filesgo.ui.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The rocket on the privacy screen: a plain rocket shape in the accent colour.
 */
public class QuickRocketView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public QuickRocketView(Context context) {
        this(context, null);
    }

    public QuickRocketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#7378FF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        path.reset();
        path.moveTo(w / 2, 0);
        path.lineTo(w * 0.7f, h * 0.35f);
        path.lineTo(w * 0.7f, h * 0.75f);
        path.lineTo(w * 0.9f, h);
        path.lineTo(w * 0.1f, h);
        path.lineTo(w * 0.3f, h * 0.75f);
        path.lineTo(w * 0.3f, h * 0.35f);
        path.close();
        canvas.drawPath(path, paint);
    }
}
