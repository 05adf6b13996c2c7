/*
 * Drives a home screen of cleaning and device tools. It inflates the layout, shows or hides
 * entries based on a property switch and on which packages are installed, and routes each tap to
 * one of several things: an activity, a helper call, or a JunkEvent posted on the default EventBus
 * when storage permission is missing. On each resume it reads storage sizes in a background Bolts
 * task and animates a progress bar and percent label on the UI thread. A CPU temperature badge is
 * refreshed whenever the fragment becomes visible to the user. The fragment registers with
 * EventBus in onAttach, unregisters in onDestroy, and receives its own NotificationNewGoneEvent to
 * redraw tool item 103. Every method apart from the constructor first hands its arguments to
 * PatchProxy with changeQuickRedirect, and returns the proxy's result without running its own body
 * whenever that result reports isSupported.
 */
package clean;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import bolts.Continuation;
import bolts.Task;

import com.ads.floating.FloatingManager;
import com.batterysave.activity.SavePowerActivity;
import com.dranetix.av.ui.activity.AntivirusFullScanActivity;
import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.appclean.AppCleanActivity;
import com.miletix.filesgo.ui.boost.NotificationBoostActivity;
import com.miletix.filesgo.ui.cleaner.appmanager.AppManagerActivity;
import com.miletix.filesgo.ui.cleaner.audioclean.AudioCleanerActivity;
import com.miletix.filesgo.ui.cleaner.docclean.DocCleanerActivity;
import com.miletix.filesgo.ui.cleaner.duplicateclean.DuplicateCleanerActivity;
import com.miletix.filesgo.ui.cleaner.image.ImageCleanerActivity;
import com.miletix.filesgo.ui.cleaner.largefiles.LargeFileActivity;
import com.miletix.filesgo.ui.cleaner.videoclean.VideoCleanerActivity;
import com.miletix.filesgo.ui.main.MainActivity;
import com.miletix.filesgo.ui.setting.SettingActivity;
import com.miletix.filesgo.ui.ui.CpuScanActivity;
import com.zenlenix.utils.PackageUtils;
import com.miletix.filesgo.ui.main.shortcuts.wifi.WifiScanActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.selritec.scanner.base.RubbishCleanScanActivity;
import com.shortvideoclean.activity.ShortVideoCleanScanActivity;

import java.util.Locale;
import java.util.concurrent.Callable;

public class HomeFunctionFragment extends BaseFragment implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.ItemChildListener {
    /**
     * Passed to every PatchProxy call in this class. Each anonymous class below declares its own
     * static field of the same name, which shadows this one inside that class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the tool ids that onItemClick reads by position and that onNotificationNewGone and the
     * red-dot refreshes look up by index. It also supplies the item types that getSpanSize maps to
     * column spans.
     */
    private ToolAdapter toolAdapter = new ToolAdapter();
    /**
     * Set in onAttach from the attaching context. Read by initViews for the property lookup and by
     * the storage code for an application context.
     */
    protected Activity activity;
    private View rootView;
    private ProgressBar progressBar;
    private TextView storageSizeText;
    private TextView usedSizeText;
    private TextView tempText;
    /**
     * Looked up lazily by refreshTempBadge and kept once non-null, so the service lookup repeats
     * on later visits only while it keeps returning null.
     */
    private CpuTempService batteryTempProvider;

    private final Integer[] appManagerFunctionIds = {107, 108, 109, 110};
    private final Integer[] mainFunctionIds = {101, 102, 103, 104, 105,  116, 119};
    private final Integer[] updateFunctionIds = {113};
    private final boolean fromHomeTab = false;
    /**
     * Becomes true at the first storage update whose total is nonzero, and nothing in this class
     * sets it back to false.
     */
    private boolean hasLoadedStorage;

    public HomeFunctionFragment() {
    }

    /**
     * Creates the fragment with no arguments bundle, so there is nothing to restore from arguments
     * after recreation.
     */
    public static HomeFunctionFragment newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20312, new Class[0], HomeFunctionFragment.class);
        if (proxy.isSupported) {
            return (HomeFunctionFragment) proxy.result;
        }
        return new HomeFunctionFragment();
    }

    /**
     * Checks seven fixed package names and counts how many are installed, then reports only
     * whether that count is above zero, so a single installed package is enough. initViews calls
     * it to decide between the short video entries and the other entry.
     */
    public static boolean hasShortVideoApp() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20314, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        int i = PackageUtils.isInstalled(AppContext.getContext(), "com.ss.android.ugc.aweme") ? 1 : 0;
        if (PackageUtils.isInstalled(AppContext.getContext(), "com.ss.android.ugc.aweme.lite")) {
            i++;
        }
        if (PackageUtils.isInstalled(AppContext.getContext(), "com.smile.gifmaker")) {
            i++;
        }
        if (PackageUtils.isInstalled(AppContext.getContext(), "com.kuaishou.nebula")) {
            i++;
        }
        if (PackageUtils.isInstalled(AppContext.getContext(), "com.ss.android.ugc.live")) {
            i++;
        }
        if (PackageUtils.isInstalled(AppContext.getContext(), "com.ss.android.ugc.livelite")) {
            i++;
        }
        if (PackageUtils.isInstalled(AppContext.getContext(), "com.ss.android.article.video")) {
            i++;
        }
        return i > 0;
    }

    @Override
    public void onAttach(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 20315, new Class[]{Context.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        super.onAttach(context);
        // Casts the context to Activity, so attaching to a context that is not an Activity throws
        // ClassCastException here. initViews and the storage code read this field later.
        this.activity = (Activity) context;
        // Paired with the unregister in onDestroy.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            // EventBus rejects a second registration of the same subscriber, so the isRegistered
            // check lets onAttach run again without throwing.
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 20316, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Inflated with attachToRoot false so the returned view is the layout root, which the
        // fragment machinery attaches. initViews runs before returning, so the cached views and
        // click listeners are ready before the first resume.
        this.rootView = layoutInflater.inflate(R.layout.fragment_func, viewGroup, false);
        initViews(this.rootView);
        return this.rootView;
    }

    private void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20317, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.progressBar = (ProgressBar) view.findViewById(R.id.header_progress);
        this.storageSizeText = (TextView) view.findViewById(R.id.storage_size);
        this.usedSizeText = (TextView) view.findViewById(R.id.used_size);
        ((TextView) view.findViewById(R.id.uses_unit)).setText(getString(R.string.string_used).toLowerCase(Locale.US));
        LinearLayout storageEntry = (LinearLayout) view.findViewById(R.id.ll_progress);
        TextView weChatEntry = (TextView) view.findViewById(R.id.ll_wechat);
        TextView shortVideoEntry = (TextView) view.findViewById(R.id.ll_short_video);
        // Every clickable entry wired below sends its taps to onClick, which dispatches on the
        // view id. The ids set here must therefore match the ones compared there.
        weChatEntry.setOnClickListener(this);
        shortVideoEntry.setOnClickListener(this);
        storageEntry.setOnClickListener(this);
        // This id comes from the accessibility library's R class, and onClick compares against
        // that same class.
        view.findViewById(com.lib.accessibility.R.id.ll_nc).setOnClickListener(this);
        view.findViewById(R.id.ll_app_manager).setOnClickListener(this);
        view.findViewById(R.id.cpu).setOnClickListener(this);
        view.findViewById(R.id.clean_image).setOnClickListener(this);
        view.findViewById(R.id.clean_video).setOnClickListener(this);
        view.findViewById(R.id.clean_audio).setOnClickListener(this);
        view.findViewById(R.id.clean_doc).setOnClickListener(this);
        view.findViewById(R.id.clean_big_flie).setOnClickListener(this);
        view.findViewById(R.id.clean_dup).setOnClickListener(this);
        view.findViewById(R.id.wifi_safe).setOnClickListener(this);
        view.findViewById(R.id.fun_save_power).setOnClickListener(this);
        this.tempText = (TextView) view.findViewById(R.id.temp_size);
        ImageView shortVideoHot = (ImageView) view.findViewById(R.id.short_hot);
        TextView douYinEntry = (TextView) view.findViewById(R.id.ll_short_video_dou_yin);
        douYinEntry.setOnClickListener(this);
        // A value of 0 for appmanager_switch, which is also the default when the property is
        // missing, hides both the app manager entry and the power saver row. Any other value shows
        // both.
        if (PropUtils.getInt(this.activity, "app_manager.prop", "appmanager_switch", 0) == 0) {
            view.findViewById(R.id.ll_app_manager).setVisibility(View.GONE);
            view.findViewById(R.id.rl_fun_save_power).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.ll_app_manager).setVisibility(View.VISIBLE);
            view.findViewById(R.id.rl_fun_save_power).setVisibility(View.VISIBLE);
        }
        // When any of the seven packages is installed, the other entry is hidden and one of two
        // short video entries is shown. When none is installed, all short video views are hidden
        // and only the other entry's visibility is decided.
        if (hasShortVideoApp()) {
            weChatEntry.setVisibility(View.GONE);
            // The first package of the seven gets its own entry plus the hot badge, taking
            // priority over the generic short video entry even when other packages are also
            // installed.
            if (PackageUtils.isInstalled(AppContext.getContext(), "com.ss.android.ugc.aweme")) {
                shortVideoHot.setVisibility(View.VISIBLE);
                douYinEntry.setVisibility(View.VISIBLE);
                shortVideoEntry.setVisibility(View.GONE);
                // Both returns in this branch end initViews, so the package check below runs only
                // when hasShortVideoApp found nothing.
                return;
            }
            shortVideoEntry.setVisibility(View.VISIBLE);
            shortVideoHot.setVisibility(View.GONE);
            douYinEntry.setVisibility(View.GONE);
            return;
        }
        shortVideoHot.setVisibility(View.GONE);
        douYinEntry.setVisibility(View.GONE);
        shortVideoEntry.setVisibility(View.GONE);
        // When that package is missing, the entry's parent container is hidden rather than the
        // entry alone, which also hides anything else placed in that container.
        if (!PackageUtils.isInstalled(AppContext.getContext(), "com.tencent.mm")) {
            ((View) weChatEntry.getParent()).setVisibility(View.GONE);
        } else {
            weChatEntry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFragmentResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20318, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFragmentResume();
        // Storage is reloaded on every resume, so the bar and text reflect changes made while
        // other screens were open.
        loadStorageInfo();
        FloatingManager.getInstance().show(getActivity(), 1);
    }

    private void loadStorageInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20319, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Bolts runs the callable on its background executor. onSuccess runs the continuation only
        // when that task completes without error or cancellation, and it runs on the UI thread so
        // the views can be updated. If getStorageSizes throws, the continuation is skipped and the
        // old text and bar stay.
        Task.callInBackground(new Callable<long[]>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public long[] call() throws Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20427, new Class[0], Object.class);
                if (proxy.isSupported) {
                    return (long[]) proxy.result;
                }
                // Delegates to loadStorageSizes so the read itself goes through its own PatchProxy
                // check.
                return loadStorageSizes();
            }

            public long[] loadStorageSizes() throws Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20426, new Class[0], long[].class);
                if (proxy.isSupported) {
                    return (long[]) proxy.result;
                }
                // Uses the application context from the activity captured in onAttach, read from
                // the background thread.
                return com.zenlenix.utils.StorageUtils.getStorageSizes(HomeFunctionFragment.this.activity.getApplicationContext());
            }
        }).onSuccess(new Continuation<long[], Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object then(Task<long[]> task) throws Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20493, new Class[]{Task.class}, Object.class);
                if (proxy.isSupported) {
                    return proxy.result;
                }
                long[] result = task.getResult();
                // Only a two-element result is applied: index 0 is passed as the used size and
                // index 1 as the total. A null or differently sized result leaves the display
                // unchanged.
                if (result != null && result.length == 2) {
                    HomeFunctionFragment.this.updateStorageProgress(result[0], result[1]);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void updateStorageProgress(long used, final long total) {
        // Returns before anything changes when the total is zero, because both the bar and the
        // percent text divide by it below.
        if (PatchProxy.proxy(new Object[]{new Long(used), new Long(total)}, this, changeQuickRedirect, false, 20320, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE).isSupported || total == 0) {
            return;
        }
        if (!this.hasLoadedStorage) {
            this.hasLoadedStorage = true;
        }
        if (this.storageSizeText != null && this.activity != null) {
            // The formatted text is built from the raw used and total values before the animation
            // starts, so it appears at once while the bar is still filling.
            this.storageSizeText.setText(com.zenlenix.utils.StorageUtils.formatStorageText(this.activity.getApplicationContext(), used, total));
        }
        // Animates the used size up from zero so the bar fills. Each frame shows value * 100 /
        // total, cast to int, so 48 of 64 ends at 75.
        final ValueAnimator fillAnimator = ValueAnimator.ofFloat(0.0f, (float) used);
        // A new animator is built on every call, so each resume replays the fill from zero over
        // 500 ms after a 200 ms delay.
        fillAnimator.setDuration(500L);
        fillAnimator.setStartDelay(200L);
        fillAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 20500, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                float floatValue = ((Float) fillAnimator.getAnimatedValue()).floatValue();
                if (HomeFunctionFragment.this.progressBar != null) {
                    // The bar and the label get the same truncated percent. For example, used 63
                    // of total 64 gives 98.4, which the int cast turns into 98 on the bar and
                    // "98%" in the label.
                    HomeFunctionFragment.this.progressBar.setProgress((int) ((floatValue * 100.0f) / total));
                    HomeFunctionFragment.this.usedSizeText.setText(((int) ((floatValue * 100.0f) / total)) + "%");
                }
            }
        });
        if (fillAnimator.isRunning()) {
            return;
        }
        fillAnimator.start();
    }

    @Override
    public void onFragmentPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20322, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFragmentPause();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20324, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every branch needs the host activity for intents, permission checks or helpers, so a tap
        // that arrives while the fragment is detached is ignored.
        if (getActivity() == null) {
            return;
        }
        if (view.getId() == com.dranetix.av.R.id.iv_right) {
            // Clears the MainActivity notification tip flag before opening settings.
            MainActivity.notificationTipEnabled = false;
            startActivity(new Intent(getActivity(), SettingActivity.class));
            StatsReporter.logEvent("AdvancedFeatures", "Settings", null);
        } else if (view.getId() == R.id.ll_progress) {
            // Each entry that needs storage follows the same pattern. Without permission it posts
            // a JunkEvent with a code specific to the entry instead of launching, and the click is
            // logged in either case.
            if (JunkEvent.lacksStoragePermission(getActivity())) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new JunkEvent(1));
            } else {
                Intent intent = new Intent(getContext(), RubbishCleanScanActivity.class);
                intent.putExtra("key_statistic_constants_from_source", "notifictools");
                // Launches through plain startActivity rather than startActivitySafely, so an
                // exception from this launch is not caught here.
                startActivity(intent);
            }
            StatsReporter.logEvent("tool_page", "use_ratio", "Home");
        } else if (view.getId() == R.id.ll_wechat) {
            if (JunkEvent.lacksStoragePermission(getActivity())) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new JunkEvent(9));
            } else {
                Intent intent = new Intent(getActivity(), AppCleanActivity.class);
                // Hands the first callback held by ActivityCallbackManager to ActivityCallbacks
                // before AppCleanActivity starts.
                ActivityCallbacks.getInstance().setResultInfo(ActivityCallbackManager.getInstance().getFirstCallback());
                intent.putExtra("key_display", 1016);
                startActivitySafely(intent);
            }
            StatsReporter.logEvent("tool_page", "wechat_clean", "Home");
        } else if (view.getId() == com.lib.accessibility.R.id.ll_nc) {
            MainActivity.notificationTipShowing = true;
            NotificationCleanerState.launch(getActivity());
            // With the default posting delivery, this event reaches this fragment's
            // onNotificationNewGone during the post, which redraws tool item 103.
            org.greenrobot.eventbus.EventBus.getDefault().post(new NotificationNewGoneEvent());
            StatsReporter.logEvent("tool_page", "notify_clean", "Home");
            // Records that the notification cleaner has been entered, in the same way as tool case
            // 103.
            PrefUtils.putBoolean(getContext(), "first_enter_nc_func", true);
        } else if (view.getId() == R.id.ll_app_manager) {
            if (JunkEvent.lacksStoragePermission(getActivity())) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new JunkEvent(4));
            } else {
                Intent intent = new Intent(getActivity(), AppManagerActivity.class);
                intent.putExtra("from_source", 1003);
                startActivitySafely(intent);
            }
            StatsReporter.logEvent("tool_page", "app_manage", "Home");
        } else if (view.getId() == R.id.cpu) {
            Intent intent = new Intent(getActivity(), CpuScanActivity.class);
            // CLEAR_TOP makes an existing CpuScanActivity in the task come forward, with the
            // activities above it finished, instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from", 3);
            intent.putExtra("temp", -1.0f);
            intent.putExtra("from", 1);
            startActivitySafely(intent);
            StatsReporter.logEvent("tool_page", "cpu_cooler", "Home");
        } else if (view.getId() == R.id.clean_image) {
            if (JunkEvent.lacksStoragePermission(getActivity())) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new JunkEvent(10));
            } else {
                // Each media and file cleaner gets an integer from_source and a from_source_act
                // label, and each branch has its own JunkEvent code for the missing-permission
                // case.
                Intent intent = new Intent(getActivity(), ImageCleanerActivity.class);
                intent.putExtra("from_source", 1014);
                intent.putExtra("from_source_act", "picture_clean");
                startActivitySafely(intent);
            }
            StatsReporter.logEvent("tool_page", "picture_clean", "Home");
        } else if (view.getId() == R.id.clean_video) {
            if (JunkEvent.lacksStoragePermission(getActivity())) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new JunkEvent(11));
            } else {
                Intent intent = new Intent(getActivity(), VideoCleanerActivity.class);
                intent.putExtra("from_source", 1008);
                intent.putExtra("from_source_act", "video_clean");
                startActivitySafely(intent);
            }
            StatsReporter.logEvent("tool_page", "video_clean", "Home");
        } else if (view.getId() == R.id.clean_audio) {
            if (JunkEvent.lacksStoragePermission(getActivity())) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new JunkEvent(12));
            } else {
                Intent intent = new Intent(getActivity(), AudioCleanerActivity.class);
                intent.putExtra("from_source", 1009);
                intent.putExtra("from_source_act", "audio_clean");
                startActivitySafely(intent);
            }
            StatsReporter.logEvent("tool_page", "audio_clean", "Home");
        } else if (view.getId() == R.id.clean_doc) {
            if (JunkEvent.lacksStoragePermission(getActivity())) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new JunkEvent(13));
            } else {
                Intent intent = new Intent(getActivity(), DocCleanerActivity.class);
                intent.putExtra("from_source", 1015);
                intent.putExtra("from_source_act", "file_clean");
                startActivitySafely(intent);
            }
            StatsReporter.logEvent("tool_page", "file_clean", "Home");
        } else if (view.getId() == R.id.clean_big_flie) {
            if (JunkEvent.lacksStoragePermission(getActivity())) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new JunkEvent(14));
            } else {
                Intent intent = new Intent(getActivity(), LargeFileActivity.class);
                intent.putExtra("from_source", 1006);
                intent.putExtra("from_source_act", "big_file_clean");
                startActivitySafely(intent);
            }
            StatsReporter.logEvent("tool_page", "big_file_clean", "Home");
        } else if (view.getId() == R.id.clean_dup) {
            if (JunkEvent.lacksStoragePermission(getActivity())) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new JunkEvent(15));
            } else {
                Intent intent = new Intent(getActivity(), DuplicateCleanerActivity.class);
                intent.putExtra("from_source", 2001);
                startActivitySafely(intent);
            }
            StatsReporter.logEvent("tool_page", "same_file_clean", "Home");
        } else if (view.getId() == R.id.wifi_safe) {
            // This branch has no permission check and logs no event; the intent comes from
            // WifiScanActivity.newIntent, which receives the source label.
            Intent intent = WifiScanActivity.newIntent(getContext(), "outapp_popup");
            intent.putExtra("from_source", 2001);
            startActivitySafely(intent);
        } else if (view.getId() == R.id.fun_save_power) {
            if (!SavePowerActivity.isPowerSaveEnabled(getActivity())) {
                // Power saving is switched on before the screen opens if it is currently off,
                // matching tool case 116.
                SavePowerActivity.setPowerSaveEnabled(getActivity(), true);
            }
            SavePowerActivity.start(getActivity(), "HomePage");
            StatsReporter.logEvent("tool_page", "save_power_clean", "Home");
        } else if (view.getId() == R.id.ll_short_video || view.getId() == R.id.ll_short_video_dou_yin) {
            // Both short video entries share this branch and log the same event with an empty
            // label, before the permission check and so whether or not the scan opens.
            StatsReporter.logEvent("tool_page", "short_video_cleanup", "");
            if (JunkEvent.lacksStoragePermission(getActivity())) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new JunkEvent(16));
            } else {
                Intent intent = new Intent(getActivity(), ShortVideoCleanScanActivity.class);
                intent.putExtra("from_source", "functionpage");
                // Here from_source is a String, unlike the integer from_source extras in the other
                // branches, and the launch is not wrapped in startActivitySafely.
                startActivity(intent);
            }
        }
    }

    private void startActivitySafely(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 20325, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Any exception from the launch, such as no activity matching the intent, is
            // swallowed, and the tap then has no visible effect.
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
        // Left null by cases that launch on their own or only run a helper. Cases that fill it
        // rely on the shared launch at the end of the method.
        Intent intent;
        if (PatchProxy.proxy(new Object[]{baseRecyclerAdapter, view, new Integer(i)}, this, changeQuickRedirect, false, 20326, new Class[]{BaseRecyclerAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // Dispatches on the tool id stored at the tapped position, not on the position itself.
        switch (this.toolAdapter.getData().get(i).intValue()) {
            case 101:
                StatsReporter.logEvent("AdvancedFeatures", "Cpu Cooler", null);
                intent = new Intent(getActivity(), CpuScanActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("key_statistic_constants_from_source", "HomePage");
                intent.putExtra("temp", -1.0f);
                intent.putExtra("from", 1);
                StatsReporter.logEvent(null, "toolsCPU", "page");
                break;
            case 102:
                // Each case that stores a red-dot key saves it as true and then refreshes the
                // adapter item found by indexOf of its own id, so that cell redraws.
                PrefUtils.putBoolean(getActivity(), "sp_key_fun_memory_red_dot", true);
                intent = new Intent(getActivity(), NotificationBoostActivity.class);
                StatsReporter.logEvent(null, "toolsRAM", "page");
                this.toolAdapter.refreshItem(this.toolAdapter.getData().indexOf(102));
                break;
            case 103:
                // Mirrors the notification cleaner branch of onClick but logs a different event.
                // The posted event makes onNotificationNewGone redraw item 103.
                MainActivity.notificationTipShowing = true;
                NotificationCleanerState.launch(getActivity());
                org.greenrobot.eventbus.EventBus.getDefault().post(new NotificationNewGoneEvent());
                StatsReporter.logEvent("AdvancedFeatures", "Notification Cleaner", null);
                PrefUtils.putBoolean(getContext(), "first_enter_nc_func", true);
                intent = null;
                break;
            case 104:
                PrefUtils.putBoolean(getActivity(), "sp_key_fun_rublish_red_dot", true);
                StatsReporter.logEvent("AdvancedFeatures", "Junk Files", null);
                // Cases 104, 105 and 108 check storage permission. Without it they post a
                // JunkEvent and leave intent null, but the red dot is still stored and refreshed.
                if (JunkEvent.lacksStoragePermission(getActivity())) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new JunkEvent(2));
                    intent = null;
                } else {
                    intent = new Intent(getActivity(), RubbishCleanScanActivity.class);
                    intent.putExtra("key_statistic_constants_from_source", "AdvancedFeatures");
                }
                this.toolAdapter.refreshItem(this.toolAdapter.getData().indexOf(104));
                break;
            case 105:
                PrefUtils.putBoolean(getActivity(), "sp_key_fun_scan_red_dot", true);
                StatsReporter.logEvent("AdvancedFeatures", "Full Scan", null);
                StatsReporter.logDetailedEvent("Menu", "Full Scan", "FullScan", "3020004", StatsParams.get(getActivity(), 315), "PV", "");
                if (JunkEvent.lacksStoragePermission(getActivity())) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new JunkEvent(3));
                    intent = null;
                } else {
                    Intent fullScanIntent = new Intent(getActivity(), AntivirusFullScanActivity.class);
                    fullScanIntent.putExtra("AD_FROM_SOURCE", "Menu");
                    // Launched on the host activity with request code 22, so the result goes to
                    // that activity's onActivityResult rather than to this fragment. Intent stays
                    // null to skip the shared launch.
                    getActivity().startActivityForResult(fullScanIntent, 22);
                    intent = null;
                }
                this.toolAdapter.refreshItem(this.toolAdapter.getData().indexOf(105));
                break;
            case 107:
                PrefUtils.putBoolean(getActivity(), "sp_key_fun_uninstall_red_dot", true);
                StatsReporter.logEvent("AdvancedFeatures", "APP Manager", null);
                intent = new Intent(getActivity(), AppManagerActivity.class);
                // Cases 107, 102-coded 108 and 110 all open AppManagerActivity and are told apart
                // only by key_intent_from_code: 100, 102 and 101 respectively. Only 108 checks
                // storage permission.
                intent.putExtra("key_intent_from_code", 100);
                this.toolAdapter.refreshItem(this.toolAdapter.getData().indexOf(107));
                break;
            case 108:
                PrefUtils.putBoolean(getActivity(), "sp_key_fun_fiction_red_dot", true);
                StatsReporter.logEvent("AdvancedFeatures", "APP Manager", null);
                if (JunkEvent.lacksStoragePermission(getActivity())) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new JunkEvent(4));
                    intent = null;
                } else {
                    intent = new Intent(getActivity(), AppManagerActivity.class);
                    intent.putExtra("key_intent_from_code", 102);
                }
                this.toolAdapter.refreshItem(this.toolAdapter.getData().indexOf(108));
                break;
            case 109:
                PrefUtils.putBoolean(getActivity(), "sp_key_fun_virus_red_dot", true);
                // Case 109 opens no activity; it starts the virus update helper with the source
                // set to Menu.
                com.dranetix.av.lib.helper.VirusUpdateHelper virusUpdateHelper = new com.dranetix.av.lib.helper.VirusUpdateHelper(getActivity());
                virusUpdateHelper.setSource("Menu");
                virusUpdateHelper.start();
                StatsReporter.logEvent("AdvancedFeatures", "Virus Definition Update", null);
                this.toolAdapter.refreshItem(this.toolAdapter.getData().indexOf(109));
                intent = null;
                break;
            case 110:
                PrefUtils.putBoolean(getActivity(), "sp_key_fun_reset_red_dot", true);
                StatsReporter.logEvent("AdvancedFeatures", "APP Manager", null);
                intent = new Intent(getActivity(), AppManagerActivity.class);
                intent.putExtra("key_intent_from_code", 101);
                this.toolAdapter.refreshItem(this.toolAdapter.getData().indexOf(110));
                break;
            case 113:
                PrefUtils.putBoolean(getActivity(), "sp_key_fun_update_red_dot", true);
                StatsReporter.logEvent("AdvancedFeatures", "Update", null);
                // Case 113 only starts an update check through UpdateChecker with the host
                // activity.
                com.nox.UpdateChecker.checkUpdate(getActivity());
                this.toolAdapter.refreshItem(this.toolAdapter.getData().indexOf(113));
                intent = null;
                break;
            case 116:
                PrefUtils.putBoolean(getActivity(), "sp_key_fun_battery_red_dot", true);
                // Case 116 enables power saving if it is off and opens the screen directly,
                // leaving intent null.
                if (!SavePowerActivity.isPowerSaveEnabled(getActivity())) {
                    SavePowerActivity.setPowerSaveEnabled(getActivity(), true);
                }
                StatsReporter.logEvent("AdvancedFeatures", "Power Saver", null);
                SavePowerActivity.start(getActivity(), "HomePage");
                this.toolAdapter.refreshItem(this.toolAdapter.getData().indexOf(116));
                intent = null;
                break;
            default:
                // Ids without a case, including those declared in the id arrays but not handled
                // here, do nothing.
                intent = null;
                break;
        }
        // Shared launch for the cases that built an intent. Exceptions are swallowed in the same
        // way as in startActivitySafely.
        if (intent != null) {
            try {
                startActivity(intent);
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20327, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // The badge is refreshed only when the fragment becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            refreshTempBadge();
        }
    }

    // Shows the CPU temperature badge only from 50 degrees upwards.
    private void refreshTempBadge() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20328, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Hidden first, so every early return, a non-positive reading or a swallowed exception
            // leaves the badge hidden. If tempText is still null before initViews has run, the
            // NullPointerException is caught by the same handler.
            this.tempText.setVisibility(View.GONE);
            if (this.batteryTempProvider == null) {
                // A null service ends this call but is not cached, so the lookup is tried again on
                // the next visible hint.
                this.batteryTempProvider = CpuTempServiceProvider.getService(AppContext.getContext());
                if (this.batteryTempProvider == null) {
                    return;
                }
            }
            float cpuTemp = this.batteryTempProvider.getCpuTemp();
            // A reading of zero or below leaves the badge hidden.
            if (cpuTemp > 0.0f) {
                String c = com.miletix.filesgo.utils.TemperatureUtils.formatTemperature(AppContext.getContext(), cpuTemp, 1);
                // The degree sign is stripped and the rest parsed as an integer, so a formatted
                // 52℃ becomes 52 and shows the badge, while 49℃ keeps it hidden. Text that does
                // not parse throws and is caught below.
                if (Integer.valueOf(c.replace("℃", "")).intValue() >= 50) {
                    this.tempText.setVisibility(View.VISIBLE);
                    this.tempText.setText(c);
                } else {
                    this.tempText.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onNotificationNewGone(NotificationNewGoneEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20329, new Class[]{NotificationNewGoneEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Redraws the notification cleaner tool item. This runs after the posts in onClick and
        // onItemClick, as well as for events posted elsewhere.
        this.toolAdapter.refreshItem(this.toolAdapter.getData().indexOf(103));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20330, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (getActivity() != null) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gridLayoutManager, new Integer(i)}, this, changeQuickRedirect, false, 20331, new Class[]{GridLayoutManager.class, Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Returns 0 when the adapter is null.
        if (this.toolAdapter == null) {
            return 0;
        }
        // Item types 0 and 3 take the whole row.
        switch (this.toolAdapter.getItemType(i)) {
            case 0:
            case 3:
                return 3;
            default:
                // Every other item type takes one span, so three of them share a row that a type 0
                // or 3 item fills alone.
                return 1;
        }
    }
}
