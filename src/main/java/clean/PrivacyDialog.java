/*
 * A full-screen consent dialog. Its policy text carries two clickable spans, and each opens an
 * address read from a system property with a built-in default. The agree and disagree buttons only
 * forward to the PolicyListener set through setListener; the dialog never dismisses itself on
 * them, and it consumes the back key. After a caller invokes startLoading, the policy views hide
 * and a 3900 ms progress animation drives both the percentage text and the LoadingDrawable behind
 * it. Meanwhile showNextMessage chains itself to slide four status messages through descText, with
 * the shared messageIndex tracking which one is up. onDetachedFromWindow cancels the progress
 * animation.
 */
package clean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlenix.utils.DensityUtils;
import com.zenlenix.utils.StatusBarUtils;
import com.miletix.filesgo.ui.main.QuickRocketView;
import com.miletix.filesgo.ui.setting.SettingActivity;
import com.kot.applock.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用户确认隐私协议的弹窗
 * <p>
 * 调用 {@link #show()} 时记录一次“隐私弹窗显示”的埋点统计。
 */

public class PrivacyDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for the link spans, which open pages through SettingActivity.openUrl, and for the dp
     * conversion of the disagree button's bottom margin.
     */
    private final Context context;
    private final QuickRocketView rocketView;
    private final TextView progressText;
    private final LoadingDrawable progressDrawable;
    private final TextView descText;
    private final TextView disagreeButton;
    private final TextView agreeButton;
    private final TextView policyText;

    /**
     * Shown in order by showNextMessage. The array length decides how many rounds run and which
     * message stays on screen at the end.
     */
    private static final String[] messages = {"清理引擎已就绪", "杀毒引擎已就绪", "省电降温已就绪", "加速引擎已就绪"};
    /**
     * Created by startLoading and null until then, which is why onDetachedFromWindow checks it.
     */
    private ValueAnimator progressAnimator;
    /**
     * Index into messages for the round in progress. It starts at 0 and only ever increases, in
     * the end listener built by showNextMessage.
     */
    private int messageIndex;
    public static ChangeQuickRedirect changeQuickRedirect;

    public PrivacyDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(com.miletix.filesgo.R.layout.layout_policy_third_dialog);
        this.context = context;
        // A transparent window background, so only the layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // From API 19 on, translucent status and navigation bars let the content run behind them.
        if (Build.VERSION.SDK_INT < 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        getWindow().setLayout(-1, -1);
        rocketView = findViewById(com.miletix.filesgo.R.id.policy_rocket);
        progressText = findViewById(com.miletix.filesgo.R.id.tv_loading_progress);
        // The drawable becomes the progress text's background, so the percentage is drawn over the
        // filling bar.
        progressDrawable = new LoadingDrawable(getContext());
        progressText.setBackground(progressDrawable);
        descText = findViewById(com.miletix.filesgo.R.id.tv_loading_desc);
        disagreeButton = findViewById(com.miletix.filesgo.R.id.btn_disagree);
        agreeButton = findViewById(com.miletix.filesgo.R.id.btn_agree);
        disagreeButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        policyText = findViewById(com.miletix.filesgo.R.id.tv_policy_content);
        SpannableStringBuilder span;
        // Spans attach to the first occurrence of each marker inside policy_content, so that
        // string must contain both markers exactly as written here.
        String content = getContext().getString(com.miletix.filesgo.R.string.policy_content);
        span = new SpannableStringBuilder(content);
        setLinkSpan(span, content, "《隐私协议》", new ClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View widget) {
                if (PatchProxy.isSupport(new Object[]{widget}, this, changeQuickRedirect, false, 20235, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{widget}, this, changeQuickRedirect, false, 20235, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The address comes from the policy.privacy.url system property, or from the
                // built-in default when the property is unset.
                SettingActivity.openUrl(context, System.getProperty("policy.privacy.url", "https://www.policy-site.example/policy/app/new_privacy.html"));
            }
        });
        setLinkSpan(span, content, "《用户协议》", new ClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View widget) {
                if (PatchProxy.isSupport(new Object[]{widget}, this, changeQuickRedirect, false, 20260, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{widget}, this, changeQuickRedirect, false, 20260, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Same scheme as the privacy link, but read from policy.user.url.
                SettingActivity.openUrl(context, System.getProperty("policy.user.url", "https://www.policy-site.example/policy/app/user_privacy.html"));
            }
        });
        policyText.setText(span);
        // Without LinkMovementMethod the TextView would draw the spans but never send taps to
        // their onClick.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        setCanceledOnTouchOutside(false);
        StatusBarUtils helper = new StatusBarUtils(context, true, true);
        // The navigation bar height raises the disagree button. With a 126 px bar and 28 dp
        // converting to 84 px at density 3, bottomMargin becomes 210 px. A height of 0 keeps the
        // layout's own margin.
        int inset = helper.getNavigationBarHeight();
        if (inset > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) disagreeButton.getLayoutParams();
            params.bottomMargin = inset + DensityUtils.dpToPx(PrivacyDialog.this.context, 28f);
            disagreeButton.setLayoutParams(params);
        }
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is consumed on both down and up events, so it neither cancels nor
                // dismisses. Outside touches are also blocked, so closing is left to whoever
                // handles the listener callbacks.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20261, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20261, new Class[0], Void.TYPE);
            return;
        }
        // The display event is reported only after super.show has run. When the PatchProxy guard
        // takes over, neither step happens.
        super.show();
        StatsReporter.reportShow("PrivacyAlert", "", "", "");

    }

    public void startLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20262, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20262, new Class[0], Void.TYPE);
            return;
        }
        // INVISIBLE rather than GONE keeps the hidden views' space, so views constrained to them
        // keep their positions.
        policyText.setVisibility(View.INVISIBLE);
        agreeButton.setVisibility(View.INVISIBLE);
        disagreeButton.setVisibility(View.INVISIBLE);
        descText.setVisibility(View.VISIBLE);
        // Values run from 0 to 100 over 3900 ms under the animator's default interpolator, so
        // progress is not linear in time.
        progressAnimator = ValueAnimator.ofInt(0, 100);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 20268, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 20268, new Class[]{ValueAnimator.class}, Void.TYPE);
                    return;
                }
                // Text and bar read the same frame. At fraction 0.5 the value is 50, the label
                // shows 50% and the bar fills half its width.
                int progress = (Integer) animation.getAnimatedValue();
                progressText.setText("全力加载中 " + progress + "%");
                progressDrawable.setProgress(animation.getAnimatedFraction());
            }
        });
        progressAnimator.setDuration(3900);
        progressAnimator.start();
        progressText.setVisibility(View.VISIBLE);
        // Starts the first message round with messageIndex at 0; later rounds chain on their own.
        showNextMessage();
    }

    /**
     * Builds one round for messages[messageIndex]: a 200 ms slide-in, plus, for every message but
     * the last, a slide-out that starts at 800 ms and lasts 200 ms. A full round therefore takes
     * 1000 ms. Three such rounds plus the final 200 ms slide-in end at 3200 ms, before the 3900 ms
     * progress run finishes.
     */
    private void showNextMessage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20263, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20263, new Class[0], Void.TYPE);
            return;
        }
        ValueAnimator in = ValueAnimator.ofFloat(0, 1);
        in.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 20256, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 20256, new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                // The text is swapped as the slide-in starts. The previous round's slide-out has
                // already ended, leaving descText at alpha 0.
                descText.setText(messages[messageIndex]);
            }
        });
        in.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 20274, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 20274, new Class[]{ValueAnimator.class}, Void.TYPE);
                    return;
                }
                float p = animation.getAnimatedFraction();
                // Slides up from one view height below its resting place. At p 0.25 with a 40 px
                // tall view, translationY is 30 and alpha is 0.25.
                descText.setTranslationY(descText.getHeight() * (1 - p));
                descText.setAlpha(p);
            }
        });
        in.setDuration(200);
        AnimatorSet set = new AnimatorSet();
        // The last message gets no slide-out, so it stays visible after the chain ends.
        if (messageIndex < messages.length - 1) {
            ValueAnimator out = ValueAnimator.ofFloat(0, 1);
            out.setStartDelay(800);
            out.setDuration(200);
            out.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 20255, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 20255, new Class[]{ValueAnimator.class}, Void.TYPE);
                        return;
                    }
                    float p = animation.getAnimatedFraction();
                    // Moves from rest to one height above while fading out, the mirror of the
                    // slide-in.
                    descText.setTranslationY(descText.getHeight() * p * -1);
                    descText.setAlpha(1 - p);
                }
            });
            set.playTogether(in, out);
        } else {
            set.playTogether(in);
        }

        set.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 20186, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 20186, new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                // The index advances before the check, so after the last round it equals
                // messages.length and the chain stops.
                messageIndex++;
                if (messageIndex < messages.length) {
                    showNextMessage();
                }
            }
        });
        set.start();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20264, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20264, new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
        // Only the progress animator is cancelled here. The null check covers a dialog that was
        // shown but never started loading.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    /**
     * Marks the first occurrence of link in content: for a marker found at 10 with length 6, the
     * span covers 10 up to 16. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside
     * the span. If link is absent, indexOf gives -1 and setSpan rejects the range.
     */
    private void setLinkSpan(SpannableStringBuilder builder, String content, String link, ClickableSpan span) {
        if (PatchProxy.isSupport(new Object[]{builder, content, link, span}, this, changeQuickRedirect, false, 20265, new Class[]{SpannableStringBuilder.class, String.class, String.class, ClickableSpan.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder, content, link, span}, this, changeQuickRedirect, false, 20265, new Class[]{SpannableStringBuilder.class, String.class, String.class, ClickableSpan.class}, Void.TYPE);
            return;
        }
        int index = content.indexOf(link);
        builder.setSpan(span, index, index + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setListener(PolicyListener l) {
        listener = l;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 20266, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 20266, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Agree and disagree only notify the listener; neither dismisses the dialog. With a null
        // listener both taps do nothing.
        switch (view.getId()) {
            case com.miletix.filesgo.R.id.btn_agree:
                if (listener != null) {
                    listener.onAgree();
                }
                break;
            case com.miletix.filesgo.R.id.btn_disagree:
                if (listener != null) {
                    listener.onDisagree();
                }
                break;
        }
    }

    private PolicyListener listener;

    /**
     * Receives the user's choice from onClick. Dismissing the dialog and any follow-up are left to
     * the implementer.
     */
    public interface PolicyListener {
        void onAgree();

        void onDisagree();
    }

    /**
     * A pill-shaped progress bar: a rounded base in startColor, with an endColor fill clipped to
     * that base whose width follows progress.
     */
    public static class LoadingDrawable extends Drawable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * SRC_IN keeps the fill only where the rounded base was drawn in the same layer.
         */
        private static final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        /**
         * Fraction of the bar to fill, set through setProgress; it stays 0 until the first update.
         */
        private float progress;
        private final int startColor;
        private final int endColor;
        private final RectF bounds = new RectF();
        private final Paint paint = new Paint();
        private int radius;

        public LoadingDrawable(Context context) {
            startColor = Color.parseColor("#A0AFFF");
            endColor = Color.parseColor("#7378FF");
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            if (PatchProxy.isSupport(new Object[]{bounds}, this, changeQuickRedirect, false, 20257, new Class[]{Rect.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bounds}, this, changeQuickRedirect, false, 20257, new Class[]{Rect.class}, Void.TYPE);
                return;
            }
            super.onBoundsChange(bounds);
            this.bounds.set(bounds);
            // Half the height as corner radius turns the rounded rectangle into a pill: a 60 px
            // tall bar gets radius 30.
            radius = bounds.height() / 2;
        }

        @Override
        public void draw(Canvas canvas) {
            if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20258, new Class[]{Canvas.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, 20258, new Class[]{Canvas.class}, Void.TYPE);
                return;
            }
            // The separate layer makes SRC_IN composite against the base just drawn, not against
            // whatever is already on the canvas under the view.
            int layerId = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
            paint.setColor(startColor);
            canvas.drawRoundRect(bounds, radius, radius, paint);
            paint.setXfermode(xfermode);
            paint.setColor(endColor);
            // The fill ends at bounds.right times progress. For bounds from 0 to 400 and progress
            // 0.25, it stops at x 100.
            canvas.drawRect(bounds.left, bounds.top, bounds.right * progress, bounds.bottom, paint);
            // The paint is shared between draws, so it is reset here to keep the next draw's base
            // painted normally.
            paint.setXfermode(null);
            canvas.restoreToCount(layerId);
        }

        public void setProgress(float progress) {
            if (PatchProxy.isSupport(new Object[]{new Float(progress)}, this, changeQuickRedirect, false, 20259, new Class[]{Float.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Float(progress)}, this, changeQuickRedirect, false, 20259, new Class[]{Float.TYPE}, Void.TYPE);
                return;
            }
            this.progress = progress;
            // invalidateSelf asks the view holding this drawable as background to redraw with the
            // new progress.
            invalidateSelf();
        }

        /**
         * Alpha and color filters are ignored; the two colors are fixed at construction.
         */
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
