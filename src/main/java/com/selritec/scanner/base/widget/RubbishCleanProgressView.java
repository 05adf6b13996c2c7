/*
 * Draws a stream of particles behind its child views as a cleaning animation. While running,
 * dispatchDraw spawns translucent circles and junk icons, each flying over one second from a
 * random point above the view to a point just below its bottom center while shrinking, and redraws
 * every frame. setKeepRunning starts the stream and setFinishListener stops spawning; once the
 * last particle is gone the listener's onFinish is called. Icon bitmaps are decoded on attach and
 * recycled on detach, and the first draw reads them, so the view must be attached before it draws.
 */
package com.selritec.scanner.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class RubbishCleanProgressView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Icon resources cycled through by getIndex; bitmaps holds their decoded forms at the same
     * indexes.
     */
    private static final int[] junkIcons = {R.drawable.junk_1, R.drawable.junk_2,
            R.drawable.junk_3, R.drawable.junk_4, R.drawable.junk_5};
    private Context context = null;
    private ImageView imageView = null;
    private View containerView = null;
    private Paint fillPaint = null,
            particlePaint = null;
    /**
     * Makes initPaints a one-time setup, since it is called from every draw.
     */
    private boolean initialized = false;
    private int bitmapIndex = 0;
    private Bitmap[] bitmaps = new Bitmap[junkIcons.length];
    /**
     * True from the first frame after the stream starts until finishCleaning runs; while true,
     * dispatchDraw keeps invalidating even after spawning has stopped.
     */
    private boolean cleaning = false;
    /**
     * Flag consumed by the next draw: the first time it starts the cleaning phase, the second
     * time, set once the particles are drained, it finishes cleaning.
     */
    private boolean needsSpawn = false;
    private Random random = new Random();
    /**
     * lastBigBurstTime spaces the circle bursts more than 50 ms apart and lastSmallBurstTime
     * spaces the icon bursts more than 200 ms apart; starting at -1 lets the first check pass at
     * once.
     */
    private long lastBigBurstTime = -1,
            lastSmallBurstTime = -1;
    /**
     * Whether new particles are spawned; set by setKeepRunning(true) and cleared only by
     * setFinishListener.
     */
    private boolean running = false;
    private boolean keepRunning = false;
    private long cabDelay = 1000;
    /**
     * One-shot slot: setFinishListener ignores any new listener once a non-null one is stored.
     */
    private FinishListener finishListener = null;
    private boolean started = false;
    private boolean pendingStart = false;
    private Animation.AnimationListener animListener = null;
    private RandomPointRange[] bigBurstPaths = new RandomPointRange[1];
    private RandomPointRange[] smallBurstPaths = new RandomPointRange[3];
    private RandomPointRange bigBurstEnd = null,
            smallBurstEnd = null;
    /**
     * Paths are computed once, from the size at the first draw; later size changes do not move
     * them.
     */
    private boolean layoutReady = false;
    /**
     * 90 dp in pixels: the starting circle radius and the margin used for the circle start line.
     */
    private int centerX = 0;

    public RubbishCleanProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    public RubbishCleanProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Called from both dispatchDraw and setKeepRunning, so paints and centerX exist whichever of
     * them runs first.
     */
    private void initPaints() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39569, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (initialized) {
            return;
        }
        initialized = true;
        containerView = this;
        centerX = dpToPx(context, 90);
        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#44ffffff"));
        fillPaint.setAntiAlias(true);
        particlePaint = new Paint();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 90 dp at density 2.75
     * gives 247.5 + 0.5 = 248.
     */
    public static int dpToPx(Context context, int dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(dp)}, null, changeQuickRedirect, true, 39570, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    /**
     * Decodes only empty slots, so attaching again after a detach reloads what recycleBitmaps
     * cleared without decoding twice.
     */
    private void loadBitmaps() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < junkIcons.length; i++) {
            if (bitmaps[i] == null) {
                bitmaps[i] = BitmapFactory.decodeResource(context.getResources(), junkIcons[i]);
            }
        }
    }

    private void recycleBitmaps() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Particles are dropped first because icon particles hold references to the bitmaps about
        // to be recycled.
        particles.clear();
        for (int i = 0; i < bitmaps.length; i++) {
            if (bitmaps[i] != null) {
                if (!bitmaps[i].isRecycled()) {
                    bitmaps[i].recycle();
                }
                // Nulling the slot lets loadBitmaps decode a fresh bitmap on the next attach.
                bitmaps[i] = null;
            }
        }

    }

    private void startFinishing() {
        cleaning = true;
    }

    private void finishCleaning() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39573, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing the phase before notifying stops dispatchDraw from invalidating on its behalf.
        cleaning = false;
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 39574, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        initPaints();
        // needsSpawn drives a two-step handshake: the first time, set by setKeepRunning, it enters
        // the cleaning phase; the next time, set below once the stream is stopped and empty, it
        // calls the finish listener.
        if (needsSpawn) {
            needsSpawn = false;
            if (!cleaning) {
                startFinishing();
            } else {
                finishCleaning();
            }
        }
        if (pendingStart) {
            started = true;
            pendingStart = false;
            onPrepare();
        }
        // bitmaps[0] must already be decoded here, which onAttachedToWindow ensures; half its
        // width sets the icon spacing used by the paths.
        computePaths(centerX, bitmaps[0].getWidth() / 2, 0.4f);
        updateParticles();
        // One timestamp for all particles keeps every particle in the frame on the same clock.
        long currentTime = SystemClock.elapsedRealtime();
        for (Particle particle : particles) {
            particle.draw(canvas, currentTime);
        }
        // Particles are drawn before the children, so the children appear on top of them.
        super.dispatchDraw(canvas);
        // Invalidating from inside the draw keeps frames coming for as long as the stream runs.
        if (running) {
            invalidate();
        }
        if (cleaning) {
            // Once spawning has stopped and every particle is removed, the next frame finishes
            // cleaning. Example: after setFinishListener clears running, the last one-second
            // particles expire, updateParticles removes them, this sets needsSpawn, and the
            // following draw calls finishCleaning.
            if (particles.isEmpty() && !running) {
                needsSpawn = true;
            }
            invalidate();
        }
    }

    /**
     * Spawns bursts when running and enough time has passed, then removes particles that marked
     * themselves finished during the previous draw.
     */
    private void updateParticles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39575, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastBigBurstTime > 50 && running) {

            // A random number below 1 << 13 (8192) is used as a bitmask over bits 0 to 11, so each
            // of 12 possible circles appears with even odds, about 6 per burst. Example: a draw of
            // 5 (binary 101) sets bits 0 and 2 and spawns two circles.
            int maxBursts = 1 << 13;
            maxBursts = random.nextInt(maxBursts);
            for (int i = 0; i < 12; i++) {
                if (((1 << i) & maxBursts) != 0) {
                    // Circles start at a radius of centerX and shrink to 1% of it over 1000 ms,
                    // travelling from the wide line above the view to the point below its bottom
                    // center.
                    Particle particle = new Particle(smallBurstPaths, smallBurstEnd, null, centerX, 0.01f, 1000L);

                    particle.setPaint(fillPaint);
                    particles.add(particle);

                }
            }
            lastBigBurstTime = currentTime;
        }
        if (currentTime - lastSmallBurstTime > 200 && running) {
            // 每次生成粒子的个数
            int maxBursts = 8;
            // nextInt(8) gives 0 to 7 and only bits 0 and 1 are tested, so 0 to 2 icons spawn: 3
            // spawns two, 2 spawns one, 4 spawns none.
            maxBursts = random.nextInt(maxBursts);
            for (int i = 0; i < 2; i++) {
                if (((1 << i) & maxBursts) != 0) {
                    int index = getIndex();
                    Particle particle = null;
                    // Icons take the next image in rotation and shrink to 40% over 1000 ms.
                    particle = new Particle(bigBurstPaths, bigBurstEnd, bitmaps[index], bitmaps[index].getWidth() / 2, 0.4f, 1000);

                    particle.setPaint(particlePaint);

                    particles.add(particle);
                }
            }
            lastSmallBurstTime = currentTime;
        }

        // Removal goes through the iterator so the list can shrink while it is walked.
        Iterator<Particle> iter = particles.iterator();
        while (iter.hasNext()) {
            Particle particle = iter.next();
            if (particle.isFinished()) {
                iter.remove();
            }
        }
    }

    /**
     * Passing false only stores the flag and does not stop a running stream; only
     * setFinishListener does that. Passing true while already running does nothing; otherwise it
     * starts spawning and asks the next draw to enter the cleaning phase.
     */
    public void setKeepRunning(boolean keepRunning) {
        if (PatchProxy.proxy(new Object[]{new Byte(keepRunning ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39576, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        initPaints();
        this.keepRunning = keepRunning;
        if (!keepRunning) {
            return;
        }
        if (running) {
            return;
        }
        running = true;
        needsSpawn = true;
        invalidate();
    }

    public void setIsCabOpen(boolean draweredOpen) {
        cabDelay = draweredOpen ? 0 : 1000;
    }

    /**
     * Stops the stream and registers the end callback, but only the first non-null listener
     * counts. If the stream is not running the listener is called at once; otherwise running is
     * cleared, spawning stops, and dispatchDraw calls the listener after the remaining particles
     * expire. A null listener leaves the slot empty for a later call but still stops a running
     * stream.
     */
    public void setFinishListener(FinishListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 39577, new Class[]{FinishListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (finishListener != null) {
            return;
        }
        finishListener = listener;
        if (!running) {
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        running = false;
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39579, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        // Bitmaps are decoded here so the first draw, which reads bitmaps[0], finds them.
        loadBitmaps();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39580, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        recycleBitmaps();
    }

    public interface FinishListener {
        void onFinish();
    }

    /**
     * A straight segment that yields random points along it: x varies when the ends differ in x,
     * and y varies only when both ends share the same x.
     */
    public static class RandomPointRange {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Shared by every range and also read by Particle.pickPoints.
         */
        static Random random = new Random();
        private int startX, startY,
                endX, endY;

        public RandomPointRange(int startX, int startY, int endX, int endY) {
            this.startX = 0;
            this.startY = 0;
            this.endX = 0;
            this.endY = 0;
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }

        public Point nextPoint() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39520, new Class[0], Point.class);
            if (result.isSupported) {
                return (Point) result.result;
            }
            // Example: the range (0, -100) to (720, -100) with percent 0.25 gives x = 0 + 720 *
            // 0.25 = 180 and y = -100. In the horizontal case y is always startY, so endY is not
            // read.
            float percent = random.nextFloat();
            int x, y;
            if (startX == endX) {
                x = startX;
                y = (int) (startY + (endY - startY) * percent);
            } else {
                x = (int) (startX + (endX - startX) * percent);
                y = startY;
            }
            Point point = new Point();
            point.x = x;
            point.y = y;
            return point;

        }
    }

    private List<Particle> particles = new ArrayList<>();

    /**
     * Builds the start lines above the view and the end ranges at its bottom center from the
     * current size, only on the first call.
     */
    private void computePaths(int startWidth, int iconEndWidth, float scale) {
        if (PatchProxy.proxy(new Object[]{new Integer(startWidth), new Integer(iconEndWidth), new Float(scale)}, this, changeQuickRedirect, false, 39581, new Class[]{Integer.TYPE, Integer.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!layoutReady) {
            layoutReady = true;
            int width = getWidth();
            int height = getHeight();
            int padding = 0;

            int startX = padding;
            int startY = 0;

            // Icon paths are spaced by the full icon width, twice the half width passed in.
            int iconStartWidth = iconEndWidth * 2;
            int endY = (height + padding) * 2 / 3;
            int endX = width - padding;

            // Example with width 720, height 600, startWidth 180 and iconEndWidth 60:
            // iconStartWidth is 120, bridgeRange 48, yRange 360 and xRange 3.
            int bridgeRange = (int) (iconStartWidth * scale);
            int yRange = startWidth * 2;

            int xRange = (int) (yRange * 0.01f);

            int firstX, lastX;
            // Icon starts stay one icon width from the left edge and two from the right, so in the
            // example x runs from 120 to 480 on y = -120; a view too narrow for that uses its full
            // width instead.
            firstX = startX + iconStartWidth;
            lastX = endX - iconStartWidth * 2;
            if (firstX >= lastX) {
                firstX = startX;
                lastX = endX;
            }

            // 大图起点，在view上方
            bigBurstPaths[0] = new RandomPointRange(firstX,
                    startY - iconStartWidth, lastX, startY - iconStartWidth);


            // 小图起点，在view上方并向左右两侧延伸
            smallBurstPaths[0] = new RandomPointRange(startX
                    - startWidth, startY - startWidth, width
                    + startWidth, startY - startWidth);

            // 终点在view底部中间
            int centerLeft = endX / 2;
            // In the example circles start on y = -180 with x from -180 to 900, wider than the
            // view on both sides. With padding 0, centerRight equals centerLeft, so each end range
            // below falls back to the single x of endX / 2: firstX is centerLeft plus a
            // non-negative offset and lastX is centerLeft minus one, so firstX >= lastX holds.
            int centerRight = centerLeft + padding;
            int bottomY = height - padding;

            firstX = centerLeft + bridgeRange / 2;
            lastX = centerRight - bridgeRange;
            if (firstX >= lastX) {
                firstX = centerLeft;
                lastX = centerRight;
            }

            // Icons end bridgeRange below the bottom edge, in the example at (360, 648), so they
            // leave the view instead of stopping on it.
            int yStart = bottomY + bridgeRange;

            bigBurstEnd = new RandomPointRange(firstX, yStart,
                    lastX, yStart);

            firstX = centerLeft + xRange;
            lastX = centerRight - xRange;

            if (firstX >= lastX) {
                firstX = centerLeft;
                lastX = centerRight;
            }
            // Circles end xRange below the bottom edge, in the example at (360, 603).
            smallBurstEnd = new RandomPointRange(firstX, bottomY + xRange,
                    lastX, bottomY + xRange);
        }
    }

    /**
     * Returns the next icon index in rotation; e.g. with 5 bitmaps a counter of 7 gives 2. The
     * counter resets to 0 at Integer.MAX_VALUE so it never overflows to a negative value, which
     * would make the modulo index negative.
     */
    private int getIndex() {
        int index = bitmapIndex;
        index %= bitmaps.length;
        if (bitmapIndex == Integer.MAX_VALUE) {
            bitmapIndex = 0;
        } else {
            bitmapIndex++;
        }
        return index;
    }

    private void onPrepare() {
    }

    /**
     * One moving circle or icon that travels in a straight line from a random start on its path
     * range to a random point on its end range over duration milliseconds, shrinking from full
     * size to endScale.
     */
    public static class Particle {
        public static ChangeQuickRedirect changeQuickRedirect;
        private long startTime = -1;
        private int currentX, currentY,
                targetX, targetY;
        private int size;
        private Bitmap bitmap = null;
        private float endScale = 1.0f;
        private long duration = 1000;
        private boolean finished = false;
        private Paint paint = null;
        private RandomPointRange[] pathPoints = null;
        private RandomPointRange endRange = null;

        /**
         * The start time is taken here, so a particle's clock begins when it is spawned, not when
         * it is first drawn.
         */
        public Particle(RandomPointRange[] paths,
                        RandomPointRange endRange, Bitmap bitmap,
                        int size, float endScale, long duration) {
            this.startTime = -1;
            this.currentX = 0;
            this.currentY = 0;
            this.targetX = 0;
            this.targetY = 0;
            this.size = 0;
            this.bitmap = null;
            this.endScale = 1.0f;
            this.duration = 1000;
            this.finished = false;
            this.paint = null;
            this.pathPoints = null;
            this.endRange = null;
            this.pathPoints = paths;
            this.endRange = endRange;
            this.bitmap = bitmap;
            this.size = size;
            this.startTime = SystemClock.elapsedRealtime();
            this.duration = duration;
            this.endScale = endScale;
            pickPoints();
        }

        private void pickPoints() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39536, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            RandomPointRange.random.nextInt(pathPoints.length);
            // Only the first path range is read for the start point.
            Point p = pathPoints[0].nextPoint();
            currentX = p.x;
            currentY = p.y;
            p = endRange.nextPoint();
            targetX = p.x;
            targetY = p.y;
        }

        public boolean isFinished() {
            return finished;
        }

        void setPaint(Paint paint) {
            this.paint = paint;
        }

        /**
         * Position and scale are linear in elapsed time. The frame that reaches 100% marks the
         * particle finished but still draws it at the target; updateParticles removes it on the
         * next frame.
         */
        public void draw(Canvas canvas, long currentTime) {
            if (PatchProxy.proxy(new Object[]{canvas, new Long(currentTime)}, this, changeQuickRedirect, false, 39537, new Class[]{Canvas.class, Long.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (finished) {
                return;
            }
            long elapsed = currentTime - startTime;
            float percent = elapsed / (float) duration;
            if (percent >= 1) {
                finished = true;
                percent = 1;
            }
            int targetTransX = (int) (currentX + (targetX - currentX) * percent);
            int targetTransY = (int) (currentY + (targetY - currentY) * percent);
            // 从1逐渐缩放到endScale
            float scale = (1 - percent) * (1 - endScale) + endScale;
            canvas.save();
            // Icons are scaled about the translated point, so their top-left corner follows the
            // path, while circles are centered on it; save and restore keep these transforms from
            // carrying over to later particles or the children.
            canvas.translate(targetTransX, targetTransY);
            if (bitmap != null) {
                canvas.scale(scale, scale);
                canvas.drawBitmap(bitmap, 0, 0, paint);
            } else {
                canvas.drawCircle(0, 0, scale * size, paint);
            }
            canvas.restore();


        }
    }
}
