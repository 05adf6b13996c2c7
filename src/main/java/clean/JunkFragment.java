/*
 * Drives the junk card: createContentView inflates the layout, wires clicks, paints the card
 * through refreshState and starts an endless rotation of the top icon. refreshState picks one of
 * three looks from ScanHelper.isEnabled, cleanedSize and its data argument. It starts or stops a
 * pulsing scale animation and posts StateChangeEvent with type 0 each time. A click either posts
 * JunkEvent(1) when storage permission is missing or opens RubbishCleanScanActivity, and onDestroy
 * cancels and drops the animators.
 */
package clean;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlenix.utils.SizeFormatter;
import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.selritec.scanner.base.RubbishCleanScanActivity;
import com.selritec.scanner.base.ScanHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class JunkFragment extends BaseFragment implements View.OnClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView sizeText;

    private TextView cleanButton;
    private RelativeLayout rootLayout;
    private ObjectAnimator spinAnimator;
    private ValueAnimator pulseAnimator;
    private ValueAnimator scaleAnimator;
    /**
     * Set only in refreshState: false in the over-500 MB look, true in every other look, and
     * always the value that refreshState then posts.
     */
    public boolean isRed;

    private ImageView topIcon2;

    private ImageView topIcon4;
    private RelativeLayout topLayout;

    /**
     * Read by refreshState when scanning is enabled and treated as bytes, since it is divided by
     * 1024 twice to get megabytes; the initial 0 gives the calm look.
     */
    public long cleanedSize = 0;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every method here starts with this PatchProxy check: if an installed patch reports that
        // it handled the call, its result is returned and the original body is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 20507, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View view = inflater.inflate(R.layout.layout_home_fragment, container, false);
        sizeText = view.findViewById(R.id.top_rubbish_size);
        cleanButton = view.findViewById(R.id.top_rubbish_clean);

        rootLayout = view.findViewById(R.id.home_top_root);
        topIcon2 = view.findViewById(R.id.home_top2);
        topIcon4 = view.findViewById(R.id.home_top4);
        topLayout = view.findViewById(R.id.home_top_rl);

        // findViewById returns null when the layout lacks the id, so each listener is attached
        // only if its view exists.
        if (cleanButton != null) {
            cleanButton.setOnClickListener(this);
        }
        if (rootLayout != null) {
            rootLayout.setOnClickListener(this);
        }
        // With null data and scanning disabled, this first paint shows the plain cleaned text.
        refreshState(null);
        startSpinAnimation();
        // Tall screens push the top block down. Screens of 1921 to 2040 px get a 30 dp top margin,
        // taller ones get 60 dp, and screens of 1920 px or less keep the layout's margin; for
        // example, 2160 px gives 60 dp.
        int height = getActivity().getResources().getDisplayMetrics().heightPixels;
        Log.i("hhhh", "" + height);
        if (height > 1920) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
            if (height <= 2040) {
                layoutParams.topMargin = DensityUtils.dpToPx(getActivity(), 30.0F);
            } else {
                layoutParams.topMargin = DensityUtils.dpToPx(getActivity(), 60.0F);
            }
        }
        return view;
    }


    @Override
    public void onFragmentShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20508, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFragmentShow();
    }

    /**
     * Pulses topIcon2 from scale 1 to 1.2 and back over 2 s, forever, after a 200 ms delay. The
     * animator and its listener are built once, and later calls only restart a stopped animator,
     * so repeated refreshes never add listeners.
     */
    private void startScaleAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20509, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (topIcon2 == null) {
            return;
        }
        if (scaleAnimator != null) {
            if (!scaleAnimator.isRunning()) {
                scaleAnimator.start();
            }
            return;
        }
        scaleAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f);
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.setDuration(2000);
        scaleAnimator.setStartDelay(200);

        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 20345, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The value is a Float because the animator was made with ofFloat; driving both
                // axes with it keeps the icon's proportions.
                Float value = (Float) animation.getAnimatedValue();
                topIcon2.setScaleX(value);
                topIcon2.setScaleY(value);
            }
        });
        scaleAnimator.start();
    }

    /**
     * Spins topIcon2, the same view that startScaleAnimation pulses, through 360 degrees every 4 s
     * in a linear, endless repeat. Lazy creation and the isRunning check make repeated calls
     * harmless.
     */
    private void startSpinAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20510, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (topIcon2 == null) {
            return;
        }

        if (spinAnimator == null) {
            spinAnimator = ObjectAnimator.ofFloat(topIcon2, "rotation", 0f, 360f);
            spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
            spinAnimator.setInterpolator(new LinearInterpolator());
            spinAnimator.setDuration(TimeUnit.SECONDS.toMillis(4));
        }
        if (!spinAnimator.isRunning()) {
            spinAnimator.start();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20512, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        int id = v.getId();
        // The card background and its button lead to the same flow, which is logged once per click
        // before branching.
        if (id == R.id.home_top_root || id == R.id.top_rubbish_clean) {

            StatsReporter.logEvent("home_page", "top_junk", null);

            // When write permission is missing, the scan screen is not opened; instead,
            // JunkEvent(1) goes to the default EventBus for a subscriber to handle.
            if (JunkEvent.lacksStoragePermission(getActivity())) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new JunkEvent(1));
            } else {
                Intent intent = new Intent(getActivity(), RubbishCleanScanActivity.class);
                intent.putExtra("key_statistic_constants_from_source", "home_page");
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * After super.onDestroy, each animator is cancelled and set to null, so a later start call
     * builds a fresh one rather than reusing a cancelled one.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20513, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (spinAnimator != null) {
            spinAnimator.cancel();
            spinAnimator = null;
        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
            scaleAnimator = null;
        }
    }

    /**
     * Chooses one of three looks, and every path ends by posting StateChangeEvent(isRed, 0). With
     * scanning enabled, cleanedSize decides and data is ignored. Above 500 MB gives red text, a
     * pulsing icon and a red background and button, with isRed false; otherwise the card gets
     * purple text, the icon reset to scale 1 and a blue button, with isRed true. With scanning
     * disabled, the same calm look is shown with a message built from data.
     */
    public void refreshState(BatteryCardData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 20514, new Class[]{BatteryCardData.class}, Void.TYPE).isSupported) {
            return;
        }
        // A detached fragment cannot load resources, so the method stops before painting or
        // posting anything.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        long cleanSize = cleanedSize;
        if (ScanHelper.isEnabled(getActivity())) {
            String[] rubbishArr = SizeFormatter.splitSize(cleanSize);
            // Integer division truncates: 524,288,000 bytes is exactly 500 MB and stays calm,
            // while the red look needs at least 501 MB, that is 525,336,576 bytes.
            long sizeM = cleanSize / 1024 / 1024;
            if (sizeM > 500) {
                sizeText.setText(rubbishArr[0] + rubbishArr[1]);
                startScaleAnimation();
                sizeText.setTextColor(getResources().getColor(R.color.red_rubbish));

                topIcon2.setImageResource(R.drawable.home_top2_blue);
                topIcon4.setImageResource(R.drawable.home_top4_red);
                rootLayout.setBackground(getResources().getDrawable(R.drawable.shape_gradient_rubbishbg2));
                cleanButton.setBackground(getResources().getDrawable(R.drawable.selector_home_top_red_btn));
                isRed = false;
                org.greenrobot.eventbus.EventBus.getDefault().post(new StateChangeEvent(isRed, 0));
            } else {
                // cancel leaves topIcon2 at whatever scale the pulse had reached, which is why the
                // scale is set back to 1 below.
                if (scaleAnimator != null && scaleAnimator.isRunning()) {
                    scaleAnimator.cancel();
                }
                sizeText.setText(rubbishArr[0] + rubbishArr[1]);
                sizeText.setTextColor(getResources().getColor(R.color.purple_rubbish));

                topIcon2.setImageResource(R.drawable.home_top2_red);
                topIcon4.setImageResource(R.drawable.home_top4_red);
                topIcon2.setScaleX(1f);
                topIcon2.setScaleY(1f);
                rootLayout.setBackground(getResources().getDrawable(com.dranetix.av.R.drawable.shape_gradient_rubbishbg));
                cleanButton.setBackground(getResources().getDrawable(R.drawable.selector_home_top_blue_btn));

                isRed = true;
                org.greenrobot.eventbus.EventBus.getDefault().post(new StateChangeEvent(isRed, 0));
            }
        } else {
            // data is null on the first call from createContentView; null data or a size of zero
            // or less falls back to the plain cleaned text.
            if (data != null && data.size > 0) {
                String size = SizeFormatter.formatSize(data.size);
                sizeText.setText(String.format(Locale.US, getResources().getString(R.string.string_cleaned_x), size));
            } else {
                sizeText.setText(getResources().getString(R.string.string_cleaned));
            }

            if (scaleAnimator != null && scaleAnimator.isRunning()) {
                scaleAnimator.cancel();
            }
            sizeText.setTextColor(getResources().getColor(R.color.purple_rubbish));

            topIcon2.setImageResource(R.drawable.home_top2_red);
            topIcon4.setImageResource(R.drawable.home_top4_red);
            topIcon2.setScaleX(1f);
            topIcon2.setScaleY(1f);
            rootLayout.setBackground(getResources().getDrawable(com.dranetix.av.R.drawable.shape_gradient_rubbishbg));
            cleanButton.setBackground(getResources().getDrawable(R.drawable.selector_home_top_blue_btn));

            isRed = true;
            org.greenrobot.eventbus.EventBus.getDefault().post(new StateChangeEvent(isRed, 0));
        }

    }


}
