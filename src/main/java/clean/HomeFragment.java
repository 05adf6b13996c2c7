/*
 * Builds the home screen: a pull-to-refresh header that reports memory pressure, a pager of three
 * cards (JunkFragment, MemoryFragment, CleanAdFragment) whose selected card sets the toolbar and
 * header colors, shortcut buttons that open scans and cleaners, and a background scan whose
 * results add up into the junk card. EventBus connects these parts. The fragment registers when
 * its view is created, posts StateChangeEvent, IndexFlag and ShowAdEvent, and reacts to size,
 * color, ad and permission events until onDestroy unregisters it. A Handler carries delayed page
 * switches and junk-card redraws, and a FixedSpeedScroller placed inside the pager slows those
 * switches. Most methods first ask PatchProxy whether a patch takes the call, and return the
 * patch's result if it does.
 */
package clean;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ads.floating.FloatingManager;
import com.ads.operation.OperationAdContainer;
import com.zenlenix.ui.views.BottomView;
import com.zenlenix.ui.views.IndicatorView;
import com.zenlenix.ui.views.MemoryView;
import com.zenlenix.utils.PackageUtils;
import com.zenlenix.utils.RomUtils;
import com.zenlenix.utils.SizeFormatter;
import com.zenlenix.utils.StorageUtils;
import com.batterysave.activity.SavePowerActivity;
import com.dranetix.av.ui.activity.AntiVirusFastScanActivity;
import com.dranetix.av.ui.activity.AntivirusFullScanActivity;
import com.miletix.filesgo.R;
import com.miletix.filesgo.taskmanager.MemoryInfo;
import com.miletix.filesgo.ui.appclean.AppCleanActivity;
import com.miletix.filesgo.ui.boost.NotificationBoostActivity;
import com.miletix.filesgo.ui.main.MainActivity;
import com.miletix.filesgo.ui.main.view.DiskMeasureView;
import com.miletix.filesgo.ui.ui.MemoryUsage;
import com.miletix.filesgo.utils.JunkSizeCalculator;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.selritec.scanner.base.RubbishCleanScanActivity;
import com.scanengine.clean.files.ui.listitem.RubbishItem;
import com.tbu.lib.permission.ui.PermissionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call in the outer class, so a loaded patch can take over
     * any of its methods.
     */
    public static
    ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true by the booster and notification-cleaner buttons. It is static, so it outlives
     * this instance and is shared by every HomeFragment.
     */
    public static boolean boostRequested;
    /**
     * Pager cards in display order. The adapter is built over this same list, so adding to the
     * list and then calling notifyDataSetChanged is how pages appear.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    /**
     * True when the last pull-down found usage of 50% or more and no boost in the last ten
     * minutes. onPullUp and the refresh delay both branch on it.
     */
    private boolean memoryBad = false;
    /**
     * Records whether the package checked in initViews is installed. It decides the shortcut's
     * icon and text, and also what the save-battery button opens.
     */
    private boolean wechatInstalled = false;
    /**
     * Gate for message 219; while this is false, that message never switches pages.
     */
    private boolean pageSwitchEnabled = false;
    private boolean extraFlag = false;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on the pager, so the automatic page
     * switches never override a drag in progress.
     */
    private boolean touchActive = false;
    /**
     * Last color state applied by changeColor, copied from the event's isRed flag.
     */
    private boolean colorPurple;
    /**
     * Built on the first startScan and reused for every later scan. onDestroy removes it from
     * ActivityCallbacks by this same reference.
     */
    ActivityCallbacks.ScanListener scanListener;
    /**
     * Bound to the looper of the thread that creates the fragment. Messages 219, 220 and 432 and
     * the delayed pull-up runnables all pass through it, and onDestroy drops every pending one.
     */
    private Handler handler = new Handler() {
        public static
        ChangeQuickRedirect changeQuickRedirect;

        @Override
        public
        void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 20308, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (msg.what) {
                case 220:
                    // Message 220 is sent after each counted scan result, so the junk card redraws
                    // with its larger cleanedSize. The null check covers messages that arrive
                    // before setupViewPager has created the cards.
                    if (junkCard != null) {
                        junkCard.refreshState(null);
                    }
                    break;
                case 219:
                    // Both conditions must hold: the flag must allow the automatic switch, and no
                    // finger may be on the pager.
                    if (pageSwitchEnabled && !touchActive) {
                        int current = viewPager.getCurrentItem();
                        // Only the next scroll runs at 1500 ms, because FixedSpeedScroller goes
                        // back to 500 after one five-argument startScroll.
                        if (scroller != null) {
                            scroller.setDuration(1500);
                        }
                        if (current == 1) {
                            // 第一页就直接切到第二页，否则直接不刷新
                            viewPager.setCurrentItem(2);
                        }
                    }
                    break;
                case 432:
                    // 垃圾大小变化之后，如果当前的tab是第0个tab，那么自动移到第一个tab
                    if (fragments != null) {
                        // Needs memoryCard to be one of the pages so that page 1 exists before
                        // switching to it. The touch check is the same guard used by message 219.
                        if (memoryCard != null && fragments.contains(memoryCard)
                                && !touchActive) {
                            int current = viewPager.getCurrentItem();
                            if (scroller != null) {
                                scroller.setDuration(1500);
                            }
                            // 第0页就直接切到第1页，否则直接不刷新
                            if (current == 0) {
                                viewPager.setCurrentItem(1);
                            }
                        }
                    }
                default:
                    break;
            }
        }
    };
    private View toolbarView;
    private FrameLayout viewPagerContainer;
    private ImageView accessibilityIcon;
    private RelativeLayout accessibilityEntry;
    private TextView titleView;
    private ViewPager viewPager;
    private IndicatorView indicatorView;
    private TwinklingRefreshLayout refreshLayout;
    private MemoryView memoryView;
    private JunkFragment junkCard;
    private MemoryFragment memoryCard;
    private CleanAdFragment colorController;
    private boolean rubbishChanged;
    private long showTime;
    private FixedSpeedScroller scroller;
    private OperationAdContainer adContainer;
    private boolean adLoaded = false;
    private long lastAdTime;
    private View fullScanButton;
    private View saveBatteryButton;
    private View antiVirusButton;
    private View boosterButton;
    private View notificationButton;
    private TextView batteryText;
    private ImageView batteryIcon;
    private View firstFunctionView;
    private TextView antiTipView;
    private ValueAnimator fadeInAnimator;
    private ValueAnimator fadeOutAnimator;

    private Activity activity;


    /**
     * Returns a fresh instance on each call rather than a shared one, unless a patch supplies the
     * result.
     */
    public static HomeFragment getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20459, new Class[0], HomeFragment.class);
        if (result.isSupported) {
            return (HomeFragment) result.result;
        }
        return new HomeFragment();
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 20460, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // Stores the host as an Activity, and the cast throws ClassCastException for any other
        // kind of context. MemoryView, the scroller, intents and preference reads later use this
        // field, so they depend on onAttach having run.
        activity = (Activity) context;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 20461, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.fragment_main_new, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initViews ends with setupViewPager, so the cards exist before onViewCreated can start
        // the scan that feeds them.
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20462, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView = view.findViewById(R.id.fmn_tv_title);
        toolbarView = view.findViewById(com.nox.R.id.toolbar);
        toolbarView.setOnClickListener(this);
        viewPagerContainer = view.findViewById(R.id.fl_vp);
        accessibilityIcon = view.findViewById(R.id.iv_accessibility_entry);
        accessibilityEntry = view.findViewById(R.id.rl_accessibility_entry);
        accessibilityEntry.setOnClickListener(this);
        viewPager = view.findViewById(R.id.home_main_new_viewpager);
        refreshLayout = view.findViewById(R.id.refresh_view);
        antiVirusButton = view.findViewById(R.id.home_anti);
        boosterButton = view.findViewById(R.id.home_booster_memory);
        notificationButton = view.findViewById(R.id.home_notification);
        fullScanButton = view.findViewById(R.id.home_fullscan);
        saveBatteryButton = view.findViewById(R.id.home_save_battery);
        batteryIcon = view.findViewById(R.id.battery_or_we_chat_img);
        batteryText = view.findViewById(R.id.battery_or_we_chat_txt);
        firstFunctionView = view.findViewById(R.id.first_function);

        indicatorView = view.findViewById(R.id.home_main_new_indicator);
        antiTipView = view.findViewById(R.id.anti_tip);
        adContainer = view.findViewById(R.id.oac_ad_view);

        antiVirusButton.setOnClickListener(this);
        boosterButton.setOnClickListener(this);
        notificationButton.setOnClickListener(this);
        fullScanButton.setOnClickListener(this);
        saveBatteryButton.setOnClickListener(this);

        // One shortcut slot does two jobs: with the package present it becomes a file-cleaner
        // entry, and otherwise it is the battery saver. onClick reads wechatInstalled to send the
        // same button down the matching path.
        if (!PackageUtils.isInstalled(getActivity(), "com.tencent.mm")) {
            batteryIcon.setImageResource(R.drawable.ic_home_savepower);
            batteryText.setText(R.string.name_battery_save);
            wechatInstalled = false;
        } else {
            batteryIcon.setImageResource(R.drawable.main_we_chat_icon);
            batteryText.setText(R.string.string_we_chat_files);
            wechatInstalled = true;
        }

        // 下拉刷新内容实现
        memoryView = new MemoryView(activity);
        // The header calls these in the order pull down, pull up, refresh. Each stage posts
        // IndexFlag events so other subscribers can follow the header through its stages.
        memoryView.setOnPullListener(new MemoryView.OnPullListener() {
            public static
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public
            void onPullDown() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20286, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Example: 62% usage first sets memoryBad. If the last boost was 5 minutes ago,
                // shouldBoost returns false and clears it again, so the good text shows and
                // home_refresh_good is logged.
                int usage = getMemoryUsagePercent();
                if (usage >= 50) {
                    memoryBad = true;
                } else {
                    memoryBad = false;
                }

                EventBus.getDefault().post(new IndexFlag(1, true));
                EventBus.getDefault().post(new IndexFlag(1, false));
                if (!shouldBoost()) {
                    memoryBad = false;
                }

                if (memoryBad) {
                    // The usage percent is passed into the bad-state string as text with a percent
                    // sign, for example "62%".
                    memoryView.setMemoryText(getResources().getString(R.string.string_home_pull_bad_text, usage + "%"));
                    StatsReporter.logEvent("home_refresh_bad");
                } else {
                    memoryView.setMemoryText(getString(R.string.string_home_pull_good_text));
                    StatsReporter.logEvent("home_refresh_good");
                }
            }

            @Override
            public
            void onPullUp() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20287, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // In the bad case the boost screen opens at 2700 ms and the final IndexFlag goes
                // out at 3000 ms. This lines up with the 3000 ms the refresh listener waits before
                // closing the header in that same case. The runnables use the shared handler, so
                // onDestroy cancels them if the fragment goes away first.
                if (memoryBad) {
                    EventBus.getDefault().post(new IndexFlag(2, false));
                    handler.postDelayed(new Runnable() {
                        public static
                        ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public
                        void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20491, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            Intent intent = new Intent(activity, NotificationBoostActivity.class);
                            startActivity(intent);
                            EventBus.getDefault().post(new ShowAdEvent());
                        }
                    }, 2700);
                    handler.postDelayed(new Runnable() {
                        public static
                        ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20515, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            EventBus.getDefault().post(new IndexFlag(3, false));
                        }
                    }, 3000);
                } else {
                    // In the good case only a single IndexFlag is posted and no screen is opened.
                    EventBus.getDefault().post(new IndexFlag(2, true));
                }
            }

            @Override
            public
            void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20288, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Posts index 3 with false and then true. In the bad case the delayed runnable
                // above posts another (3, false) later.
                EventBus.getDefault().post(new IndexFlag(3, false));
                EventBus.getDefault().post(new IndexFlag(3, true));
            }
        });
        // The header is the MemoryView built above. The bottom view gets a fixed 170 for both its
        // maximum and its current height. onLoadMore is empty, so pulling up at the bottom loads
        // nothing.
        refreshLayout.setHeaderView(memoryView);
        final BottomView bottomView = new BottomView(activity);
        refreshLayout.setBottomView(bottomView);
        refreshLayout.setMaxBottomHeight(170);
        refreshLayout.setBottomHeight(170);
        refreshLayout.setOnRefreshListener(new com.lcodecore.tkrefreshlayout.RefreshListenerAdapter() {
            public static
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(final TwinklingRefreshLayout layout) {
                if (PatchProxy.proxy(new Object[]{layout}, this, changeQuickRedirect, false, 20311, new Class[]{TwinklingRefreshLayout.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The header stays open for 3000 ms when memoryBad is set and for 2000 ms
                // otherwise, then finishRefreshing closes it. The value is read when onRefresh
                // runs, after onPullDown has already set it.
                handler.postDelayed(new Runnable() {
                    public static
                    ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public
                    void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20425, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        layout.finishRefreshing();
                    }
                }, memoryBad ? 3000 : 2000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
            }
        });

        setupViewPager();
        updateAccessibilityEntry();
    }

    /**
     * On the four vendor ROMs it resets four permission-guide preferences to false. On every path
     * the entry ends up hidden. It is called from initViews and again from refreshData.
     */
    private void updateAccessibilityEntry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20463, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!RomUtils.isVendorRom1()
                && !RomUtils.isVendorRom3()
                && !RomUtils.isVendorRom2()
                && !RomUtils.isVendorRom4()) {
            accessibilityEntry.setVisibility(View.GONE);
            return;
        }
        PrefUtils.putBoolean(getContext(), "notification_listener_service", false);
        PrefUtils.putBoolean(getContext(), "usage_stats", false);
        PrefUtils.putBoolean(getContext(), "float_window", false);
        PrefUtils.putBoolean(getContext(), "background_start", false);
        accessibilityEntry.setVisibility(View.GONE);
    }

    /**
     * Purple when true and red when false. changeColor uses the same mapping for the header and
     * the refresh background, so all three always match.
     */
    private void setToolbarColor(boolean colorPurple) {
        if (PatchProxy.proxy(new Object[]{new Byte(colorPurple ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20464, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        toolbarView.setBackgroundColor(colorPurple ? getResources().getColor(com.dranetix.av.R.color.color_home_purple) : getResources().getColor(com.dranetix.av.R.color.color_home_red));
    }

    /**
     * True when more than 600000 ms (ten minutes) have passed since the time stored under
     * key_boost_time. With no stored time the default of 0 makes it true. A gap of exactly 600000
     * ms returns false.
     */
    private boolean shouldBoost() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20465, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        long last = PrefUtils.getLong(activity, "key_boost_time", 0L);
        if (System.currentTimeMillis() - last > 600000L) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gives the used share of RAM as a whole percent, truncated. Example: a total of 4000 with
     * 1000 available gives (3000 / 4000) * 100 = 75. Any Throwable from MemoryInfo leaves the
     * result at 0. A total of 0 with 0 available divides to NaN in float, and the int cast turns
     * NaN into 0.
     */
    private int getMemoryUsagePercent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20466, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int memoryUsagePercent = 0;
        try {
            float total = MemoryInfo.getTotalMemory();
            float available = MemoryInfo.getAvailableMemory();
            memoryUsagePercent = (int) (((total - available) / total) * 100);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return memoryUsagePercent;
    }

    @Override
    public void onClick(View v) {
        Intent fScanIntent;
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20467, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every click posts ShowAdEvent first, which stamps showTime through recordAdShowTime,
        // even for ids that match no case.
        EventBus.getDefault().post(new ShowAdEvent());
        switch (v.getId()) {
            case R.id.home_anti:
                StatsReporter.logAction("home_page", "virus", null);
                fScanIntent = new Intent(getActivity(), AntiVirusFastScanActivity.class);
                fScanIntent.putExtra("AD_FROM_SOURCE", "HomePage");
                startActivity(fScanIntent);
                break;
            case R.id.home_fullscan:
                StatsReporter.logAction("home_page", "full_scan", null);
                // Without storage permission the full scan is not opened. JunkEvent(5) is posted
                // for a subscriber to handle, and the same pattern with 9 guards the file-cleaner
                // path below.
                if (JunkEvent.lacksStoragePermission(getActivity())) {
                    EventBus.getDefault().post(new JunkEvent(5));
                    break;
                } else {
                    AntivirusFullScanActivity.start(getActivity(), "", "HomePage");
                    break;
                }
            case R.id.home_save_battery:
                if (wechatInstalled) {
                    StatsReporter.logAction("home_page", "wechat_clean", "");
                    if (JunkEvent.lacksStoragePermission(getActivity())) {
                        EventBus.getDefault().post(new JunkEvent(9));
                        break;
                    } else {
                        // Hands the result stored under code 1016 by the scan listener to
                        // ActivityCallbacks, then opens the cleaner with display code 1016.
                        ActivityCallbacks.ActivityCallback weChatScan = ActivityCallbackManager.getInstance().getFirstCallback();
                        ActivityCallbacks.getInstance().setResultInfo(weChatScan);
                        final Intent weChatIntent = new Intent(getActivity(), AppCleanActivity.class);
                        weChatIntent.putExtra("key_display", 1016);
                        getActivity().startActivity(weChatIntent);
                        break;
                    }
                } else {
                    // Turns power saving on if it is off before opening the screen, so the screen
                    // always starts with the feature enabled.
                    if (!SavePowerActivity.isPowerSaveEnabled(getActivity())) {
                        SavePowerActivity.setPowerSaveEnabled(getActivity(), true);
                    }
                    StatsReporter.logAction("home_page", "power_save", null);
                    SavePowerActivity.start(getActivity(), "AdvancedFeatures");
                    break;
                }
            case R.id.home_booster_memory:
                // Both this and the notification case set the static flag before leaving the home
                // screen.
                boostRequested = true;
                StatsReporter.logAction("home_page", "memory_boost", null);
                Intent intent = new Intent(activity, NotificationBoostActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.home_notification:
                boostRequested = true;
                StatsReporter.logAction("home_page", "notify_clean", null);
                // Sets MainActivity's static notificationTipShowing flag, hides the "new" marker
                // through NotificationNewGoneEvent, and records in preferences that this feature
                // has been entered.
                MainActivity.notificationTipShowing = true;
                NotificationCleanerState.launch(getActivity());
                EventBus.getDefault().post(new NotificationNewGoneEvent());
                StatsReporter.logAction("AdvancedFeatures", "Notification Cleaner", null);
                PrefUtils.putBoolean(getContext(), "first_enter_nc_func", true);
                break;
            case R.id.rl_accessibility_entry:
                // Only logs the click and clears the guide preference; nothing is opened.
                StatsReporter.logAction("home_page", "authority_management", null);
                PrefUtils.putBoolean(getActivity(), "key_show_accesibility_guide", false);
                break;
            case com.nox.R.id.toolbar:
                StatsReporter.logAction("home_page", "top_junk", null);
                Intent rubbishIntent = new Intent(getActivity(), RubbishCleanScanActivity.class);
                rubbishIntent.putExtra("key_statistic_constants_from_source", "home_page");
                getActivity().startActivity(rubbishIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Created once for each fragment instance and reused when the view is rebuilt, so it stays
     * bound to the same fragments list.
     */
    private HomePagerAdapter pagerAdapter;

    /**
     * The order matters. The scroller goes in before the adapter, the adapter is set while the
     * list may still be empty, and the cards are added last, with notifyDataSetChanged telling the
     * pager to pick them up.
     */
    private void setupViewPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20468, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        scroller = new FixedSpeedScroller(activity);
        scroller.attachTo(viewPager);
        // A limit of 2 keeps all three cards alive from any page, so their views and isRed flags
        // persist while they are offscreen.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            public static
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public
            boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 20299, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Returning false leaves the event to the pager, so this only tracks touch state for
                // the auto-scroll checks.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchActive = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        touchActive = false;
                        break;
                }
                return false;
            }
        });
        if (pagerAdapter == null) {
            pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        // Each selection posts a StateChangeEvent tagged with the page index, and changeColor
        // applies it only if that index is still the current page. Page 2 reports memoryCard's
        // state, not its own.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public static
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public
            void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public
            void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 20418, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The indicator follows the page before any color event goes out. It is updated
                // even when a card is null and no event follows.
                indicatorView.setCurrentIndex(position);
                switch (position) {
                    case 0:
                        if (junkCard == null) {
                            break;
                        }
                        EventBus.getDefault().post(new StateChangeEvent(junkCard.isRed, 0));
                        break;
                    case 1:
                        if (memoryCard == null) {
                            break;
                        }
                        EventBus.getDefault().post(new StateChangeEvent(memoryCard.isRed, 1));
                        break;
                    case 2:
                        if (colorController == null || memoryCard == null) {
                            break;
                        }
                        EventBus.getDefault().post(new StateChangeEvent(memoryCard.isRed, 2));
                        break;
                }
            }

            @Override
            public
            void onPageScrollStateChanged(int state) {
            }
        });
        // Keeps the cards from being added again when the view is rebuilt for the same
        // fragment. Junk must be index 0, memory index 1 and storage index 2, which the handler
        // cases and page callback rely on.
        if (junkCard == null) {
            junkCard = new JunkFragment();
            memoryCard = new MemoryFragment();
            colorController = new CleanAdFragment();
            fragments.add(0, junkCard);
            fragments.add(1, memoryCard);
            fragments.add(2, colorController);
            updateIndicator();
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the dots when there are zero or one card, and otherwise shows one dot per card. With
     * the three cards added in setupViewPager, the count is 3.
     */
    private void updateIndicator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20469, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (fragments == null || indicatorView == null) {
            return;
        }
        final int size = fragments.size();
        if (size <= 1) {
            indicatorView.setVisibility(View.GONE);
        } else {
            indicatorView.setVisibility(View.VISIBLE);
            indicatorView.setCount(size);
        }
    }

    /**
     * Starts a new scan, which is skipped while one is already running, and redraws the junk card.
     * If the memory card is a page, it sets rubbishChanged so that the next onFragmentResume
     * queues message 432.
     */
    @Subscribe
    public void changeRubbishSize(RubbishSizeChangedEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20470, new Class[]{RubbishSizeChangedEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (junkCard != null) {
            startScan();
            junkCard.refreshState(null);
            if (fragments.contains(memoryCard)) {
                rubbishChanged = true;
            }
        }
    }

    /**
     * Refreshes the memory card only while page 1 is showing; on any other page the event is
     * dropped.
     */
    @Subscribe
    public void changeMemorySize(MemorySizeChangedEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20471, new Class[]{MemorySizeChangedEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (viewPager.getCurrentItem() == 1) {
            if (memoryCard == null) {
                return;
            }
            memoryCard.updateState(true);
        }
    }

    // 颜色总开关
    @Subscribe
    public void changeColor(StateChangeEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20472, new Class[]{StateChangeEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Drops events from pages that are no longer current, so a late event from a card the user
        // has scrolled past cannot recolor the screen.
        if (event.type != viewPager.getCurrentItem()) {
            return;
        }
        colorPurple = event.isRed;
        setToolbarColor(event.isRed);
        // Passes the new state on as a FlagEvent so other subscribers can recolor as well. The
        // header and the refresh layout get the same purple or red as the toolbar.
        EventBus.getDefault().post(new FlagEvent(event.isRed));
        memoryView.setMemoryBG(event.isRed ? getResources().getColor(com.dranetix.av.R.color.color_home_purple) : getResources().getColor(com.dranetix.av.R.color.color_home_red));
        refreshLayout.setBackgroundColor(event.isRed ? getResources().getColor(com.dranetix.av.R.color.color_home_purple) : getResources().getColor(com.dranetix.av.R.color.color_home_red));

        if (colorController == null) {
            return;
        }
        // The storage card follows the memory card's state whenever that card exists, and falls
        // back to the event's own flag only without it.
        if (memoryCard != null) {
            colorController.applyBackground(memoryCard.isRed);
        } else {
            colorController.applyBackground(event.isRed);
        }
    }

    @Subscribe
    public void showAD(ShowAdEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20473, new Class[]{ShowAdEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        recordAdShowTime();
    }

    /**
     * showTime is set on every call, but lastAdTime moves only when more than 500 ms have passed
     * since it. Example: with lastAdTime at 10000, a call at 10300 keeps 10000, and a call at
     * 10600 sets 10600.
     */
    private void recordAdShowTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20474, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showTime = System.currentTimeMillis();
        if (showTime - lastAdTime > 500L) {
            lastAdTime = showTime;
        }
    }

    /**
     * Hides the title while the ad container reports loaded and shows it again when it does not,
     * so the two share the same space.
     */
    @Subscribe
    public void operationAdShow(OperationAdContainer.ContainerEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20486, new Class[]{OperationAdContainer.ContainerEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (titleView != null) {
            titleView.setVisibility(event.loaded ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * When adLoaded is set, there is more than one card and page 2 is not showing, message 219 is
     * queued after the interval read from home_function_card.prop, which defaults to 1500 ms. A
     * message already pending is kept rather than queued again. rubbishChanged queues 432 after
     * 1500 ms in the same way, and the flag is cleared either way.
     */
    @Override
    public void onFragmentResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20476, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFragmentResume();
        if (adLoaded) {
            Log.e("test", "isLoadedAD");
            adLoaded = false;
            if (fragments.size() <= 1) {
            } else if (viewPager != null) {
                if (viewPager.getCurrentItem() == 2) {
                    // 已经到了第二个tab, 不用再切了
                    return;
                } else {
                    if (scroller != null) {
                        scroller.setDuration(1500);
                    }
                    Log.e("test", "setScrollDuration");

                    final long interval = PropUtils.getLong(getActivity(), "home_function_card.prop", "home_scroll_interval", 1500L);
                    if (!handler.hasMessages(219)) {
                        handler.removeMessages(219);
                        handler.sendEmptyMessageDelayed(219, interval);
                    }
                }
            }
        }
        if (rubbishChanged) {
            if (!handler.hasMessages(432)) {
                handler.removeMessages(432);
                handler.sendEmptyMessageDelayed(432, 1500);
            }
            rubbishChanged = false;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20477, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Unregistering here matches the registration in createContentView. Clearing the handler
        // drops pending page switches and the delayed boost launch, so none of them runs against a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (fadeInAnimator != null) {
            fadeInAnimator.cancel();
            fadeInAnimator = null;
        }
        if (fadeOutAnimator != null) {
            fadeOutAnimator.cancel();
            fadeOutAnimator = null;
        }
        // Detaches the scan listener so ActivityCallbacks stops calling into this fragment during
        // a scan that is still running.
        if (scanListener != null) {
            ActivityCallbacks.getInstance().removeScanListener(scanListener);
        }
    }

    /**
     * Adds JunkSizeCalculator.getFlag and DeviceUtils.getThreatCount. A sum of one or more shows
     * the tip: for example 2 + 1 shows "3" and the string_threat text, upper-cased with Locale.US.
     * A sum of zero or less hides it. An attached activity is required, since getActivity is
     * dereferenced.
     */
    private void updateThreatText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20478, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (antiTipView == null) {
            return;
        }
        int threatNum;
        String content;
        getActivity().getString(R.string.string_not_scanned);
        threatNum = JunkSizeCalculator.getFlag(getActivity());
        Log.e("getActivity", getActivity().toString());
        threatNum = threatNum + DeviceUtils.getThreatCount();
        if (threatNum >= 1) {
            antiTipView.setVisibility(View.VISIBLE);
            content = String.format(Locale.US, "%1$s %2$s", threatNum + "", getActivity().getString(R.string.string_threat)).toUpperCase(Locale.US);
            antiTipView.setText(content);
        } else {
            antiTipView.setVisibility(View.GONE);
            String.format(Locale.US, "%1$s %2$s", threatNum + "", getActivity().getString(R.string.string_threats)).toUpperCase(Locale.US);
        }
    }

    /**
     * Refreshes the threat tip and then the accessibility entry, in that order.
     */
    @Override
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20479, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        updateThreatText();
        updateAccessibilityEntry();
    }

    /**
     * Starts the scan when a BoostValue of 1 arrives; null events and any other value are ignored.
     * This is the way in when onViewCreated could not start the scan for lack of permission.
     */
    @Subscribe
    public void onstartScanAfterPermission(BoostValue event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20480, new Class[]{BoostValue.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event != null && event.getValue() == 1) {
            startScan();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 20481, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.hasPermissions(getActivity(), HomePermissions.storagePermissions)) {
            // 系统小于6.0, 或者有存储权限， 才开始扫描
            startScan();
        }
    }

    /**
     * scanStarted stops a second startScan until onFinish clears it. scanFinished makes the body
     * of onFinish run once per scan.
     */
    private volatile boolean scanStarted = false;
    private volatile boolean scanFinished = false;

    /**
     * Calls while a scan is running return at once. Each accepted call resets the junk total and
     * scanFinished, adds the listener and asks ActivityCallbacks to begin.
     */
    private void startScan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20482, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (scanStarted) return;
        scanStarted = true;
        scanFinished = false;
        // The junk total starts again from 0 for each scan, and onScanItem adds each counted
        // result to it.
        if (junkCard != null) junkCard.cleanedSize = 0;

        if (getActivity() == null) return;
        final ActivityCallbacks.ResultCollector collector = new ActivityCallbacks.ResultCollector();
        if (scanListener == null) {
            scanListener = new ActivityCallbacks.ScanListener() {
                public static
                ChangeQuickRedirect changeQuickRedirect;

                @Override
                public
                void onResult(ActivityCallbacks.ActivityCallback callback) {
                    if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 20341, new Class[]{ActivityCallbacks.ActivityCallback.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Type 1008 fills sizeB and type 1014 fills sizeA of the collector. Both are
                    // also stored on MyPageFragment, and 1014 becomes the manager's second
                    // callback. Type 1016 becomes the first callback, which the save-battery click
                    // later reads. Types 1012 and 1013 each replace a card object on
                    // HomeFragment2.
                    switch (callback.type) {
                        case 1008:
                            if (callback != null) {
                                collector.sizeB = callback.totalSize;
                            }
                            MyPageFragment.secondAction = callback;
                            break;
                        case 1014:
                            if (callback != null) {
                                collector.sizeA = callback.totalSize;
                            }
                            MyPageFragment.firstAction = callback;
                            ActivityCallbackManager.getInstance().setSecondCallback(callback);
                            break;
                        case 1016:
                            ActivityCallbackManager.getInstance().setFirstCallback(callback);
                            break;
                        // The result page's WhatsApp and Facebook cards open these results.
                        case 1012:
                            HomeFragment2.whatsAppCleaner = new WhatsAppCardData();
                            HomeFragment2.whatsAppCleaner.info = callback;
                            break;
                        case 1013:
                            HomeFragment2.facebookCleaner = new FacebookCardData();
                            HomeFragment2.facebookCleaner.info = callback;
                            break;
                    }
                    // Every result, whether stored above or not, goes on to onScanItem to be
                    // counted.
                    onScanItem(callback);
                }

                @Override
                public
                void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20342, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The finish work runs once a scan: the collector is reported and the
                    // listener removed only on its first finish.
                    if (scanFinished) return;
                    // Clearing scanStarted lets the next startScan through. Removing the listener
                    // before that call adds it again keeps it from being registered twice.
                    scanStarted = false;
                    scanFinished = true;
                    ActivityCallbacks.getInstance().removeScanListener(scanListener);
                    // Hands the collector, with whatever sizes the 1008 and 1014 results set, to
                    // ActivityCallbacks once the scan is complete.
                    ActivityCallbacks.notifyScanDone(collector);
                }

                @Override
                public
                void onProgress(String counter, int activityCode, long cost) {
                }
            };
        }

        ActivityCallbacks manager = ActivityCallbacks.getInstance();
        manager.addScanListener(scanListener);
        manager.startScan();
    }

    /**
     * The listed types return before counting. Type 1001 counts only when it has items and a
     * nonzero total. Every other type, including unlisted ones, adds its totalSize to the junk
     * card and queues message 220. Example: a type 1002 result of 300 and a 1001 result of 500
     * with one 120-byte 109 item give a cleanedSize of 680.
     */
    private void onScanItem(ActivityCallbacks.ActivityCallback action) {

        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 20483, new Class[]{ActivityCallbacks.ActivityCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (action.type) {
            case 1003:
            case 1004:
            case 1006:
            case 1008:
            case 1009:
            case 1010:
            case 1011:
            case 1012:
            case 1013:
            case 1014:
            case 1015:
            case 1016:
            case 1017:
            case 1018:
            case 2001:
                return;
            case 1001:
                if (action.items == null || action.items.isEmpty() || action.totalSize == 0) {
                    return;
                }
                // 类型为109的项不计入大小
                for (RubbishItem item : action.items) {
                    // Only the first type-109 item is subtracted. action.totalSize is changed in
                    // place, so anything else holding this callback sees the reduced value.
                    // Example: a value of 500 with one 109 item of size 120 adds 380.
                    if (item.type == 109) {
                        action.totalSize -= item.size;
                        break;
                    }
                }
        }
        if (junkCard != null) {
            // This total is what message 220 makes the junk card redraw. It adds up across results
            // until the next startScan sets it back to 0.
            junkCard.cleanedSize += action.totalSize;
            if (handler != null) {
                handler.sendEmptyMessage(220);
            }
        }
    }

    /**
     * Each time the fragment becomes visible, it shows the floating manager's view for this
     * activity and loads the operation ad. onFragmentHide resets the container, so every showing
     * starts a fresh load.
     */
    @Override
    public void onFragmentShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20484, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFragmentShow();
        FloatingManager.getInstance().show(getActivity(), 1);
        if (adContainer != null) adContainer.loadAd();
    }

    @Override
    public void onFragmentHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20485, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFragmentHide();
        if (adContainer != null) adContainer.reset();
    }

    /**
     * A Scroller whose duration comes from its own field rather than from the caller, so this
     * fragment can set how fast the next page change runs. It is an inner class and holds a
     * reference to its HomeFragment.
     */
    public
    class FixedSpeedScroller extends Scroller {

        public static
        ChangeQuickRedirect changeQuickRedirect;

        /**
         * Defaults to 500 ms. A value from setDuration lasts for one five-argument startScroll and
         * then goes back to 500.
         */
        private int duration = 500;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public void setDuration(int time) {
            duration = time;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            if (PatchProxy.proxy(new Object[]{new Integer(startX), new Integer(startY), new Integer(dx), new Integer(dy), new Integer(duration)}, this, changeQuickRedirect, false, 20294, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.startScroll(startX, startY, dx, dy, this.duration);
            this.duration = 500;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{new Integer(startX), new Integer(startY), new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 20295, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        /**
         * Swaps the pager's private mScroller for this scroller by reflection. If the field is
         * missing or cannot be set, the exception is swallowed, the pager keeps its own scroller,
         * and setDuration has no effect.
         */
        public void attachTo(ViewPager viewPager) {
            if (PatchProxy.proxy(new Object[]{viewPager}, this, changeQuickRedirect, false, 20296, new Class[]{ViewPager.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                // ViewPager 内部的 Scroller 字段
                Field mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                mScroller.set(viewPager, this);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A card showing RAM and disk usage as text, arc sweep angles and percentages that count up
     * over 800 ms. Its two buttons open the rubbish scan and the boost screen.
     */
    public static class MemoryStorageFragment extends BaseFragment implements ValueAnimator.AnimatorUpdateListener, View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The application context taken in onCreate. refreshStorageInfo needs it, so it depends on
         * onCreate having run first.
         */
        private Context appContext;

        private TextView ramInfoText;
        private TextView diskInfoText;
        private DiskMeasureView ramMeasure;
        private DiskMeasureView diskMeasure;
        private ValueAnimator animator;
        private TextView ramOccupyText = null;
        private TextView diskOccupyText = null;

        /**
         * Values shared between refreshStorageInfo and the animation frames. The disk values keep
         * their last reading when a later storage read fails or comes back empty.
         */
        private long ramUsed = 0;
        private long ramTotal = 0;
        private long diskUsed = 0;
        private long diskTotal = 0;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20501, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onCreate(savedInstanceState);
            // getContext must be non-null here, which holds once the fragment is attached.
            appContext = getContext().getApplicationContext();
        }

        /**
         * Formats both sizes with SizeFormatter and places them into common_storage_info in
         * used-then-total order.
         */
        private String formatStorageInfo(Context context, long used, long total) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Long.valueOf(used), Long.valueOf(total)}, this, changeQuickRedirect, false, 20502, new Class[]{Context.class, Long.TYPE, Long.TYPE}, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            String usedText = SizeFormatter.formatSize(used);
            String totalText = SizeFormatter.formatSize(total);
            return String.format(Locale.US, context.getResources().getString(R.string.common_storage_info), usedText, totalText);
        }

        @Override
        public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 20503, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            // Inflated with a null parent, so any layout parameters set on the root element are
            // ignored in favor of defaults.
            View rootView = inflater.inflate(R.layout.fragment_main_home, null);

            ramInfoText = rootView.findViewById(R.id.ram_info);
            diskInfoText = rootView.findViewById(R.id.disk_info);
            ramMeasure = rootView.findViewById(R.id.ram_disk);
            diskMeasure = rootView.findViewById(R.id.disk_disk);
            ramMeasure = (DiskMeasureView) rootView.findViewById(R.id.ram_disk);
            diskMeasure = (DiskMeasureView) rootView.findViewById(R.id.disk_disk);
            ramOccupyText = (TextView) rootView.findViewById(R.id.ram_occupy_portion);
            diskOccupyText = (TextView) rootView.findViewById(R.id.disk_occupy_portion);

            View junkBtn = rootView.findViewById(R.id.btn_home_junk);

            junkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20297, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (MemoryStorageFragment.this.getActivity() != null) {
                        Intent intent = new Intent(MemoryStorageFragment.this.getActivity(), RubbishCleanScanActivity.class);
                        // Tags this entry with its own source value for statistics, separate from
                        // the toolbar's "home_page".
                        intent.putExtra("key_statistic_constants_from_source", "notifictools");
                        startActivity(intent);
                    }
                }
            });
            View boostBtn = rootView.findViewById(R.id.btn_home_boost);

            boostBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20309, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (MemoryStorageFragment.this.getActivity() != null) {
                        Intent intent = new Intent(MemoryStorageFragment.this.getActivity(), NotificationBoostActivity.class);
                        startActivity(intent);
                        StatsReporter.reportNotificationEvent("notific", "notification", "notific_ram");
                    }
                }
            });

            // Fills in the values once when the view is created. Calling it again rereads
            // everything and restarts the count-up.
            refreshStorageInfo();

            return rootView;
        }

        public void refreshStorageInfo() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20504, new Class[0], Void.TYPE).isSupported) {
                return;
            }

            // Total RAM is MemoryInfo's value times 1024, and used RAM is that total times the
            // ratio MemoryUsage returns. Example: 4,000,000 times 1024 is 4,096,000,000, and a
            // ratio of 0.5 gives 2,048,000,000.
            ramTotal = MemoryInfo.getTotalMemory() * 1024L;
            ramUsed = (long) (ramTotal * MemoryUsage.getUsedRatio(appContext, 2));

            StorageUtils.StorageInfo storage = null;
            try {
                storage = StorageUtils.getStorageInfo(appContext);
            } catch (Exception ignored) {

            }
            // Disk used is total minus free. The whole assignment is skipped when the read threw
            // or returned no space data.
            if (storage != null && storage.space != null) {
                diskUsed = storage.space.total - storage.space.free;
                diskTotal = storage.space.total;
            }
            // Counts from 0 to 100 over 800 ms. Each frame goes to onAnimationUpdate, which scales
            // the used values, while the text and arcs below are set right away to the final
            // values.
            animator = ValueAnimator.ofInt(0, 100).setDuration(800);
            animator.addUpdateListener(this);
            animator.start();


            ramInfoText.setText(formatStorageInfo(appContext, ramUsed, ramTotal));
            diskInfoText.setText(formatStorageInfo(appContext, diskUsed, diskTotal));

            // The sweep angle is used over total times 360, truncated. For example, 32 GB used of
            // 64 GB gives 180. With nothing read, 0 / 0f is NaN and the int cast gives 0.
            if (diskMeasure != null) {
                diskMeasure.setSweepAngle((int) ((diskUsed / (float) diskTotal) * 360.0f));
            }
            if (ramMeasure != null) {
                ramMeasure.setSweepAngle((int) ((ramUsed / (float) ramTotal) * 360.0f));
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 20505, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                return;
            }
            // The factor runs from 0 to 100, so the percentages climb from 0 to their final
            // values. Example: ramUsed 3000, ramTotal 4000 and factor 50 give 1500, which shows as
            // 37.
            int factor = (int) animation.getAnimatedValue();

            long ram = (ramUsed * factor) / 100;
            long disk = (diskUsed * factor) / 100;

            int ramPercent = computePercent(ram, ramTotal);
            int diskPercent = computePercent(disk, diskTotal);


            ramOccupyText.setText(String.valueOf(ramPercent));
            diskOccupyText.setText(String.valueOf(diskPercent));
        }

        /**
         * Returns a whole percent rounded down. A zero or negative used value or total returns 0,
         * which also keeps the division from running on a zero total.
         */
        private int computePercent(long occupy, long total) {
            if (occupy > 0 && total > 0) {
                return (int)((occupy * 100) / total);
            } else {
                return 0;
            }
        }

        @Override
        public boolean shouldHandleBack() {
            return false;
        }

        @Override
        public void onClick(View v) {

        }
    }
}
