/*
 * Draws an animated Wi-Fi scanning display: two counter-rotating ring views, a fixed signal icon
 * in the center and four type icons that keep fading in and out at changing spots around the
 * rings. The view's width and height are only known after layout, so a global-layout callback
 * builds every child from the smaller of the two and then calls startScan. startScan and stopScan
 * drive the ring rotations and dot fades through the shared scanning flag. Each fade cycle asks
 * the view for the next orbit size and angle, so the four dots share one position sequence.
 * Detaching from the window stops all animation.
 */
package com.miletix.filesgo.ui.main.shortcuts.wifi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import clean.UiUtils;

import com.zenlenix.utils.AnimatorUtils;
import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WifiScanningView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Smaller of the view's measured width and height, set in the layout callback; every child
     * size is a fraction of it.
     */
    private int diameter;
    private ScanRing outerRing;
    private ScanRing innerRing;
    private int outerSize;
    private int innerSize;
    /**
     * The four orbit dots in creation order; startScan and stopScan walk this list.
     */
    private List<ScanDot> dots = new ArrayList<>();
    /**
     * True between startScan and stopScan; a dot restarts its fade after each cycle only while
     * this is set.
     */
    private boolean scanning;
    private Interpolator rotationInterpolator = new LinearInterpolator();
    private Random random = new Random();

    public WifiScanningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WifiScanningView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 37993, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Child sizes depend on getWidth and getHeight, which are still zero while the constructor
        // runs, so all children are built once layout has measured the view.
        UiUtils.addOnGlobalLayoutListener(this, new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37833, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                int width = getWidth();
                int height = getHeight();
                diameter = Math.min(width, height);
                outerRing = new ScanRing(getContext());

                // With a 1000 px diameter the outer ring is 800 px, the inner ring 500 px and the
                // center icon 200 px with 50 px padding on each side.
                outerSize = diameter * 8 / 10;
                LayoutParams layoutParams = new LayoutParams(outerSize, outerSize);
                layoutParams.gravity = Gravity.CENTER;
                outerRing.setLayoutParams(layoutParams);
                addView(outerRing);

                // 内圈水平镜像，并与外圈反向旋转
                innerRing = new ScanRing(getContext());
                innerSize = diameter * 5 / 10;
                layoutParams = new LayoutParams(innerSize, innerSize);
                layoutParams.gravity = Gravity.CENTER;
                innerRing.setLayoutParams(layoutParams);
                innerRing.setScaleX(-1);
                addView(innerRing);

                ImageView center = new ImageView(getContext());
                int centerSize = diameter * 2 / 10;
                layoutParams = new LayoutParams(centerSize, centerSize);
                layoutParams.gravity = Gravity.CENTER;
                center.setLayoutParams(layoutParams);
                center.setBackgroundResource(R.drawable.shape_wifi_scan_signal_bg);
                center.setImageResource(R.drawable.icon_wifi_signal);
                int padding = centerSize / 4;
                center.setPadding(padding, padding, padding, padding);
                addView(center);

                // Each dot is created here, after diameter is set, because the ScanDot constructor
                // sizes itself from diameter.
                for (int i = 0; i < 4; i ++) { //一共多少个点
                    ScanDot dot = new ScanDot(getContext());
                    dot.setImageResource(R.drawable.default_apk_icon);
                    addView(dot);
                    dots.add(dot);
                    switch (i){
                        case 0:
                            dot.setImageResource(R.drawable.icon_wifi_scan_type_arp);
                            break;
                        case 1:
                            dot.setImageResource(R.drawable.icon_wifi_scan_type_ssl);
                            break;
                        case 2:
                            dot.setImageResource(R.drawable.icon_wifi_scan_type_dns);
                            break;
                        case 3:
                            dot.setImageResource(R.drawable.icon_wifi_scan_type_privacy);
                            break;
                        default:
                            break;
                    }
                }

                // Starting here makes the animation begin as soon as the children exist, with no
                // separate call from the caller.
                startScan();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Cancels the ring and dot animators so nothing keeps running or restarting once the view
        // has left the window.
        stopScan();
    }

    /**
     * Reads outerRing and innerRing, which exist only after the layout callback has run. The rings
     * turn in opposite directions at one turn per 2500 ms, and each dot starts its own fade loop.
     */
    public void startScan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        scanning = true;
        outerRing.startRotation(2500, 1);
        innerRing.startRotation(2500, -1);
        for (ScanDot dot : dots) {
            dot.startFade();
        }
    }

    public void stopScan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37996, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared before the dot animators are cancelled, because cancelling an animator also
        // fires onAnimationEnd, and with the flag still set the dot would start another fade.
        scanning = false;
        if (outerRing != null) {
            outerRing.stopRotation();
        }
        if (innerRing != null) {
            innerRing.stopRotation();
        }
        for (ScanDot dot : dots) {
            dot.cancelAnimation();
        }
    }


    /**
     * Initialised while outerSize is still 0, so this starts at 0. The first getCircleSize call
     * after layout therefore yields outerSize, and later calls alternate between the two ring
     * sizes.
     */
    private int circleSize = outerSize; //当前点所在轨道的大小 在外层和内层中间切换
    /**
     * Flips between outer and inner ring size on each call, e.g. with sizes 800 and 500 it returns
     * 800, 500, 800, 500. It is shared by all dots, so successive fades land on alternating
     * orbits.
     */
    private int getCircleSize() {
        if(circleSize == outerSize){
            circleSize = innerSize;
        }else{
            circleSize = outerSize;
        }
        return circleSize;
    }


    private double angle;

    /**
     * 下一个点所在的角度
     */
    private double getAngle() {
        // Steps the shared angle by 100 degrees and wraps it at 360, giving 100, 200, 300, 40, 140
        // and so on, so consecutive dots rarely share a spot.
        angle = angle + 100;
        angle = angle % 360;
        return angle;
    }

    /**
     * 背景旋转盘面
     */
    public class ScanRing extends View {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ObjectAnimator animator;

        public ScanRing(Context context) {
            super(context);
            setBackgroundResource(R.drawable.img_wifi_scan_rotation_circle_bg);
        }

        /**
         * @param direction 1是顺时针，-1是逆时针
         */
        public void startRotation(long time, int direction) {
            if (PatchProxy.proxy(new Object[]{new Long(time), new Integer(direction)}, this, changeQuickRedirect, false, 37924, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The animator is built only on the first call, so time and direction from later calls
            // are ignored and the existing animator is restarted instead.
            if (animator == null) {
                // Rotates from 0 to 360 or to -360 degrees by direction, repeating endlessly at
                // constant speed with the shared linear interpolator, so each turn ends where the
                // next one begins.
                animator = AnimatorUtils.ofFloat(this, "rotation", new float[]{0, 360 * direction}).setDuration(time);
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setRepeatMode(ObjectAnimator.RESTART);
                animator.setInterpolator(rotationInterpolator);
            }
            animator.start();
        }
        public void stopRotation() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37925, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    /**
     * 轨道上的图标点
     */
    public class ScanDot extends ImageView {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ObjectAnimator animator;

        public ScanDot(Context context) {
            super(context);
            setBackgroundResource(R.drawable.icon_wifi_small_icon_bg);
            // Dot size is one sixth of the diameter, e.g. 166 px for 1000 (integer division), with
            // one fifth of that as padding.
            int size = diameter * 2 / 12;
            LayoutParams layoutParams = new LayoutParams(size, size);
            layoutParams.gravity = Gravity.CENTER;
            setLayoutParams(layoutParams);
            int padding = size / 5;
            setPadding(padding, padding, padding, padding);
        }
        public void startFade() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37844, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Each call takes the next orbit size and angle from the enclosing view, so the dot
            // appears somewhere new on every cycle.
            int circleSize = getCircleSize(); //是外面尺寸还是内部尺寸
            double angle = getAngle(); //计算点相对中心的位置
            double[] point = UiUtils.pointOnCircle(0, 0, circleSize / 2, angle);

            // The layout centers the dot, so translating it by the point computed around origin
            // (0, 0) with half the orbit size as radius places it on that ring.
            setTranslationX((float) point[0]);
            setTranslationY((float) point[1]); //到相对中心点的位置
            setAlpha(0);
            if (animator == null) {
                // One cycle fades from invisible to fully visible and back over 2000 ms. The end
                // listener chains the next cycle instead of relying on a repeat count, which lets
                // each cycle take a new position and delay.
                animator = AnimatorUtils.ofFloat(this, "alpha", new float[]{0, 1, 0}).setDuration(2000);
                animator.addListener(new AnimatorListenerAdapter() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 37979, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // onAnimationEnd also runs after cancel, so this flag is what stops the
                        // chain once stopScan has run.
                        if (scanning) {
                            startFade();
                        }
                    }
                });
            }
            // Random start delay of 500 to 2499 ms (nextInt(2000) returns 0 to 1999), so the four
            // dots fall out of step.
            animator.setStartDelay(random.nextInt(2000) + 500);
            animator.start();
        }
        public void cancelAnimation() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37845, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (animator != null) {
                animator.cancel();
            }
        }
    }

}
