/*
 * Footer view for a refresh layout that shows a day count. initView inflates layout_home_bottom
 * into this view and posts a task. That task passes
 * DayUtils.toDayCount(AppRunningInfo.getRunningTime()) into the home_item_app_running_day string.
 * The pull and animation callbacks are empty, so the footer does not react to pulling.
 */
package com.zenlenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import clean.AppRunningInfo;

import com.zenlenix.utils.DayUtils;
import com.miletix.filesgo.baselib.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BottomView extends RelativeLayout implements com.lcodecore.tkrefreshlayout.IBottomView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout rootLayout;
    private TextView dayText;
    /**
     * Kept so that the posted task can resolve the string resource later.
     */
    private Context context;

    public BottomView(Context context) {
        super(context);
        initView(context);
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32997, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        View rootView = View.inflate(context, R.layout.layout_home_bottom, this);
        rootLayout = rootView.findViewById(R.id.rl_home_bottom);
        dayText = rootView.findViewById(R.id.tv_app_day);
        // Checked because the inflated layout may lack tv_app_day, and then no text is set.
        if (dayText != null) {
            // Deferred through post, so the text is filled in on a later pass of the main thread
            // rather than during construction.
            dayText.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32271, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Appending "" turns the count into a String before it is used as the format
                    // argument.
                    dayText.setText(BottomView.this.context.getString(R.string.home_item_app_running_day, DayUtils.toDayCount(AppRunningInfo.getRunningTime()) + ""));
                }
            });
        }
    }

    @Override
    public View getView() {
        // The footer hands itself to the refresh layout as the view to display.
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxHeadHeight, float headHeight) {

    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {

    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {

    }

    @Override
    public void onFinish() {

    }
}
