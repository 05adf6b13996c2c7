// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which Maven Central does
// not serve. A small working pull-to-refresh layout: dragging the content down shows the header;
// released past the header height it refreshes (onRefresh) until finishRefreshing(). Dragging up
// shows the footer the same way and calls onLoadMore.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;
    private float headHeight;
    private float maxHeadHeight;
    private float bottomHeight;
    private float maxBottomHeight;
    private float downY;
    private float offset;
    private boolean refreshing;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        headHeight = 80 * density;
        maxHeadHeight = 120 * density;
        bottomHeight = 60 * density;
        maxBottomHeight = 120 * density;
    }

    public void setHeaderView(IHeaderView header) {
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, (int) maxHeadHeight, Gravity.TOP));
        header.getView().setTranslationY(-maxHeadHeight);
    }

    public void setBottomView(IBottomView bottom) {
        if (bottomView != null) {
            removeView(bottomView.getView());
        }
        bottomView = bottom;
        addView(bottom.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, (int) maxBottomHeight, Gravity.BOTTOM));
        bottom.getView().setTranslationY(maxBottomHeight);
    }

    /** Heights are in dp. */
    public void setMaxBottomHeight(float dp) {
        maxBottomHeight = dp * getResources().getDisplayMetrics().density;
    }

    public void setBottomHeight(float dp) {
        bottomHeight = dp * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(RefreshListenerAdapter l) {
        listener = l;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((headerView == null || child != headerView.getView()) && (bottomView == null || child != bottomView.getView())) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing) {
            View content = content();
            float dy = ev.getY() - downY;
            return (dy > 0 && content != null && !content.canScrollVertically(-1))
                    || (dy < 0 && content != null && !content.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing) {
                    moveTo(Math.max(-maxBottomHeight, Math.min(maxHeadHeight, (ev.getY() - downY) / 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void moveTo(float y) {
        offset = y;
        View content = content();
        if (content != null) {
            content.setTranslationY(y);
        }
        if (headerView != null && y >= 0) {
            headerView.getView().setTranslationY(y - maxHeadHeight);
            headerView.onPullingDown(y / headHeight, maxHeadHeight, headHeight);
        }
        if (bottomView != null && y <= 0) {
            bottomView.getView().setTranslationY(maxBottomHeight + y);
            bottomView.onPullingUp(-y / bottomHeight, maxBottomHeight, bottomHeight);
        }
    }

    private void release() {
        if (refreshing) {
            return;
        }
        if (offset >= headHeight && headerView != null) {
            refreshing = true;
            moveTo(headHeight);
            headerView.startAnim(maxHeadHeight, headHeight);
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else if (-offset >= bottomHeight && bottomView != null) {
            bottomView.startAnim(maxBottomHeight, bottomHeight);
            if (listener != null) {
                listener.onLoadMore(this);
            }
            bottomView.onFinish();
            reset();
        } else {
            if (headerView != null && offset > 0) {
                headerView.onPullReleasing(offset / headHeight, maxHeadHeight, headHeight);
            }
            if (bottomView != null && offset < 0) {
                bottomView.onPullReleasing(-offset / bottomHeight, maxBottomHeight, bottomHeight);
            }
            reset();
        }
    }

    private void reset() {
        moveTo(0);
        if (headerView != null) {
            headerView.reset();
        }
        if (bottomView != null) {
            bottomView.reset();
        }
    }

    /** Ends a refresh: the header finishes, then the content goes back. */
    public void finishRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (headerView == null) {
            reset();
        } else {
            headerView.onFinish(new OnAnimEndListener() {
                @Override
                public void onAnimEnd() {
                    reset();
                }
            });
        }
        if (listener != null) {
            listener.onFinishRefresh();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
