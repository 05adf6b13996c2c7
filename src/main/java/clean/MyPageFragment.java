/*
 * Builds the "my" page: a cleaned-size figure, a usage-days label, rows that open feature screens,
 * an optional share row, and an image that slides across the screen forever. createContentView
 * runs initViews, then setClickListeners, then refreshSizeAndDays, and sets viewCreated so that
 * later visibility changes can refresh the two figures safely. onClick dispatches on the view id.
 * Each row records a StatsReporter event and then opens an activity, shows a dialog, starts an
 * update check, or posts an EventBus event. Every overridden or private method first gives
 * PatchProxy a chance to replace its body.
 */
package clean;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.floating.FloatingManager;
import com.zenlenix.utils.CleanStatsUtils;
import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.cleaner.image.ImageRecycleActivity;
import com.miletix.filesgo.ui.cleaner.image.compress.CompressMainActivity;
import com.miletix.filesgo.ui.cleaner.image.pri.PrivatePasswordActivity;
import com.miletix.filesgo.ui.main.shortcuts.SettingDesktopActivity;
import com.miletix.filesgo.ui.setting.CustomerServiceActivity;
import com.miletix.filesgo.ui.setting.SettingActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.nox.UpdateChecker;
import com.selritec.scanner.base.RubbishCleanScanActivity;

import org.greenrobot.eventbus.EventBus;

public class MyPageFragment extends BaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RelativeLayout updateLayout;
    private LinearLayout daysLayout;
    private TextView sizeText;
    private TextView dayText;
    private ImageView settingImage;
    private RelativeLayout desktopShortcutsLayout;
    private RelativeLayout shareLayout;
    private RelativeLayout settingLayout;
    /**
     * Set in onAttach; it supplies the application context, the dp-to-pixel conversions and
     * several activity launches.
     */
    private Activity hostActivity;
    private ImageView moveImage;
    /**
     * Repeats forever once started, so onDestroyView must end it.
     */
    private ObjectAnimator moveAnimator;

    private RelativeLayout imageRecycleLayout;
    private RelativeLayout imageCompressLayout;
    private RelativeLayout imagePrivateLayout;

    /**
     * Created on the first share click and reused on later ones.
     */
    private ShareDialog shareDialog;

    /**
     * setUserVisibleHint can arrive before the views exist, and refreshSizeAndDays would then
     * dereference null TextViews; this flag blocks that case.
     */
    private boolean viewCreated = false;

    private long lastRefreshTime = 0;

    public static ActivityCallbacks.ActivityCallback firstAction;
    public static ActivityCallbacks.ActivityCallback secondAction;
    private boolean isScanning = false;

    /**
     * Static factory; the patch check passes no instance because there is none yet.
     */
    public static final MyPageFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20444, new Class[0], MyPageFragment.class);
        if (result.isSupported) {
            return (MyPageFragment) result.result;
        }
        return new MyPageFragment();
    }


    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 20445, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // The cast assumes the host is an Activity; any other Context throws ClassCastException
        // here.
        this.hostActivity = (Activity) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 20446, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 20447, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Each of the following steps depends on the fields that initViews assigns, so the order
        // matters.
        View view = inflater.inflate(R.layout.fragment_my, null);
        initViews(view);
        setClickListeners();

        refreshSizeAndDays();
        viewCreated = true;
        return view;
    }

    private void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20448, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        settingImage = view.findViewById(R.id.imgsetting);
        sizeText = view.findViewById(R.id.tv_size);
        dayText = view.findViewById(R.id.tv_day);
        updateLayout = view.findViewById(R.id.rl_update);
        desktopShortcutsLayout = view.findViewById(R.id.rl_desktop_shortcuts);
        imageRecycleLayout = view.findViewById(R.id.rl_image_recycle);
        imageCompressLayout = view.findViewById(R.id.rl_image_compress);
        imagePrivateLayout = view.findViewById(R.id.rl_image_private);
        settingLayout = view.findViewById(R.id.rl_set);
        moveImage = view.findViewById(R.id.iv_move);
        daysLayout = view.findViewById(R.id.ll_days);
        // Called after moveImage is found, since the animation reads that view's current
        // translation. It also relies on hostActivity, which onAttach set earlier.
        startMoveAnimation();
        shareLayout = view.findViewById(R.id.rl_share);
        String wechatId = PropUtils.getString(AppContext.getContext(), "w_c_i_d.prop", "we_chat_id", "");
        int shareEnable = PropUtils.getInt(AppContext.getContext(), "w_c_i_d.prop", "my_page_share_enable", 0);
        String shareLink = PropUtils.getString(AppContext.getContext(), "w_c_i_d.prop", "share_link", "");
        // The share row appears only when the id and link properties are both non-empty and the
        // enable flag equals 1. For example, an enable value of 0 hides the row and gives it no
        // click listener.
        if (!TextUtils.isEmpty(wechatId) && shareEnable == 1 && !TextUtils.isEmpty(shareLink)) {
            shareLayout.setVisibility(View.VISIBLE);
            shareLayout.setOnClickListener(this);
        } else {
            shareLayout.setVisibility(View.GONE);
        }
        // These rows get their listeners here; the remaining rows get theirs in setClickListeners.
        view.findViewById(R.id.rl_customer_service).setOnClickListener(this);
        view.findViewById(R.id.ll_size).setOnClickListener(this);
        view.findViewById(R.id.ll_days).setOnClickListener(this);
        settingImage.setOnClickListener(this);
    }

    private void startMoveAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20449, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The animation bounces between 100 dp left of the current position and 100 dp short of
        // the display width. For example, at 1080 px wide with 100 dp = 300 px and a start of 0,
        // it runs -300 → 780 → -300.
        float curTranslationX = moveImage.getTranslationX();
        int toTranslationX;
        if (getActivity() != null && getActivity().getWindowManager() != null) {
            toTranslationX = getActivity().getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dpToPx(hostActivity, 100.0F);
        } else {
            // Without a window manager, 1080 px is used as the target instead of the display
            // width.
            toTranslationX = 1080;
        }
        int fromTranslationX = (int) (curTranslationX - DensityUtils.dpToPx(hostActivity, 100.0F));
        moveAnimator = ObjectAnimator.ofFloat(moveImage, "translationX",
                new float[]{fromTranslationX, toTranslationX, fromTranslationX});
        // Each full out-and-back cycle takes 15 seconds.
        moveAnimator.setDuration(15000);
        // Linear interpolation keeps the speed constant.
        moveAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        moveAnimator.setInterpolator(new LinearInterpolator());
        moveAnimator.start();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20450, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Ending the infinite animator stops it from driving the image after the view is torn
        // down.
        moveAnimator.end();
    }

    private void setClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20451, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        updateLayout.setOnClickListener(this);
        desktopShortcutsLayout.setOnClickListener(this);
        imageRecycleLayout.setOnClickListener(this);
        imageCompressLayout.setOnClickListener(this);
        imagePrivateLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20452, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes only when the page becomes visible and createContentView has already built the
        // views.
        if (isVisibleToUser && viewCreated) {
            refreshSizeAndDays();
        }
    }

    @Override
    public void onFragmentPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20453, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFragmentPause();
        // Any floating overlay is dismissed whenever this page pauses.
        FloatingManager.getInstance().dismiss();
    }

    private void refreshSizeAndDays() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20454, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The cleaned size comes back as two strings that are joined with no separator. The
        // usage-day count is turned into a string and filled into the my_page_day_label pattern.
        String[] tips = CleanStatsUtils.getCleanedSize(hostActivity.getApplicationContext());
        sizeText.setText(tips[0] + tips[1]);
        dayText.setText(getString(R.string.my_page_day_label, CleanStatsUtils.getUsageDays(hostActivity.getApplicationContext()) + ""));
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20455, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_image_private:
                StatsReporter.reportEvent("my_page", "private_photo", null);
                // Without storage permission, a JunkEvent is posted instead of opening the screen.
                // The two gated rows use distinct codes, 17 for private photos and 18 for
                // compression.
                if (JunkEvent.lacksStoragePermission(getActivity())) {
                    EventBus.getDefault().post(new JunkEvent(17));
                } else {
                    Activity activity = getActivity();
                    activity.startActivity(new Intent(getActivity(), PrivatePasswordActivity.class));
                }
                break;
            case R.id.rl_image_compress:
                StatsReporter.reportEvent("my_page", "picture_compression", null);
                if (JunkEvent.lacksStoragePermission(getActivity())) {
                    EventBus.getDefault().post(new JunkEvent(18));
                } else {
                    Intent intent = new Intent(getActivity(), CompressMainActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            // Unlike the two rows above, this screen opens without a permission check.
            case R.id.rl_image_recycle:
                StatsReporter.reportEvent("my_page", "picture_recover", null);
                startActivity(new Intent(getContext(), ImageRecycleActivity.class));
                break;
            case R.id.rl_desktop_shortcuts:
                StatsReporter.reportEvent("my_page", "desktop_shortcuts", null);
                // Launches only while attached; the extra "from" = 1 is passed to the shortcut
                // settings screen.
                if (hostActivity != null) {
                    Intent settingIntent = new Intent(hostActivity, SettingDesktopActivity.class);
                    settingIntent.putExtra("from", 1);
                    hostActivity.startActivity(settingIntent);
                }
                break;
            case R.id.ll_size: {
                StatsReporter.reportEvent("my_page", "clean_results", null);
                // The extra tells the scan screen that it was opened from the clean-results
                // figure.
                Intent jIntentA = new Intent(getActivity(), RubbishCleanScanActivity.class);
                jIntentA.putExtra("key_statistic_constants_from_source", "clean_results");
                startActivity(jIntentA);
                break;
            }
            // The settings row and the gear image open the same screen.
            case R.id.rl_set:
            case R.id.imgsetting:
                StatsReporter.reportEvent("AdvancedFeatures", "Settings", null);
                Intent mainSetting = new Intent(hostActivity, SettingActivity.class);
                hostActivity.startActivity(mainSetting);
                break;
            case R.id.ll_days:
                StatsReporter.reportEvent("my_page", "number_homepage", null);
                // Asks whichever subscriber listens for GoHomePageEvent to switch to the home
                // page.
                EventBus.getDefault().post(new GoHomePageEvent());
                break;
            case R.id.rl_customer_service:
                StatsReporter.reportEvent("my_page", "customer_service", null);
                CustomerServiceActivity.start(getContext(), false);
                break;
            case R.id.rl_share:
                // The dialog is shown under the child fragment manager, tagged with this class's
                // simple name; here the stats event is recorded after showing.
                if (shareDialog == null) {
                    shareDialog = ShareDialog.newInstance();
                }
                shareDialog.show(getChildFragmentManager(), getClass().getSimpleName());
                StatsReporter.reportEvent("my_page", "share_weixin", null);
                break;
            case R.id.rl_update:
                StatsReporter.reportEvent("AdvancedFeatures", "Update", null);
                UpdateChecker.checkUpdate(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Only the patch hook comes before the base teardown; the animator was already ended in
        // onDestroyView.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20456, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    private volatile boolean isRunning = false;
}
