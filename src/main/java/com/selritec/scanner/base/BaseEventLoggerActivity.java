package com.selritec.scanner.base;

import android.os.Bundle;
import android.os.SystemClock;

import com.zenlenix.ui.activity.BaseActivity;

import clean.StatsReporter;

/**
 * A screen that reports its page view and the time it was shown, and slides in and out with the
 * default animation unless it runs its own.
 */
public abstract class BaseEventLoggerActivity extends BaseActivity {
    private long shownAt;

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public String getFunctionName() {
        return null;
    }

    public boolean shouldLogEvent() {
        return false;
    }

    public boolean isUseAnim() {
        return true;
    }

    public boolean useDefaultEnterAnimation() {
        return isUseAnim();
    }

    public boolean useDefaultExitAnimation() {
        return isUseAnim();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useDefaultEnterAnimation()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        shownAt = SystemClock.elapsedRealtime();
        if (shouldLogEvent()) {
            StatsReporter.logPageView(getPageName(), "Activity", getFunctionName());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (shouldLogEvent()) {
            StatsReporter.reportDuration(getPageName(), "Activity", getFunctionName(), SystemClock.elapsedRealtime() - shownAt);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (useDefaultExitAnimation()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
