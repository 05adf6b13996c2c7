package com.miletix.filesgo.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miletix.filesgo.R;
import com.zenlenix.utils.ActivityUtils;

/**
 * The idle guide: when the home screen has not been touched for a while, a bubble near the bottom
 * tells the user to tap clean. A touch resets the idle time; a tap on the bubble closes it.
 */
public final class GuideManager {
    static final long IDLE_TIME = 8000;
    private static final GuideManager INSTANCE = new GuideManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastTouchTime;
    private View bubble;
    private Runnable pending;

    public static GuideManager getInstance() {
        return INSTANCE;
    }

    public void setLastTouchTime(long time) {
        lastTouchTime = time;
    }

    /** Shows the bubble on the activity once it has been idle long enough. */
    public void show(final Activity activity) {
        dismiss();
        pending = new Runnable() {
            @Override
            public void run() {
                long idle = System.currentTimeMillis() - lastTouchTime;
                if (idle < IDLE_TIME) {
                    handler.postDelayed(this, IDLE_TIME - idle);
                } else if (ActivityUtils.isActive(activity)) {
                    attach(activity);
                }
            }
        };
        handler.postDelayed(pending, IDLE_TIME);
    }

    private void attach(Activity activity) {
        TextView view = new TextView(activity);
        view.setText(R.string.guide_tap_clean);
        view.setTextColor(activity.getResources().getColor(R.color.white));
        view.setBackgroundColor(activity.getResources().getColor(R.color.color_main));
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = pad * 6;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
        bubble = view;
    }

    public void dismiss() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
        if (bubble != null && bubble.getParent() instanceof ViewGroup) {
            ((ViewGroup) bubble.getParent()).removeView(bubble);
        }
        bubble = null;
    }
}
