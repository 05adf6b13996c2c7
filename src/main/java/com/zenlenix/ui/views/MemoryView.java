/*
 * Header view for a pull-to-refresh layout that shows one line of text on a settable background
 * and forwards pull events to one listener. initView inflates mm_refresh and keeps the text and
 * root views, which setMemoryText and setMemoryBG then update. Pulling down calls onPullDown,
 * startAnim calls onPullUp, and onFinish ends the layout's animation and then calls onRefresh.
 * Only one listener is held, and setOnPullListener replaces any earlier one.
 */
package com.zenlenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miletix.filesgo.baselib.R;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MemoryView extends RelativeLayout implements com.lcodecore.tkrefreshlayout.IHeaderView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView memoryText;
    /**
     * May be null. onPullingDown and startAnim check it, but onFinish calls it without a check, so
     * a listener must be set before any refresh finishes.
     */
    private OnPullListener pullListener;
    private RelativeLayout rootLayout;

    public MemoryView(Context context) {
        super(context);
        initView(context);
    }

    public MemoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32009, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        View rootView = View.inflate(context, R.layout.mm_refresh, this);
        memoryText = rootView.findViewById(R.id.memory_text);
        rootLayout = rootView.findViewById(R.id.mm_root);
    }

    /**
     * Takes a colour int, not a resource id, because it goes straight to setBackgroundColor.
     */
    public void setMemoryBG(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 32010, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        rootLayout.setBackgroundColor(color);
    }

    public void setMemoryText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 32011, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        memoryText.setText(text);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // Fires on every pull-down step, and fraction and the heights are not passed on to the
        // listener.
        if (PatchProxy.proxy(new Object[]{new Float(fraction), new Float(maxHeadHeight), new Float(headHeight)}, this, changeQuickRedirect, false, 32012, new Class[]{Float.TYPE, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (pullListener != null) {
            pullListener.onPullDown();
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        if (PatchProxy.proxy(new Object[]{new Float(maxHeadHeight), new Float(headHeight)}, this, changeQuickRedirect, false, 32013, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The start of the animation is reported to the listener as onPullUp.
        if (pullListener != null) {
            pullListener.onPullUp();
        }
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {

    }

    @Override
    public void reset() {

    }

    @Override
    public void onFinish(OnAnimEndListener tkRefreshLayout) {
        if (PatchProxy.proxy(new Object[]{tkRefreshLayout}, this, changeQuickRedirect, false, 32014, new Class[]{OnAnimEndListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The layout is told its animation ended before the listener's onRefresh runs.
        tkRefreshLayout.onAnimEnd();
        pullListener.onRefresh();
    }

    /**
     * There is a single slot, so a new listener replaces the old one.
     */
    public void setOnPullListener(OnPullListener listener) {
        this.pullListener = listener;
    }

    /**
     * onPullDown comes once per drag step, onPullUp when startAnim runs, and onRefresh when
     * onFinish runs.
     */
    public interface OnPullListener {
        void onRefresh();

        void onPullDown();

        void onPullUp();
    }
}
