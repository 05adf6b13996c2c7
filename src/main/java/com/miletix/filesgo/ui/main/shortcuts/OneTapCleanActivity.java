/*
 * Places a clean animation over the tapped shortcut icon, runs a memory boost behind it, and then
 * hands off to OneTapBoostResultActivity. onCreate sets layoutPending, starts MemoryBooster and
 * positions CleanIconAnimationLayout in layoutIcon. 300 ms later it adds the layout to
 * windmillContainer and starts the animation. Booster callbacks pass through handleProcessResult
 * into dispatchState, and the animation's onFinished releases any outcome that was parked. Each
 * dispatch path ends in showResultAndFinish, which opens the result page with 0 or cleanedSize and
 * finishes; isFinishing guards drop results that come later.
 */
package com.miletix.filesgo.ui.main.shortcuts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import clean.BaseListener;
import clean.ShortcutEvents;

import com.zenlenix.utils.StatusBarUtils;
import com.miletix.filesgo.R;
import com.miletix.filesgo.taskmanager.LauncherUtils;
import com.miletix.filesgo.taskmanager.processclear.ProcessRunningInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Started from a shortcut. It plays the clean animation over the icon while MemoryBooster works,
 * then opens OneTapBoostResultActivity and finishes. Results that arrive while layoutPending is
 * true are held in state and resultReady, then dispatched from onFinished.
 */
public class OneTapCleanActivity extends ProcessBaseActivity implements CleanIconAnimationLayout.AnimationCallback, CleanIconToast.ToastListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private com.miletix.filesgo.ui.ui.MemoryBooster taskCleaner;
    /**
     * Screen rectangle of the launching icon; it stays empty when the intent carries none, which
     * makes layoutIcon center the animation instead.
     */
    private Rect sourceBounds = new Rect();
    private CleanIconAnimationLayout animationLayout = null;
    boolean translucentSupported = false;
    private StatusBarUtils statusBarHelper = null;
    /**
     * Amount handed to the result page for states 4 and 8. onBoostFinished sets it, and it is
     * reset to 0 when a parked result finds nothing to clean.
     */
    private long cleanedSize = 0;
    private long lastSize = 0;
    /**
     * True from onCreate until onFinished. While it is set, results are recorded instead of
     * shown.
     */
    private boolean layoutPending = false;
    /**
     * When true, onFinished dispatches the current state. onCreate seeds it with the inverse of
     * MemoryBooster.isRunning. If no boost was already running, the end of the animation alone
     * opens the result page with state 1 and an amount of 0, unless a callback has parked state 8
     * first.
     */
    private boolean resultReady = false;
    /**
     * onFinished passes this to dispatchState. 1 (set in onCreate) opens the result page with
     * 0, 8 opens it with cleanedSize, and -1 matches no case.
     */
    private int state = -1;
    private Context appContext = null;

    private ViewGroup windmillContainer = null;
    private ViewGroup resultContainer = null;
    private Rect animationBounds = new Rect();
    private BaseListener emptyCallback = new BaseListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38060, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.one_tap_clean_view);
        Intent intent = getIntent();
        Rect rect = readSourceBounds(intent);
        if (rect == null) {
            rect = new Rect();
        }
        sourceBounds.set(rect);

        animationLayout = new CleanIconAnimationLayout(this);

        // FLAG_TRANSLUCENT_STATUS and FLAG_TRANSLUCENT_NAVIGATION exist from API 19. This flag
        // gates applyTranslucentFlags and also tells layoutIcon whether the icon bounds need the
        // status bar shift.
        translucentSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        appContext = getApplicationContext();
        applyTranslucentFlags();
        statusBarHelper = new StatusBarUtils(getApplicationContext(), true, true);

        taskCleaner = new com.miletix.filesgo.ui.ui.MemoryBooster(getApplicationContext(), "tap", new com.miletix.filesgo.ui.ui.MemoryBooster.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onProcessesFound(List<ProcessRunningInfo> cleanedProcList) {
            }

            @Override
            public void onScanResult(long remainCount) {
                if (PatchProxy.proxy(new Object[]{new Long(remainCount)}, this, changeQuickRedirect, false, 38096, new Class[]{long.class}, Void.TYPE).isSupported) {
                    return;
                }

                // A scan that reports 0 counts as nothing to clean: passing a null list sends
                // handleProcessResult down its empty path.
                if(remainCount == 0) {
                    handleProcessResult(null, remainCount);
                } else {
                    dispatchState(4, remainCount);
                }
            }

            @Override
            public void onBoostFinished(long remainCount, int ret, List<ProcessRunningInfo> runningInfos) {
                if (PatchProxy.proxy(new Object[]{new Long(remainCount), new Integer(ret), runningInfos}, this, changeQuickRedirect, false, 38097, new Class[]{long.class, int.class, List.class}, Void.TYPE).isSupported) {
                    return;
                }
                // cleanedSize is set before handleProcessResult, so an immediate dispatch or a
                // parked state 8 shows this run's count.
                cleanedSize = remainCount;

                handleProcessResult(runningInfos, remainCount);
            }

            @Override
            public void onPackagesKilled(List<String> cleanedProcList) {
            }
        });
        // Set before start() so that any result MemoryBooster reports from here on is parked until
        // onFinished, instead of opening the result page over the animation.
        layoutPending = true;

        boolean isWorking = com.miletix.filesgo.ui.ui.MemoryBooster.isRunning(getApplicationContext());
        resultReady = !isWorking;

        taskCleaner.start(false);

        boolean success = layoutIcon();
        if (!success) {
            finish();
        }

        state = 1;

        animationLayout.setCallBack(this);
        // Posted on windmillContainer, which layoutIcon has already looked up. The callback is
        // registered first so that onFinished reaches this activity.
        windmillContainer.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38007, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // animationLayout carries the FrameLayout.LayoutParams from layoutIcon, whose
                // margins place it over the icon.
                windmillContainer.addView(animationLayout);
                animationLayout.startAnimation();
            }
        }, 300L);

        setupViews();
        ShortcutEvents.onOneTapCleanCreated(appContext);
    }

    private void handleProcessResult(List<ProcessRunningInfo> processes, long totalSize) {
        if (PatchProxy.proxy(new Object[]{processes, new Long(totalSize)}, this, changeQuickRedirect, false, 38061, new Class[]{List.class, long.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        // A null or empty list, or a total of 0 or below, counts as nothing to clean. For example,
        // a list of three processes with a total of 0 still takes this path.
        boolean noProc = (processes == null || processes.isEmpty() || totalSize <= 0);


        if (noProc) {
            // During the animation only the outcome is recorded; onFinished dispatches the
            // current state.
            if (layoutPending) {
                // State is left unchanged, so onFinished opens the result page with 0 either way:
                // state 1 passes 0, and a parked state 8 reads the cleanedSize just zeroed.
                resultReady = true;
                cleanedSize = 0;
            } else {
                dispatchState(2, 0);
            }
            return;
        }
        dispatchState(4, totalSize);
    }

    /**
     * States 1 and 2 open the result page with 0. States 4 and 8 open it with the amount read from
     * cleanedSize. Any other value, such as the initial -1, does nothing.
     */
    private void dispatchState(int newState, long extra) {
        if (PatchProxy.proxy(new Object[]{new Integer(newState), new Long(extra)}, this, changeQuickRedirect, false, 38062, new Class[]{int.class, long.class}, Void.TYPE).isSupported) {
            return;
        }
        // Once finish() has been called, later callbacks stop here, so this activity opens the
        // result page at most once.
        if (isFinishing()) {
            return;
        }
        switch (newState) {
            case 1:
            case 2: {
                showResultAndFinish(2, 0);
                break;
            }
            case 4: {
                // Parked as state 8 so onFinished shows cleanedSize.
                if (layoutPending) {
                    state = 8;
                    resultReady = true;
                } else {
                    showResultAndFinish(1, cleanedSize);
                }
                break;
            }
            case 8: {
                showResultAndFinish(1, cleanedSize);
                break;
            }
        }
    }


    private void showResultAndFinish(int result, long extras) {
        if (PatchProxy.proxy(new Object[]{new Integer(result), new Long(extras)}, this, changeQuickRedirect, false, 38063, new Class[]{int.class, long.class}, Void.TYPE).isSupported) {
            return;
        }
        if(isFinishing())
            return;
        OneTapBoostResultActivity.start(this, extras);
        finish();
    }

    private Rect readSourceBounds(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 38064, new Class[]{Intent.class}, Rect.class);
        if (result.isSupported) {
            return (Rect) result.result;
        }
        // getSourceBounds is the rectangle the launcher attached to the intent. It can be null,
        // and onCreate replaces null with an empty Rect.
        return intent == null ? null : intent.getSourceBounds();
    }

    private void applyTranslucentFlags() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38065, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (translucentSupported) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    private boolean layoutIcon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38066, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        hideStatusBar();
        // without a translucent status bar the bounds are relative to the content below it
        if (!translucentSupported) {
            sourceBounds.top -= statusBarHelper.getStatusBarHeight();
            sourceBounds.bottom -= statusBarHelper.getStatusBarHeight();
        }
        int srcWidth = sourceBounds.width();
        int srcHeight = sourceBounds.height();


        windmillContainer = (ViewGroup) findViewById(R.id.clean_view_windmill_container);
        resultContainer = (ViewGroup) findViewById(R.id.clean_view_result);

        // Measuring with UNSPECIFIED in both directions gives the layout's preferred size before
        // it is attached, and that size is then enlarged by 10%.
        animationLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int layoutWidth = animationLayout.getMeasuredWidth();
        int layoutHeight = animationLayout.getMeasuredHeight();
        // The compound assignment truncates back to int, so a measured 200 becomes 220.
        layoutWidth *= 1.1F;
        layoutHeight *= 1.1F;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(layoutWidth, layoutHeight);

        // Empty bounds center the layout: on a 1080x1920 display a 220x220 layout gets leftMargin
        // 430 and topMargin 850.
        if (sourceBounds.isEmpty()) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            lp.topMargin = screenHeight / 2 - layoutHeight / 2;
            lp.leftMargin = screenWidth / 2 - layoutWidth / 2;
        } else {
            // Centers horizontally on the icon and aligns the tops: with icon left 100, icon width
            // 144 and layout width 220, leftMargin is 100 - 38 = 62.
            lp.leftMargin = sourceBounds.left - (layoutWidth - srcWidth) / 2;
            lp.topMargin = sourceBounds.top;

            if(needsLauncherOffset()) {
                // Aligns the layout's bottom with the icon's bottom, then moves it down by the
                // status bar height. For example, icon height 144, layout height 220 and status
                // bar 72 add -76 + 72 = -4 to the top margin.
                lp.topMargin = lp.topMargin + (srcHeight - layoutHeight) + statusBarHelper.getStatusBarHeight();
            }
        }

        animationLayout.setLayoutParams(lp);
        return true;
    }

    // a specific device/launcher combination reports the icon bounds with an offset
    private boolean needsLauncherOffset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38067, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        boolean ret = false;
        String model = Build.MODEL;
        if(TextUtils.isEmpty(model)) {
            return ret;
        }

        if("Blade S6".equalsIgnoreCase(model)) {
            String launcher = LauncherUtils.getDefaultLauncher(this);
            if(!TextUtils.isEmpty(launcher) && "com.zte.lqsoft.launcher".equals(launcher)) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * Called by the animation when it ends. It records the layout's on-screen rectangle in
     * animationBounds and clears layoutPending so that later results open the page directly. Then
     * it replays a parked result with the saved state.
     */
    @Override
    public void onFinished(boolean after) {
        if (PatchProxy.proxy(new Object[]{new Byte(after ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38068, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int[] pos = new int[2];
        animationLayout.getLocationOnScreen(pos);
        int left = pos[0];
        int top = pos[1];
        int right = left + animationLayout.getWidth();
        int bottom = top + animationLayout.getHeight();

        animationBounds.set(left, top, right, bottom);
        layoutPending = false;
        if (resultReady) {
            dispatchState(state, cleanedSize);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38069, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Once the page is no longer visible it finishes, and the isFinishing guards then keep a
        // late booster result from opening a result page.
        finish();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38070, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onGadgetStart() {
    }

    @Override
    public void onGadgetEnd() {
    }

    @Override
    public void onWindmillEnd() {
    }

    @Override
    public void onToastShown() {
    }

    @Override
    public void onToastHidden() {
    }

    @Override
    public void onToastClicked() {
    }

    private void setupViews() {

    }
}
