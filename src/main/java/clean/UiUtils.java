package clean;

import android.view.View;
import android.view.ViewTreeObserver;

public class UiUtils {

    /**
     * Calls the listener on the next global layout only.
     */
    public static void addOnGlobalLayoutListener(final View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onGlobalLayout();
            }
        });
    }

    /**
     * The point at the given angle (degrees, clockwise from 3 o'clock on screen) on a circle.
     */
    public static double[] pointOnCircle(double cx, double cy, double radius, double degrees) {
        double rad = Math.toRadians(degrees);
        return new double[]{cx + radius * Math.cos(rad), cy + radius * Math.sin(rad)};
    }
}
