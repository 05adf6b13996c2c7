package clean;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.core.view.ViewCompat;

/**
 * View property shortcuts used by the result pages and the list item animator.
 */
public class ViewPropertyHelper {

    public static void setTransitionName(View view, String name) {
        ViewCompat.setTransitionName(view, name);
    }

    public static ViewPropertyAnimator animate(View view) {
        return view.animate();
    }

    public static void setTranslationY(View view, float value) {
        view.setTranslationY(value);
    }

    public static void setAlpha(View view, float value) {
        view.setAlpha(value);
    }
}
