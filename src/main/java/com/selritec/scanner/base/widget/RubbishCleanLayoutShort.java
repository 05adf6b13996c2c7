/*
 * Shows a junk-clean screen: it inflates a title bar, a particle progress view and result texts,
 * then counts the junk size up on the result title while the progress view streams particles.
 * Callers set the junk size and a callback, then call startCounting. The count animator runs for
 * shortDuration and on end hands progressListener to the progress view, which stops spawning and
 * reports back once its particles are gone, ending in callback.onCleanFinished. cancelCounting
 * cuts that chain and reports through the animator's cancel path instead. Most methods first ask
 * PatchProxy whether a patch replaces them and return early if so.
 */
package com.selritec.scanner.base.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import clean.PropUtils;

import com.zenlenix.utils.SizeFormatter;
import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RubbishCleanLayoutShort extends FrameLayout {
    /**
     * Patch redirect read by the PatchProxy checks at the top of most methods; when a patch
     * reports a call as supported, the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private RubbishCleanProgressView progressView;
    private ImageView binView;
    private long fullDuration = 1000;
    private long shortDuration = 500;
    private long resultDelay = 500;
    private View cleanContentView = null;
    private View textLayoutView = null;
    private TextView resultTitleView = null;
    private TextView resultContentView = null;
    private long fadeDuration = 300;
    /**
     * Receives back clicks and the end of cleaning; every use checks it for null, so leaving it
     * unset just drops those events.
     */
    private RubbishCleanLayout.Callback callback;
    private float startX = -1;
    private float startY = -1;
    private boolean finishAutomatically = false;
    private boolean finishAutomaticallyFlag = true;
    private ValueAnimator countAnimator;
    private ValueAnimator.AnimatorUpdateListener countUpdateListener;
    /**
     * Bytes shown in the count-up; read only when startCounting builds its animator.
     */
    private long junkSize;
    private TextView titleView;
    private ImageView backButton;
    /**
     * Single shared listener given to the progress view when the count ends; the progress view
     * calls it after it has stopped and drained its particles, and it forwards that to
     * callback.onCleanFinished.
     */
    private RubbishCleanProgressView.FinishListener progressListener = new RubbishCleanProgressView.FinishListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onFinish() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39518, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if(callback != null){
                callback.onCleanFinished();
            }
        }
    };

    public void setCallback(RubbishCleanLayout.Callback callback) {
        this.callback = callback;
    }

    /**
     * Runs from every constructor: inflates the layout into this view, picks the count duration,
     * binds child views and tints the texts white. The lookups below depend on the inflate having
     * attached the children first.
     */
    private void init(final Context context) {

        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 39559, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        View.inflate(context, R.layout.activity_rubbish_cleaning2, this) ;

        // 由配置文件控制清理动画时长
        int timeMode = PropUtils.getInt(context, "common_result_priority.prop", "result_anim_time_islong", 1);
        // A prop value of 1 gives an 800 ms count and any other value 500 ms; countAnimator later
        // uses this duration.
        if (timeMode == 1) {
            shortDuration = 800;
        } else {
            shortDuration = 500;
        }

        titleView = (TextView) findViewById(com.lib.notification.R.id.tv_title);
        titleView.setText(R.string.junk_files);
        titleView.setTextColor(getResources().getColor(com.kot.applock.R.color.white));

        progressView = (RubbishCleanProgressView) findViewById(R.id.progress);
        binView = (ImageView) findViewById(R.id.bin);
        textLayoutView = findViewById(R.id.layout_rubbish_text_ll);
        resultTitleView = (TextView) findViewById(R.id.layout_rubbish_text_title);
        resultContentView = (TextView) findViewById(R.id.layout_rubbish_text_content);

        resultTitleView.setTextColor(getResources().getColor(com.kot.applock.R.color.white));
        resultContentView.setTextColor(getResources().getColor(com.kot.applock.R.color.white));

        cleanContentView = findViewById(R.id.layout_rubbish_clean_content);

        backButton = (ImageView) findViewById(com.lightning.clean.R.id.iv_back);
        backButton.setImageResource(R.drawable.icon_title_white_back);

        // The back arrow only forwards to the callback; with no callback set the click does
        // nothing.
        backButton.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39511, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (callback != null) {
                    callback.onBackClicked();
                }
            }
        });

    }

    public void setFinishCleaningAnimAutomatically(boolean finish) {
        finishAutomaticallyFlag = finish;
    }

    /**
     * Starts the particle stream and a count-up on the result title. The animator and its update
     * listener are built only on the first call, so the size split captured then is reused on
     * later calls; call setJunkSize before the first startCounting.
     */
    public void startCounting() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39562, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        progressView.setKeepRunning(true);
        // Element 0 is parsed as the animated target and element 1 is appended to every frame's
        // text, so element 0 must be numeric or Float.valueOf throws NumberFormatException.
        final String[] texts = SizeFormatter.splitSize(junkSize);

        if (countAnimator == null) {
            countUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 39532, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (resultTitleView != null) {
                        // Each frame shows the current Float from 0 up to the parsed size,
                        // formatted, followed by the unit captured from splitSize.
                        Float scannedSize = (Float) animation.getAnimatedValue();
                        resultTitleView.setText(SizeFormatter.formatNumber(scannedSize.floatValue()) + texts[1]);
                    }
                }
            };
            countAnimator = ValueAnimator.ofFloat(0F, Float.valueOf(texts[0]));
            countAnimator.addUpdateListener(countUpdateListener);
            // The count lasts the configured duration, whatever the size.
            countAnimator.setDuration(shortDuration);
            countAnimator.addListener(new Animator.AnimatorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 39514, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Handing over the listener is what stops the progress view: if it is still
                    // running it stops spawning and calls progressListener after its particles
                    // drain; if not, it calls the listener at once. The view keeps only its first
                    // listener, so this hand-over is ignored after cancelCounting.
                    progressView.setFinishListener(progressListener);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 39515, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A cancelled count reports the end directly instead of through the progress
                    // view, whose listener slot cancelCounting has already filled.
                    if (callback != null) {
                        callback.onCleanFinished();
                    }

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }

        countAnimator.start();
    }

    /**
     * Stops the count early. Order matters: the no-op listener goes in first so that the
     * onAnimationEnd which ValueAnimator fires after onAnimationCancel cannot install
     * progressListener, leaving onAnimationCancel as the only path to onCleanFinished.
     */
    public void cancelCounting() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39563, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Filling the progress view's one-shot listener slot also stops its spawning if it is
        // running, or fires this empty listener at once if it is not.
        progressView.setFinishListener(new RubbishCleanProgressView.FinishListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFinish() {
            }
        });
        // Only a running animator is cancelled; if the count has already ended, no cancel callback
        // fires and onCleanFinished still comes through progressListener, which was installed
        // first.
        if (countAnimator != null && countAnimator.isRunning()) {
            countAnimator.cancel();
        }
    }

    private ValueAnimator resetAnimator = null;


    /**
     * All constructors defer to init, so a view built from code or inflated from XML is set up the
     * same way.
     */
    public RubbishCleanLayoutShort(Context context) {
        super(context);
        init(context);
    }

    public RubbishCleanLayoutShort(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RubbishCleanLayoutShort(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 设置结果页主内容
     */
    public void setResultTitle(String resultTitleStr) {
        if (PatchProxy.proxy(new Object[]{resultTitleStr}, this, changeQuickRedirect, false, 39565, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // While the count-up runs, each frame rewrites this text, so a title set before the count
        // ends is replaced.
        if (resultTitleView != null) {
            resultTitleView.setText(resultTitleStr);
        }
    }

    public void setJunkSize(long junkSize) {
        this.junkSize = junkSize;
    }

    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 39566, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(title);
    }

    /**
     * 设置结果页次内容
     */
    public void setResultSummary(CharSequence resultSummary) {
        if (PatchProxy.proxy(new Object[]{resultSummary}, this, changeQuickRedirect, false, 39567, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        // TextUtils.isEmpty treats null as empty, so a null or zero-length summary hides the line
        // with GONE, freeing its space, instead of showing blank text.
        if (!TextUtils.isEmpty(resultSummary)) {
            resultContentView.setVisibility(VISIBLE);
            resultContentView.setText(resultSummary);
        } else {
            resultContentView.setVisibility(GONE);
        }
    }

    /**
     * 设置结果页主内容是否可见
     */
    public void setResultTitleVisible(boolean visible) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array.
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39568, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (resultTitleView != null) {
            resultTitleView.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
