/*
 * Item animations for a RecyclerView, built on BaseItemAnimator. A removed row slides left and
 * fades out. An added row starts a little above its place and fully transparent, then moves down
 * and fades in. Durations, delays and the interpolator come from the base class, so the row's own
 * timing settings still apply.
 */
package clean;

import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SwipeItemAnimator extends BaseItemAnimator {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 20079,
                new Class[]{RecyclerView.ViewHolder.class}, void.class).isSupported) {
            return;
        }
        // The slide is a quarter of the root view's width, so on a 1080 px wide root the row moves
        // to -270 px while its alpha goes to 0. The remove listener lets the base animator learn
        // when the animation ends.
        ViewPropertyHelper.animate(holder.itemView)
                .translationX(-holder.itemView.getRootView().getWidth() * 0.25f)
                .alpha(0.0f)
                .setDuration(getRemoveDuration())
                .setInterpolator(getInterpolator())
                .setListener(new BaseItemAnimator.DefaultRemoveAnimatorListener(holder))
                .setStartDelay(getRemoveDelay(holder))
                .start();
    }

    @Override
    public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 20080,
                new Class[]{RecyclerView.ViewHolder.class}, void.class).isSupported) {
            return;
        }
        // Sets the start state for animateAddImpl, which the base animator runs after this. For a
        // 200 px tall row the start is -50 px, a quarter of the row's own height, rather than the
        // root width used for removal.
        ViewPropertyHelper.setTranslationY(holder.itemView, -holder.itemView.getHeight() * 0.25f);
        ViewPropertyHelper.setAlpha(holder.itemView, 0.0f);
    }

    @Override
    public void animateAddImpl(RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 20081,
                new Class[]{RecyclerView.ViewHolder.class}, void.class).isSupported) {
            return;
        }
        // Undoes the offset and transparency set in preAnimateAddImpl. Without that step the row
        // would not move or fade.
        ViewPropertyHelper.animate(holder.itemView)
                .translationY(0.0f)
                .alpha(1.0f)
                .setDuration(getAddDuration())
                .setInterpolator(getInterpolator())
                .setListener(new BaseItemAnimator.DefaultAddAnimatorListener(holder))
                .setStartDelay(getAddDelay(holder))
                .start();
    }
}
