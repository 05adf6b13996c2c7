/*
 * Draws a field of small white stars in two layers, one faint and one brighter. Size, shape and
 * count come from the layout attributes in the constructor. onDraw reads the view size on its
 * first pass and schedules another draw. It then builds the star positions once through
 * generateStars and paints each layer with drawStarLayer, using that layer's factor from ratios as
 * the alpha.
 */
package com.miletix.filesgo.ui.main.shortcuts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.zenlenix.utils.DensityUtils;
import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StarView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class Star {
        public int x;
        public int y;
        public int size;

        public Star(int x, int y, int size) {
            this.x = x;
            this.y = y;
            this.size = size;
        }
    }

    /**
     * Unseeded, so each view instance places its stars differently.
     */
    private final Random random = new Random();
    /**
     * Zero until the first onDraw copies the measured size; generateStars needs these as the
     * bounds for random positions.
     */
    private int width;
    private int height;

    private final Paint paint = new Paint();
    private final Path path = new Path();

    private boolean filled;                   // Whether stars are drawn as circles instead of diamonds.
    private int starRadius;                  // Size of each star.
    private int starCount;                    // Total number of stars.

    public StarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by index: 0 is filled, 1 is the star count (default 30) and 2 is the
        // star size. A size of 0 falls back to 5dp.
        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.StarView, defStyle, 0);

        filled = a.getBoolean(0, false);
        starRadius = a.getDimensionPixelOffset(2, 0);
        starCount = a.getInteger(1, 30);

        if (starRadius == 0) {
            starRadius = DensityUtils.dpToPx(context, 5.0F);
        }

        a.recycle();

        initPaint(context);
    }

    public StarView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    private void initPaint(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 38040, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 38041, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // While the cached size is zero, the first pass only records the size and calls
        // invalidate. The stars are then generated on the next pass inside real bounds. In the
        // layout editor the same pass goes on.
        if (width == 0 || height == 0) {
            width = getWidth();
            height = getHeight();
            if (!isInEditMode()) {
                invalidate();
                return;
            }
        }

        // Stars are generated only once, so later size changes or setStarCount calls do not move
        // or re-count them.
        if (starLayers == null) {
            starLayers = new ArrayList<List<Star>>();
            generateStars();
        }

        for (int i = 0; i < ratios.length; i++) {
            drawStarLayer(canvas, path, paint, starLayers.get(i), ratios[i]);
        }
    }

    /**
     * One entry per layer. Each value both creates a layer in generateStars and sets that layer's
     * alpha in drawStarLayer, so onDraw's index into starLayers matches.
     */
    private static final float[] ratios = {0.3f, 0.7f};

    public void generateStars() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38042, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < ratios.length; i++) {
            List<Star> stars = new ArrayList<Star>();
            // Integer division splits the count evenly across layers: 30 gives 15 per layer, and
            // 31 also gives 15 each, 30 stars in all.
            for (int j = 0; j < starCount / ratios.length; j++) {
                stars.add(new Star(random.nextInt(width), random.nextInt(height), starRadius));
            }
            starLayers.add(stars);
        }

    }

    /**
     * Takes effect only if called before the first draw has generated the stars.
     */
    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    private List<List<Star>> starLayers;

    private void drawStarLayer(Canvas canvas, Path starPath, Paint paint, List<Star> stars, float alpha) {
        if (PatchProxy.proxy(new Object[]{canvas, starPath, paint, stars, new Float(alpha)}, this, changeQuickRedirect, false, 38043, new Class[]{Canvas.class, Path.class, Paint.class, List.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        starPath.reset();

        // A circle is centred on (x, y) with radius size/2. A diamond instead spans the box from
        // (x, y) to (x+size, y+size), touching the middle of each edge. Filling the path closes
        // each diamond.
        for (Star star : stars) {
            if (filled) {
                starPath.addCircle(star.x, star.y, star.size / 2, Path.Direction.CCW);
            } else {
                starPath.moveTo(star.x + star.size / 2, star.y);
                starPath.lineTo(star.x, star.y + star.size / 2);
                starPath.lineTo(star.x + star.size / 2, star.y + star.size);
                starPath.lineTo(star.x + star.size, star.y + star.size / 2);
            }
        }

        // The alpha digit is 15 × factor, truncated. For 0.3, 4.5 becomes 4 and the color is
        // "#44ffffff". For 0.7, 10.5 becomes 10, hex "a", and the color is "#aaffffff".
        String hex = Integer.toHexString((int) (15 * alpha));
        paint.setColor(Color.parseColor("#" + hex + hex + "ffffff"));
        canvas.drawPath(starPath, paint);
    }

}
