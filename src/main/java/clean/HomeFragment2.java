/*
 * Runs a storage scan on the home screen and turns each typed scan result into a card in a
 * RecyclerView, while a ViewPager at the top rotates header pages. Scan callbacks and background
 * tasks report through messages posted to one Handler, whose what codes (201 to 219) add, refresh
 * or remove cards, scroll the list, start the header animation and turn the pager. The cards list
 * is handed to CardAdapter at construction, and addCard inserts into it by ascending card type. On
 * resume the fragment refreshes the card the user last opened, recomputes the storage figure and
 * may schedule ad slots from the card count and remote config values. A Scroller subclass replaces
 * the pager's own so automatic page turns can run slower than user swipes.
 */
package clean;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bolts.Continuation;
import bolts.Task;

import com.ads.floating.FloatingManager;
import com.zenlenix.ui.views.IndicatorView;
import com.zenlenix.utils.CleanStatsUtils;
import com.zenlenix.utils.NewUserProtectUtils;
import com.zenlenix.utils.PackageUtils;
import com.dranetix.av.ui.activity.AntivirusFullScanActivity;
import com.miletix.filesgo.R;
import com.miletix.filesgo.db.popup.AlreadyInstallApp;
import com.miletix.filesgo.db.popup.InstallAppManager;
import com.miletix.filesgo.taskmanager.MemoryInfo;
import com.miletix.filesgo.ui.cleaner.downloadclean.DownLoadCleanerActivity;
import com.miletix.filesgo.ui.cleaner.image.ImageCleanerActivity;
import com.miletix.filesgo.ui.main.AdShowLimiter;
import com.miletix.filesgo.ui.main.MainActivity;
import com.miletix.filesgo.ui.main.TopAd;
import com.miletix.filesgo.ui.ui.CpuScanActivity;
import com.miletix.filesgo.utils.RecentAppUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.notification.scene.data.NotificationScene;
import com.selritec.scanner.base.RubbishCleanScanActivity;
import com.selritec.scanner.base.ScanHelper;
import com.selritec.scanner.base.widget.IncreaseLinearlayout;
import com.tbu.lib.permission.ui.PermissionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.Callable;

public class HomeFragment2 extends BaseFragment implements View.OnClickListener, IncreaseLinearlayout.SizeChangeListener {
    /**
     * Static, so it is shared by every instance; updateRubbishSize sets it true when the used
     * figure is zero or less, ScanHelper is disabled or there is no activity, and false otherwise.
     */
    public static boolean rubbishEmpty;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the most recent 1003 scan result, which becomes the type 12 card; startScan clears it
     * before each new scan.
     */
    public static ActivityCallbacks.ActivityCallback lastCallback;
    public static final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Replaced each time addCard builds a type 3 or type 4 card and reset to null at the start of
     * every scan, so the next two fields only ever refer to cards from the current scan.
     */
    public static WhatsAppCardData whatsAppCleaner = null;
    public static FacebookCardData facebookCleaner = null;

    /**
     * Set true by scheduleAdCards when the feed or banner quota it checks is zero or less;
     * volatile because the flag may be read off the main thread.
     */
    private volatile boolean adsExhausted;
    private volatile boolean resumed;
    /**
     * Set only to true, in loadTopAds, when config home_is_use_feed is 1; it chooses between feed
     * and banner quotas and ad codes in loadTopAds, createTopAd and scheduleAdCards.
     */
    private boolean useFeedAds;
    private long totalStorage;
    private long availableStorage;
    private AppBarLayout appBar;
    private TextView cleanCacheButton;
    private RelativeLayout bottomBar;

    private ImageView middleIcon1;
    private ImageView middleIcon2;
    private ImageView middleIcon3;
    private ImageView middleIcon4;
    private TextView middleText1;
    private TextView middleText2;
    private TextView middleText3;
    private TextView middleText4;

    /**
     * Total minus available figure from MemoryInfo, treated as kilobytes: every consumer
     * multiplies it by 1024 before passing it to the scan view.
     */
    private long rubbishSizeKb;
    private ViewPager contentPager;
    private IndicatorView pagerIndicator;
    /**
     * Page 0 of the header pager, inserted once by initPager.
     */
    private HomeFragment.MemoryStorageFragment defaultCard;
    /**
     * Page 1 of the header pager when present; createFeatureCard supplies it and onDestroy drops
     * it.
     */
    private CleanAdFragment featureCard;
    private HomePagerAdapter pagerAdapter;
    /**
     * Set by onFragmentPause and cleared by onFragmentResume; message 217 does nothing while it is
     * true.
     */
    private boolean paused;
    private PagerScroller pagerScroller;
    private CpuTempService cpuTempService;
    /**
     * Set on every card click; volatile so a read from another thread sees the latest value.
     */
    private volatile boolean cardClicked;
    /**
     * Ad insertion indexes computed by getAdPositions, then cut down by the quota in
     * scheduleAdCards.
     */
    private List<Integer> adPositions;

    private View tipView1;
    private View tipView2;
    private View tipView3;
    private View tipView4;

    private TextView middleSubText1;
    private TextView middleSubText2;
    private TextView middleSubText3;
    private TextView middleSubText4;

    private RelativeLayout middleLayout1;
    private RelativeLayout middleLayout2;
    private RelativeLayout middleLayout3;
    private RelativeLayout middleLayout4;

    /**
     * Type and result of the last 201 message, written by savePending after the card is updated.
     */
    private int pendingPosition;
    private ActivityCallbacks.ActivityCallback pendingScanResult;
    private LinearLayout scrollTopView;
    private RecyclerView recyclerView;
    private CardAdapter cardAdapter;
    private DrawerLayout drawerLayout;
    private ImageView drawerIcon;
    private FrameLayout fragmentContainer;
    private IncreaseLinearlayout rubbishScanView;
    /**
     * Written by a background task in onProgress and read by its UI-thread continuation, so it
     * holds the duplicates result from the latest progress step.
     */
    private ActivityCallbacks.ActivityCallback latestScanResult;
    /**
     * Built lazily on the first card click and reused after that.
     */
    private HandlerChain cardHandlerChain;
    private List<AppItem> appsList;
    private LinearLayoutManager layoutManager;

    private boolean adLoading = false;
    /**
     * The same list instance is given to CardAdapter in initViews, so a change here is a change to
     * the adapter's data and must be followed by the matching adapter call (addCard, removeCard or
     * refreshCardAt).
     */
    private List<HomeCard> cards = new ArrayList<>();
    /**
     * Header cards that are not shown in the list; initCards puts the battery card here and
     * sendBannerCards posts each entry as message 215.
     */
    private List<HomeCard> bannerCards = new ArrayList<>();

    private final int defaultCardId = 2;
    /**
     * Counts scan-related events: new top cards, usage stats loads and progress steps; it is only
     * incremented here.
     */
    private volatile int scanCount = 0;
    /**
     * Type of the card the user last clicked; resumeCards acts on it once and resets it to -1,
     * while previousCardType keeps the value.
     */
    private int currentCardType = -1;
    private int previousCardType = -1;
    private final String[] loadingDots = new String[]{"", ".", "..", "..."};
    /**
     * Apps shown on the uninstall (type 6) card; loadUsageStats replaces it with the cached list
     * or with a filtered list built on a background thread.
     */
    private List<AppInfo> usageStatsApps = new ArrayList<>();
    private final String settingPermissionKey = "settingpermission";
    private ActivityCallbacks.ScanListener scanListener = null;
    private boolean pendingRefresh = false;
    /**
     * Cycles 1, 2, 3, 1 in createTopAd to rotate through three banner ad codes.
     */
    private int adBannerIndex = 1;
    private volatile boolean firstRun = true;
    private long startTime = 0L;
    private boolean firstLayoutDone = false;
    private boolean firstScrollDone = false;
    private int refreshCount = 0;
    private int retryCount = 0;
    private int lastPosition = -1;
    /**
     * Lets the first refresh of the card at position 0 scroll the list to the top once.
     */
    private boolean firstCardPending = true;
    /**
     * Reset by startScan and set by onFinish so a second onFinish for the same scan returns at
     * once.
     */
    private boolean scanFinished = false;

    /**
     * Four card ids read from home_function_card.prop, with defaults 2, 3, 4 and 5 when the keys
     * are absent.
     */
    private int cardId1 = PropUtils.get(getActivity(), "home_function_card.prop", "first_id", 2);
    private int cardId2 = PropUtils.get(getActivity(), "home_function_card.prop", "second_id", 3);
    private int cardId3 = PropUtils.get(getActivity(), "home_function_card.prop", "three_id", 4);
    private int cardId4 = PropUtils.get(getActivity(), "home_function_card.prop", "four_id", 5);
    private int lastCardId = -1;

    /**
     * One-shot guards: the type 8 and type 9 cards are built at most once per fragment even though
     * message 203 asks for them after every insert.
     */
    private boolean canAddAdCard = true;
    private boolean canAddSpecialCard = true;
    private boolean firstResume = true;

    /**
     * Backing list of HomePagerAdapter: the default page sits at index 0 and the feature page,
     * when added, at index 1.
     */
    private final List<BaseFragment> pageList = new ArrayList<>();
    /**
     * Stops updateFeatureCard from inserting the feature page twice and keeps the 219 rotation
     * loop running while true.
     */
    private boolean featureCardAdded = false;
    /**
     * Set when a closed feature page is being taken out; message 217 returns at once while it is
     * set, and updateFeatureCard removes the page instead of adding it.
     */
    private boolean transitioning = false;
    /**
     * Set by resetPager and consumed once the pager comes to rest on a page other than 1.
     */
    private boolean pendingReset = false;
    /**
     * True between ACTION_DOWN and ACTION_UP on the pager, so the 219 rotation skips a turn while
     * the user has a finger on it.
     */
    private boolean userDragging = false;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment, and every message below runs there in the order sent.
     */
    private Handler handler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            // PatchProxy checks changeQuickRedirect for a replacement body under this method's id;
            // when isSupported is true that replacement has run and the method returns without
            // executing its own code, a pattern repeated at the top of each method here.
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 20293, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }

            switch (msg.what) {
                // A scan result for card type arg1: refresh, remove or add the card, then remember
                // the pair.
                case 201: {
                    int type = msg.arg1;
                    ActivityCallbacks.ActivityCallback result = (ActivityCallbacks.ActivityCallback) msg.obj;
                    updateCard(type, result);
                    savePending(type, result);
                    break;
                }
                // Removes the card only if it is still in the list, so a second remove message for
                // the same card does nothing.
                case 202:
                    if (cardAdapter != null) {
                        HomeCard homeCard = (HomeCard) msg.obj;
                        if (cards != null) {
                            int index = cards.indexOf(homeCard);
                            if (index >= 0) {
                                cards.remove(index);
                                cardAdapter.removeCard(homeCard);
                            }
                        }
                    }
                    break;
                // arg1 is the index addCard already inserted at; position 0 means the new card is
                // first, so the list is scrolled back to the top.
                case 203: {
                    int position = msg.arg1;
                    HomeCard homeCard = (HomeCard) msg.obj;
                    if (position <= cardAdapter.getItemCount()) {
                        cardAdapter.addCard(homeCard, position);
                        if (position == 0) {
                            scrollToTopDelayed();
                            scanCount++;
                        }
                    }
                    // From two items the type 8 card is added, and from three the type 9 card.
                    // The adapter shares the cards list, so results arriving together can take
                    // the count past 2 and 3 before this runs. The canAdd flags in addCard make
                    // each of these happen once.
                    if (cardAdapter.getItemCount() == 1) {
                        break;
                    }
                    if (cardAdapter.getItemCount() >= 2) {
                        addCard(8, null);
                    }
                    if (cardAdapter.getItemCount() >= 3) {
                        addCard(9, null);
                    }
                    break;
                }
                // Looks the card up again by identity because other inserts or removals may have
                // moved it since the message was sent.
                case 204: {
                    HomeCard targetCard = (HomeCard) msg.obj;
                    int targetPos = cards.indexOf(targetCard);
                    if (targetPos > -1 && cardAdapter != null) {
                        cardAdapter.refreshCardAt(targetPos);
                    }
                    if (targetPos == 0 && firstCardPending) {
                        firstCardPending = false;
                        scrollToTopDelayed();
                    }
                    break;
                }
                // Starts the header count-up from the full used size in bytes, then schedules the
                // first pager turn after home_scroll_start (3000 ms by default); removing any
                // pending 217 first keeps one scheduled turn however often the fragment resumes.
                case 205:
                    if (defaultCard != null) {
                        if (rubbishScanView != null) {
                            rubbishScanView.setTotalResize(rubbishSizeKb * 1024L);
                            rubbishScanView.startIncreaseAnimation();
                        }
                        if (handler != null) {
                            long sec = PropUtils.get(getActivity(), "home_function_card.prop", "home_scroll_start", 3000L);
                            handler.removeMessages(217);
                            handler.sendEmptyMessageDelayed(217, sec);
                        }
                    }
                    onReturn();
                    break;
                // Clears adLoading; nothing else reads the flag.
                case 208: {
                    adLoading = false;
                    break;
                }
                // Only reports the top-ad event; the ad list in obj is not used further.
                case 209: {
                    List ads = (List) msg.obj;
                    StatsReporter.reportEvent("type_native_ad", "HomeActivity", "HomeActivityTopAds");
                    break;
                }
                // Reports the event, then falls through into 210.
                case 211: {
                    List ads = (List) msg.obj;
                    StatsReporter.reportEvent("type_native_ad", "HomeActivity", "HomeActivityTopAds");
                }
                // falls through
                case 210:
                    // getSpecialCards clears the selected flag on every type 25 card as a side
                    // effect; the return and the break both end the handling.
                    if (getSpecialCards().isEmpty()) {
                        return;
                    }
                    break;
                case 214:
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                    }
                    break;
                // Acts only for the battery card that sendBannerCards posts; the 215 from
                // initPager carries no object and so changes nothing.
                case 215:
                    if (msg.obj != null && msg.obj instanceof BatteryCardData) {
                        updateRubbishSize();
                    }
                    break;
                case 216:
                    updateFeatureCard();
                    break;
                // First automatic turn of the header pager, from page 0 to page 1 with a 1500 ms
                // scroll, followed by the start of the 219 rotation loop every
                // home_scroll_interval (4000 ms by default).
                case 217:
                    if (transitioning) {
                        return;
                    }
                    if (!paused) {
                        if (featureCard == null) {
                            featureCard = createFeatureCard();
                            if (featureCard != null) {
                                updateFeatureCard();
                            }
                        } else if (featureCard != null && pageList.contains(featureCard)) {
                            featureCard.refresh(getActivity());
                        }
                        if (featureCard != null) {
                            // Closing the feature page routes through resetPager, which scrolls
                            // back to page 0 and defers the removal until the pager is idle.
                            featureCard.setCloseListener(new CleanAdFragment.OnCloseListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClose() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20430, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    resetPager();
                                }
                            });
                        }
                        // The turn happens only with at least two pages and while page 0 is
                        // showing; any other page leaves the pager where the user put it.
                        if (pageList != null && pageList.size() > 1 && contentPager != null) {
                            if (contentPager.getCurrentItem() != 0) {
                                return;
                            }
                            if (pagerScroller != null) {
                                // Applies to the next scroll only; PagerScroller goes back to 500
                                // ms after using it.
                                pagerScroller.setDuration(1500);
                            }
                            contentPager.setCurrentItem(1);
                            long delay = PropUtils.get(getActivity(), "home_function_card.prop", "home_scroll_interval", 4000L);
                            if (!handler.hasMessages(219)) {
                                handler.removeMessages(219);
                                handler.sendEmptyMessageDelayed(219, delay);
                            }
                            StatsReporter.reportEvent("Message Security Fragment", "Fragment", "HomePage");
                        }
                    }
                    break;
                case 218:
                    onScanDone();
                    updateRubbishSize();
                    break;
                // Alternates between pages 0 and 1 each interval; a turn is skipped while the user
                // touches the pager, but the next 219 is still scheduled, so the loop keeps going
                // until featureCardAdded is false or onDestroy clears all messages.
                case 219:
                    if (featureCardAdded) {
                        if (!userDragging) {
                            int curItem = contentPager.getCurrentItem();
                            if (pagerScroller != null) {
                                pagerScroller.setDuration(1500);
                            }
                            if (curItem == 0) {
                                contentPager.setCurrentItem(1);
                            } else {
                                contentPager.setCurrentItem(0);
                            }
                        }

                        if (handler != null && !handler.hasMessages(219)) {
                            long delay = PropUtils.get(getActivity(), "home_function_card.prop", "home_scroll_interval", 4000L);
                            handler.removeMessages(219);
                            handler.sendEmptyMessageDelayed(219, delay);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Lowest alpha the transformer gives a page; at 0 a page one full width away is fully
     * transparent.
     */
    private float minPageAlpha = 0.0F;

    /**
     * Given to every card data object as its listener, so all card clicks arrive here with the
     * clicked card.
     */
    BaseViewHolder.CardCallback cardCallback = new BaseViewHolder.CardCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCardClick(HomeCard card) {
            if (PatchProxy.proxy(new Object[]{card}, this, changeQuickRedirect, false, 20424, new Class[]{HomeCard.class}, Void.TYPE).isSupported) {
                return;
            }
            // Recording the type lets resumeCards refresh that card when the user comes back from
            // the screen the click opens.
            currentCardType = card.getType();
            previousCardType = card.getType();
            if (cardHandlerChain == null) {
                cardHandlerChain = new HandlerChain();
                cardHandlerChain.add(new WeChatCleanHandler()).add(new AudioCleanHandler()).add(new MemoryBoostHandler())
                        .add(new FacebookCleanHandler()).add(new DuplicateCleanHandler()).add(new ImageCleanHandler())
                        .add(new CpuScanHandler()).add(new DownloadCleanHandler()).add(new DocCleanHandler())
                        .add(new PowerSaveHandler()).add(new LowImageHandler()).add(new UninstallActionHandler())
                        .add(new ApkFilesActionHandler()).add(new JunkFilesHandler()).add(new VideoCleanHandler())
                        .add(new LargeFilesHandler()).add(new WhatsAppCleanHandler())
                        .add(new NotificationCleanHandler()).add(new AntivirusActionHandler());
            }
            cardClicked = true;
            // The chain is reused across clicks, so it is reset before each handle call.
            cardHandlerChain.reset();
            if (getActivity() != null) {
                cardHandlerChain.handle(getActivity(), card, currentCardType, cardHandlerChain);
            }
        }
    };

    /**
     * Prevents overlapping scans: startScan returns while it is set, and onFinish clears it.
     */
    private volatile boolean scanInProgress = false;
    private long createdTime = System.currentTimeMillis();
    /**
     * Scan results whose type has no card mapping in onResult are kept here.
     */
    private List<ActivityCallbacks.ActivityCallback> pendingResults = new ArrayList<>();

    /**
     * Keeps the last card type and result handled by message 201.
     */
    private void savePending(int type, ActivityCallbacks.ActivityCallback result) {
        pendingPosition = type;
        pendingScanResult = result;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 20347, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        initCards();
        initViews(view);
        initPagerListeners();
        initPager();
        initExtras();
        return view;
    }

    private void initExtras() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 20350, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        boolean allGranted = PermissionUtils.hasPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        if (allGranted) {
            startScan();
        }
        loadTopAds();
    }

    @Override
    public void onFragmentResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20351, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFragmentResume();
        paused = false;
        resumeCards();
        sendUpdateMessage();
        sendBannerCards();
        initExtras();
        updateFeatureCard();
        FloatingManager.getInstance().show(getActivity(), 1);
    }

    @Override
    public void onFragmentPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFragmentPause();
        paused = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 20353, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Finds and configures every view the fragment uses later; with no activity it returns before
     * any field is set.
     */
    private void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20354, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null) return;
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        drawerIcon = (ImageView) view.findViewById(R.id.drawer);
        fragmentContainer = (FrameLayout) view.findViewById((R.id.fl_vp));
        rubbishScanView = (IncreaseLinearlayout) view.findViewById(R.id.layout_rubbish_scan_increaselayout);
        // Size changes of the scan view are reported to onSizeChange.
        rubbishScanView.setSizeChangeListener(this);
        rubbishScanView.setTitleColor(getResources().getColor(com.dranetix.av.R.color.color_FFFF930E));
        rubbishScanView.setUnitColor(getResources().getColor(com.dranetix.av.R.color.color_FFFF930E));
        rubbishScanView.setTitleSize(24f);
        rubbishScanView.setUnitSize(24f);
        appBar = (AppBarLayout) view.findViewById(R.id.appbar_layout);
        cleanCacheButton = (TextView) view.findViewById(R.id.clean_cache_btn);
        cleanCacheButton.setOnClickListener(this);
        bottomBar = (RelativeLayout) view.findViewById(com.dranetix.av.R.id.rl_home_bottom);
        TextView tvAppDay = (TextView) view.findViewById(com.dranetix.av.R.id.tv_app_day);
        scrollTopView = (LinearLayout) view.findViewById(R.id.ll_scroll_top);
        // Shows how many days the app has been used, from CleanStatsUtils.
        tvAppDay.setText(
                getString(com.dranetix.av.R.string.home_item_app_running_day, "" + CleanStatsUtils.getUsageDays(AppContext.getApplication())));

        middleIcon1 = (ImageView) view.findViewById(R.id.home_middle_iv1);
        middleText1 = (TextView) view.findViewById(R.id.home_middle_tv1);
        middleIcon2 = (ImageView) view.findViewById(R.id.home_middle_iv2);
        middleText2 = (TextView) view.findViewById(R.id.home_middle_tv2);
        middleIcon3 = (ImageView) view.findViewById(R.id.home_middle_iv3);
        middleText3 = (TextView) view.findViewById(R.id.home_middle_tv3);
        middleIcon4 = (ImageView) view.findViewById(R.id.home_middle_iv4);
        middleText4 = (TextView) view.findViewById(R.id.home_middle_tv4);

        tipView1 = view.findViewById(R.id.view_tips1);
        tipView2 = view.findViewById(R.id.view_tips2);
        tipView3 = view.findViewById(R.id.view_tips3);
        tipView4 = view.findViewById(R.id.view_tips4);

        middleSubText1 = (TextView) view.findViewById(R.id.home_middle_subtxt1);
        middleSubText2 = (TextView) view.findViewById(R.id.home_middle_subtxt2);
        middleSubText3 = (TextView) view.findViewById(R.id.home_middle_subtxt3);
        middleSubText4 = (TextView) view.findViewById(R.id.home_middle_subtxt4);

        middleLayout1 = (RelativeLayout) view.findViewById(R.id.rl_home_middle1);
        middleLayout2 = (RelativeLayout) view.findViewById(R.id.rl_home_middle2);
        middleLayout3 = (RelativeLayout) view.findViewById(R.id.rl_home_middle3);
        middleLayout4 = (RelativeLayout) view.findViewById(R.id.rl_home_middle4);
        // The four middle shortcuts all route to onClick, which tells them apart by view id.
        middleLayout1.setOnClickListener(this);
        middleLayout2.setOnClickListener(this);
        middleLayout3.setOnClickListener(this);
        middleLayout4.setOnClickListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.rlv);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // Keeps up to 20 off-screen card views bound so scrolling back does not rebind them.
        recyclerView.setItemViewCacheSize(20);
        // The adapter wraps the fragment's own cards list rather than a copy.
        cardAdapter = new CardAdapter(getActivity().getApplicationContext(), cards, new CardViewHolderFactory());
        recyclerView.setAdapter(cardAdapter);

        // The app lock tip stays hidden once key_main_app_lock is true.
        if (!PrefUtils.getBoolean(getContext(), "key_main_app_lock", false)) {
            view.findViewById(R.id.view_app_lock_tips).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.fl_app_lock).setOnClickListener(this);

        contentPager = (ViewPager) view.findViewById(R.id.home_content2_view_pager);
        pagerIndicator = (IndicatorView) view.findViewById(R.id.home_content2_indicator);
    }

    /**
     * The adapter and default page are created once; later calls reuse them. With only the default
     * page the indicator is hidden, and the trailing 215 carries no card.
     */
    private void initPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (pagerAdapter == null) {
            pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), pageList);
            contentPager.setAdapter(pagerAdapter);
        }

        if (defaultCard == null) {
            defaultCard = new HomeFragment.MemoryStorageFragment();
            pageList.add(0, defaultCard);
            pagerIndicator.setVisibility(View.GONE);
            pagerAdapter.notifyDataSetChanged();
        }
        if (handler != null) {
            Message message = Message.obtain();
            message.what = 215;
            handler.sendMessage(message);
        }
    }

    /**
     * The custom scroller is injected before any listener so every later page change, automatic or
     * manual, goes through it.
     */
    private void initPagerListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pagerScroller = new PagerScroller(getActivity());
        pagerScroller.bindToPager(contentPager);

        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 20337, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (pagerIndicator != null) {
                    pagerIndicator.setCurrentIndex(position);
                }

                if (featureCard != null && position == 0) {
                    boolean isEnabled = ScanHelper.isEnabled(getActivity());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 20338, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // State 0 is SCROLL_STATE_IDLE. After resetPager, once the pager settles off page
                // 1, transitioning is set and 216 runs updateFeatureCard, which then removes the
                // feature page instead of adding it.
                if (i == 0 && contentPager.getCurrentItem() != 1 && pendingReset && !transitioning) {
                    pendingReset = false;
                    transitioning = true;
                    handler.obtainMessage(216).sendToTarget();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        // With reverse drawing order true, each page swings about its bottom centre as it moves.
        // Example for page width w and minPageAlpha 0: at position 0 rotation is 0, shift 0 and
        // alpha 1; at 0.5 rotation is 30 degrees, shift is -w/4 and alpha 0.5; at -1 rotation is
        // -60 degrees, shift is +w/2 and alpha 0.
        contentPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void transformPage(View page, float position) {
                if (PatchProxy.proxy(new Object[]{page, new Float(position)}, this, changeQuickRedirect, false, 20291, new Class[]{View.class, Float.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (page != null) {
                    // The pivots are set only when they differ, so an unchanged page is not
                    // touched on every frame.
                    if (page.getPivotY() != page.getHeight()) {
                        page.setPivotY(page.getHeight());
                    }
                    int pageWidth = page.getWidth();
                    if (page.getPivotX() != pageWidth / 2) {
                        page.setPivotX(pageWidth / 2);
                    }

                    float rotation = 60.0f * position;

                    page.setRotation(rotation);
                    // pageWidth / 2 is integer division before the float multiply, so an odd width
                    // loses half a pixel; the factor peaks at 0.5 when position is 0 and falls to
                    // 0 at positions 0.5 and 1.5.
                    page.setTranslationX(-pageWidth / 2 * (0.5f - Math.abs(0.5f - position)));

                    if (position < -1.0f) {
                        page.setAlpha(minPageAlpha);
                    } else if (position <= 1.0f) {
                        if (position < 0) {
                            page.setAlpha((minPageAlpha) + (position + 1.0f) * (1.0f - minPageAlpha));
                        } else {
                            page.setAlpha((minPageAlpha) + (1 - position) * (1.0f - minPageAlpha));
                        }
                    } else {
                        page.setAlpha(minPageAlpha);
                    }
                }
            }
        });
        // Returns false so the pager still receives and handles every touch; the listener only
        // tracks whether a finger is down.
        contentPager.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 20422, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        userDragging = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        userDragging = false;
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Only the battery card goes into bannerCards; the antivirus card is built with the listener
     * but not stored. The ad loader work starts in the background.
     */
    private void initCards() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20357, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        BatteryCardData battery = new BatteryCardData();
        battery.listener = cardCallback;
        bannerCards.add(battery);

        AntivirusCardData antivirus = new AntivirusCardData();
        antivirus.listener = cardCallback;

        StatsReporter.reportEvent("Antivirus", null, "HomePage");

        loadAdsInBackground();
    }

    /**
     * Moves initAdLoader off the calling thread through a bolts background task; its result is
     * ignored.
     */
    private void loadAdsInBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20358, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Task.callInBackground(new Callable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object call() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20300, new Class[0], Object.class);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                initAdLoader();
                return null;
            }
        });
    }

    /**
     * Loads the app list in the background unless a type -1 card already exists or notification
     * listener access is granted and the notification cleaner is enabled. The continuation runs on
     * the UI thread and checks for the type -1 card only when the list is non-empty.
     */
    private void loadAppsIfNeeded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20359, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null) return;
        if (hasCard(-1)) return;

        boolean hasNotifAccess = PermissionUtils.hasPermission(getActivity(), "enabled_notification_listeners") && NotificationCleanerState.isEnabled(getActivity());
        if (hasNotifAccess) {
            return;
        }

        Task.callInBackground(new Callable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object call() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20303, new Class[0], Object.class);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                return loadApps();
            }

            public String loadApps() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20302, new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                appsList = getAppList();
                return null;
            }
        }).onSuccess(new Continuation<String, Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object then(Task<String> task) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20340, new Class[]{Task.class}, Object.class);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                if (appsList != null && appsList.size() > 0) {
                    HomeFragment2.this.hasCard(-1);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Builds one AppItem per installed app, then keeps only the checked ones. A stored switch
     * value decides first: non-zero checks the app, 0 unchecks it. With no stored value the app is
     * checked unless it is in the exclude list. Example: switches {a: 0}, exclude [b]: a and b are
     * left out, while an app c with neither is returned.
     */
    private List<AppItem> getAppList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20360, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<AppItem> apps = new ArrayList<>();
        if (getActivity() == null) {
            return apps;
        }
        List<String> excludeList = ExcludedPackages.get(getActivity().getApplicationContext());
        List<AppItem> safeApps = new ArrayList<>();
        List<AppItem> highRiskApps = new ArrayList<>();
        List<InstalledAppLoader.AppEntry> loadedApps = InstalledAppLoader.load(getActivity().getApplicationContext());
        Map<String, Integer> appSwitchMap = AppSwitchStore.get(getActivity().getApplicationContext());
        for (InstalledAppLoader.AppEntry entry : loadedApps) {
            String packageName = entry.packageName;
            String label = (String) entry.label;
            AppItem info = new AppItem();
            info.packageName = packageName;
            info.label = label;
            safeApps.add(info);
        }
        for (AppItem appItem : safeApps) {
            AppItem tmp = new AppItem();
            tmp.packageName = appItem.packageName;
            tmp.label = appItem.label;
            boolean shouldCheck;
            int switchValue = (appSwitchMap == null || !appSwitchMap.containsKey(tmp.packageName)) ? -1 : appSwitchMap.get(tmp.packageName).intValue();
            if (switchValue != -1) {
                shouldCheck = switchValue != 0;
            } else {
                shouldCheck = !excludeList.contains(tmp.packageName);
            }
            tmp.checked = shouldCheck;
            if (shouldCheck) {
                apps.add(tmp);
            } else {
                highRiskApps.add(tmp);
            }
        }

        return apps;
    }

    /**
     * Runs several gates in order: home_top_ad_possibility must be exactly 1, shouldShowTopAd must
     * pass, and a positive remaining feed or banner quota ends the method. Only then are two ads
     * built and posted as 209 after one second, unless a 209 is already pending.
     */
    private void loadTopAds() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20361, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null) return;
        if (PropUtils.get(AppContext.getApplication(), "main_ads_config.prop", "home_is_use_feed", 1) == 1) {
            useFeedAds = true;
        }
        if (PropUtils.get(getActivity().getApplicationContext(), "main_ads_config.prop", "home_top_ad_possibility", 1f) != 1) {
            return;
        }

        if (!shouldShowTopAd()) {
            return;
        }

        if (useFeedAds) {
            if (AdQuotaManager.getInstance().getFeedQuota() > 0) {
                return;
            }
        } else {
            if (AdQuotaManager.getInstance().getBannerQuota() > 0) {
                return;
            }
        }
        if (handler != null && !handler.hasMessages(209)) {

            List<TopAd> adList = new ArrayList<>();
            if (useFeedAds) {
                // Both feed entries read the same key, home_top_ad_code.
                TopAd ad1 = new TopAd(PropUtils.get(AppContext.getApplication(), "main_ads_config.prop", "home_top_ad_code", "plnf:YOUR_FEED_AD_UNIT_ID"));
                adList.add(ad1);

                TopAd ad2 = new TopAd(PropUtils.get(AppContext.getApplication(), "main_ads_config.prop", "home_top_ad_code", "plnf:YOUR_FEED_AD_UNIT_ID"));
                adList.add(ad2);

            } else {
                TopAd ad1 = new TopAd(PropUtils.get(AppContext.getApplication(), "main_ads_config.prop", "home_top_ad_banner1", "plnb:YOUR_BANNER1_AD_UNIT_ID"));
                adList.add(ad1);

                TopAd ad2 = new TopAd(PropUtils.get(AppContext.getApplication(), "main_ads_config.prop", "home_top_ad_banner2", "plnb:YOUR_BANNER2_AD_UNIT_ID"));
                adList.add(ad2);
            }
            final Message msg = Message.obtain();
            msg.what = 209;
            msg.obj = adList;
            handler.sendMessageDelayed(msg, 1000);
        }

    }

    /**
     * Runs on a background thread; any exception, including one from getActivity() returning null
     * on a detached fragment, is swallowed and leaves cpuTempService as it was.
     */
    private void initAdLoader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20362, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            cpuTempService = CpuTempServiceProvider.getService(getActivity().getApplicationContext());
            cpuTempService.stopMonitoring();
        } catch (Exception ignore) {
        }
    }

    /**
     * Finds the last card whose type equals type, or 21 when type is 20, and sends a remove (202)
     * or refresh (204) for it; with no match it falls back to addCard. Example: resumeCards calls
     * this with 27 and null; with no type 27 card addCard builds nothing for 27 and returns.
     */
    private void updateCard(int type, ActivityCallbacks.ActivityCallback result) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), result}, this, changeQuickRedirect, false, 20363, new Class[]{Integer.TYPE, ActivityCallbacks.ActivityCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (handler == null) return;
        if (cards == null) return;

        HomeCard targetCard = null;
        int followType = -1;
        if (type == 20) {
            followType = 21;
        }
        for (HomeCard card : cards) {
            if (card.getType() == type || card.getType() == followType) {
                targetCard = card;
            }
        }
        if (targetCard != null) {
            Message msg = Message.obtain();
            msg.obj = targetCard;
            // For the uninstall card: removed when usage access is granted but no apps were found,
            // refreshed with the current apps otherwise. If neither branch applies, the message
            // goes out with what 0, which the handler ignores.
            if (targetCard.getType() == 6) {
                if (PermissionUtils.hasPermission(AppContext.getContext(), "android:get_usage_stats") && usageStatsApps.size() == 0) {
                    if (handler != null) {
                        msg.what = 202;
                    }
                } else if (handler != null && targetCard instanceof UninstallCardData) {
                    UninstallCardData uninstall = (UninstallCardData) targetCard;
                    uninstall.listener = cardCallback;
                    if (usageStatsApps.size() > 0) {
                        uninstall.items.clear();
                        uninstall.items.addAll(usageStatsApps);
                    }
                    msg.what = 204;
                }
                handler.sendMessage(msg);
            } else if (targetCard.getType() == 12) {
                if (result != null && result.totalSize <= 0L) {
                    if (handler != null) {
                        msg.what = 202;
                    }
                } else if (handler != null) {
                    ((ApkCardData) targetCard).info = result;
                    msg.what = 204;
                }
                handler.sendMessage(msg);
            } else if (targetCard.getType() == -1) {
                if (handler != null) {
                    msg.what = 204;
                    handler.sendMessage(msg);
                }
            } else {
                if (result != null && result.totalSize <= 0L) {
                    if (handler != null) {
                        msg.what = 202;
                    }
                } else if (handler != null) {
                    msg.what = 204;
                }
                handler.sendMessage(msg);
            }
        } else {
            addCard(type, result);
        }
    }

    /**
     * Only a type -1 card, a null result or a result with a positive size gets a card, so an empty
     * scan result adds nothing. Types 2, 3 and 4 also need their app installed, and any type not
     * listed builds nothing and returns.
     */
    private void addCard(int type, ActivityCallbacks.ActivityCallback result) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), result}, this, changeQuickRedirect, false, 20364, new Class[]{Integer.TYPE, ActivityCallbacks.ActivityCallback.class}, Void.TYPE).isSupported) {
            return;
        }

        if (type == -1 || result == null || result.totalSize > 0L) {
            CardData data = null;
            switch (type) {
                case 1:
                    ImageCardData image = new ImageCardData();
                    data = image;
                    image.listener = cardCallback;
                    image.info = result;
                    StatsReporter.reportEvent("Image Cleaner", null, "HomePage");
                    break;
                case 2:
                    if (getActivity() != null && PackageUtils.isInstalled(getActivity().getApplicationContext(), "com.tencent.mm")) {
                        WeChatCardData weChat = new WeChatCardData();
                        data = weChat;
                        weChat.listener = cardCallback;
                        weChat.info = result;
                        StatsReporter.reportFeatureEvent("weChatClean", null, "weChatCleanFoot", "weChatad");
                    } else {
                        return;
                    }
                    break;
                case 3:
                    if (getActivity() != null && PackageUtils.isInstalled(getActivity().getApplicationContext(), "com.whatsapp")) {
                        whatsAppCleaner = new WhatsAppCardData();
                        whatsAppCleaner.listener = cardCallback;
                        whatsAppCleaner.info = result;
                        data = whatsAppCleaner;
                        StatsReporter.reportEvent("WhatsApp Cleaner", null, "HomePage");
                    } else {
                        return;
                    }
                    break;
                case 4:
                    if (getActivity() != null && PackageUtils.isInstalled(getActivity().getApplicationContext(), "com.facebook.katana")) {
                        facebookCleaner = new FacebookCardData();
                        facebookCleaner.listener = cardCallback;
                        facebookCleaner.info = result;
                        data = facebookCleaner;
                        StatsReporter.reportEvent("Facebook Cleaner", null, "HomePage");
                    } else {
                        return;
                    }
                    break;
                case 6:
                    UninstallCardData uninstall = new UninstallCardData();
                    data = uninstall;
                    uninstall.listener = cardCallback;

                    // Without usage access the card is shown with whatever apps are known,
                    // possibly none; with access it needs at least one app.
                    if (!PermissionUtils.hasPermission(AppContext.getContext(), "android:get_usage_stats") || usageStatsApps.size() > 0) {
                        uninstall.items.addAll(usageStatsApps);
                    } else {
                        data = null;
                    }

                    StatsReporter.reportEvent("Uninstall", null, "HomePage");
                    break;
                case 7:
                    VideoCardData videos = new VideoCardData();
                    data = videos;
                    videos.listener = cardCallback;
                    videos.info = result;
                    StatsReporter.reportEvent("Videos Cleaner", null, "HomePage");
                    break;
                case 8:
                    if (canAddAdCard) {
                        canAddAdCard = false;
                        NotificationCardData notif = new NotificationCardData();
                        data = notif;
                        notif.listener = cardCallback;
                    }
                    break;
                case 9:
                    if (canAddSpecialCard) {
                        canAddSpecialCard = false;
                        PhotoCardData photo = new PhotoCardData();
                        data = photo;
                        photo.listener = cardCallback;
                    }
                    break;
                case 10:
                    AudioCardData audio = new AudioCardData();
                    data = audio;
                    audio.listener = cardCallback;
                    audio.info = result;
                    StatsReporter.reportEvent("Audio Cleaner", null, "HomePage");
                    break;
                case 11:
                    DownloadCardData downloads = new DownloadCardData();
                    data = downloads;
                    downloads.listener = cardCallback;
                    downloads.info = result;
                    StatsReporter.reportEvent("Downloaded Cleaner", null, "HomePage");
                    break;
                case 12:
                    ApkCardData apk = new ApkCardData();
                    data = apk;
                    apk.listener = cardCallback;
                    apk.info = result;
                    StatsReporter.reportEvent("APK Files", null, "HomePage");
                    break;
                case 13:
                    DocumentCardData docs = new DocumentCardData();
                    data = docs;
                    docs.listener = cardCallback;
                    docs.info = result;
                    StatsReporter.reportEvent("Document Cleaner", null, "HomePage");
                    break;
                case 14:
                    LargeFilesCardData largeFiles = new LargeFilesCardData();
                    data = largeFiles;
                    largeFiles.listener = cardCallback;
                    largeFiles.info = result;
                    StatsReporter.reportEvent("Large Files", null, "HomePage");
                    break;
                case 15:
                    DuplicateCardData duplicates = new DuplicateCardData();
                    data = duplicates;
                    duplicates.listener = cardCallback;
                    duplicates.info = result;
                    StatsReporter.reportEvent("Duplicate Files", null, "HomePage");
                    break;
                case 16:
                    MemesCardData memes = new MemesCardData();
                    data = memes;
                    memes.listener = cardCallback;
                    memes.info = result;
                    StatsReporter.reportEvent("Memes Cleaner", null, "HomePage");
                    break;
                default:
                    break;
            }
            if (data == null) {
                return;
            }

            // Counts cards of a smaller type to find the slot, so with cards ordered by type they
            // stay ordered and a new card goes before others of the same type. Example: types [1,
            // 7, 12] and a new type 10 give index 2 and [1, 7, 10, 12].
            int index = 0;
            for (HomeCard card : cards) {
                if (card.getType() < data.getType()) {
                    index++;
                }
            }
            if (index <= cards.size()) {
                cards.add(index, data);
            } else {
                cards.add(data);
            }

            // The card is already in the shared list; message 203 tells the adapter about the
            // insert at the same index.
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.arg1 = index;
                msg.obj = data;
                msg.what = 203;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * The type 27 card is checked on every resume. Types 6, 20, 21 and 22 are refreshed only when
     * the user clicked that card before leaving, since that screen may have changed what the card
     * shows.
     */
    private void resumeCards() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20366, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        updateCard(27, null);
        switch (currentCardType) {
            case 6:
                loadUsageStats();
                break;
            case 20:
                updateCard(currentCardType, null);
                break;
            case 21:
                updateCard(currentCardType, null);
                break;
            case 22:
                updateCard(currentCardType, null);
                break;
            default:
                break;
        }

        // Cleared so a later resume without a new card click does not refresh the same card again.
        currentCardType = -1;
    }

    /**
     * Starts the scan listener and scan, plus the usage stats and app list loads. A second call
     * while a scan runs returns after resetting startTime and scanFinished.
     */
    private void startScan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20367, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        startTime = System.currentTimeMillis();
        scanFinished = false;
        if (scanInProgress) return;
        scanInProgress = true;
        if (getActivity() == null) return;
        whatsAppCleaner = null;
        facebookCleaner = null;
        lastCallback = null;
        // Collects the 1014 and 1008 sizes during this scan for notifyScanDone.
        final ActivityCallbacks.ResultCollector state = new ActivityCallbacks.ResultCollector();
        scanListener = new ActivityCallbacks.ScanListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(final ActivityCallbacks.ActivityCallback callback) {
                if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 20494, new Class[]{ActivityCallbacks.ActivityCallback.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Maps scan result types to card types: 1003 to 12, 1006 to 14, 1008 to 7, 1009 to
                // 10, 1010 to 11, 1011 to 16, 1012 to 3, 1013 to 4, 1014 to 1, 1015 to 13, 1016 to
                // 2 and 2001 to 15. Each goes through sendCardMessage, so the card work runs on
                // the handler's thread.
                switch (callback.type) {
                    case 1003: {
                        HomeFragment2.lastCallback = callback;
                        sendCardMessage(12, callback);
                        break;
                    }
                    case 1006: {
                        sendCardMessage(14, callback);
                        // The large files result is also handed to NotificationScene.
                        NotificationScene.getInstance().pendingCallback = callback;
                        break;
                    }
                    case 1008: {
                        if (callback != null) {
                            // The 1008 and 1014 sizes are kept in state and handed to
                            // notifyScanDone.
                            state.sizeB = callback.totalSize;
                        }
                        sendCardMessage(7, callback);
                        break;
                    }
                    case 1009:
                        sendCardMessage(10, callback);
                        break;
                    case 1010: {
                        sendCardMessage(11, callback);
                        String key = null;
                        // A detached fragment makes getActivity() null; the exception is ignored
                        // and key stays null, so no cleaner opens.
                        try {
                            key = getActivity().getIntent().getStringExtra("key_notification");
                        } catch (Exception e) {
                        }
                        // When the app was opened from this notification, the cleaner opens
                        // directly and the result is handed to it.
                        if (key != null && "key_discovery_download".equals(key)) {
                            Intent intent = new Intent(getActivity(), DownLoadCleanerActivity.class);
                            intent.putExtra("key_notification", key);
                            ActivityCallbacks.getInstance().setResultInfo(callback);
                            startActivityForResult(intent, -1);
                        }
                        break;
                    }
                    case 1011:
                        sendCardMessage(16, callback);
                        break;
                    case 1012:
                        sendCardMessage(3, callback);
                        break;
                    case 1013:
                        sendCardMessage(4, callback);
                        break;
                    case 1014: {
                        if (callback != null) {
                            state.sizeA = callback.totalSize;
                        }
                        // The image result and, under 1016, the WeChat result are also kept in
                        // ActivityCallbackManager.
                        ActivityCallbackManager.getInstance().setSecondCallback(callback);
                        sendCardMessage(1, callback);
                        String key = null;
                        try {
                            key = getActivity().getIntent().getStringExtra("key_notification");
                        } catch (Exception e) {
                        }
                        if (key != null && "key_discovery_camera_image".equals(key)) {
                            Intent intent = new Intent(getActivity(), ImageCleanerActivity.class);
                            intent.putExtra("key_notification", key);
                            ActivityCallbacks.getInstance().setResultInfo(callback);
                            startActivityForResult(intent, -1);
                        }
                        break;
                    }
                    case 1015:
                        sendCardMessage(13, callback);
                        break;
                    case 1016:
                        ActivityCallbackManager.getInstance().setFirstCallback(callback);
                        sendCardMessage(2, callback);
                        break;
                    case 2001:
                        sendCardMessage(15, callback);
                        break;
                    default:
                        pendingResults.add(callback);
                        break;
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20495, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // After the first call scanFinished is true, so a repeated onFinish for the same
                // scan neither clears the flag twice nor reports twice.
                if (scanFinished) {
                    return;
                }
                scanInProgress = false;
                scanFinished = true;
                // post runs the visibility change on the bottom bar's UI thread whatever thread
                // onFinish arrives on.
                bottomBar.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20458, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        bottomBar.setVisibility(View.VISIBLE);
                    }
                });
                ActivityCallbacks.notifyScanDone(state);
            }

            @Override
            public void onProgress(int progress) {
                if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 20496, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onProgress(progress);
                // Each progress step reloads the stored duplicates (2001) result in the background,
                // then posts it, when there is one, as the type 15 card on the UI thread.
                scanCount++;
                Task.callInBackground(new Callable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object call() throws Exception {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20443, new Class[0], Object.class);
                        if (proxyResult.isSupported) {
                            return proxyResult.result;
                        }
                        return loadScanResult();
                    }

                    public String loadScanResult() throws Exception {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20442, new Class[0], String.class);
                        if (proxyResult.isSupported) {
                            return (String) proxyResult.result;
                        }
                        if (getActivity() != null) {
                            latestScanResult = ActivityCallbacks.getInstance().getResult(ActivityCallbacks.TYPE_DUPLICATE);
                        }
                        return null;
                    }
                }).onSuccess(new Continuation<String, Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object then(Task<String> task) throws Exception {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20517, new Class[]{Task.class}, Object.class);
                        if (proxyResult.isSupported) {
                            return proxyResult.result;
                        }
                        if (latestScanResult != null) {
                            sendCardMessage(15, latestScanResult);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
            }

            @Override
            public void onProgress(String path, int type, long size) {
            }
        };
        // The listener is registered before startScan so results sent as soon as the scan begins
        // reach it; onDestroy removes it.
        ActivityCallbacks cb = ActivityCallbacks.getInstance();
        cb.addScanListener(scanListener);
        cb.startScan();
        loadUsageStats();
        loadAppsIfNeeded();
        // 300 ms after the scan starts, message 218 updates the header's used-size figure.
        if (handler != null) {
            Message message = Message.obtain();
            message.what = 218;
            handler.sendMessageDelayed(message, 300);
        }
    }

    /**
     * Linear search over the cards list; false when the list is null or empty.
     */
    private boolean hasCard(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 20370, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (cards != null) {
            for (HomeCard card : cards) {
                if (type == card.getType()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Safe to call from any thread that can send to the handler: the card work itself happens when
     * message 201 is handled.
     */
    private void sendCardMessage(int type, ActivityCallbacks.ActivityCallback data) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), data}, this, changeQuickRedirect, false, 20371, new Class[]{Integer.TYPE, ActivityCallbacks.ActivityCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = 201;
            msg.obj = data;
            msg.arg1 = type;
            handler.sendMessage(msg);
        }
    }

    /**
     * Returns when an uninstall card exists. Without usage access, or with a cached app list, it
     * posts the type 6 card at once. Otherwise it registers a callback and asks the loader to
     * refresh on a background thread.
     */
    private void loadUsageStats() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20372, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null) return;
        if (hasCard(6)) {
            return;
        }

        if (!PermissionUtils.hasPermission(AppContext.getContext(), "android:get_usage_stats")) {
            sendCardMessage(6, null);
            scanCount++;
            return;
        }
        List<AppInfo> cached = UsageStatsLoader.getInstance(getActivity()).getCachedApps();
        if (cached != null && cached.size() > 0) {
            usageStatsApps = cached;
            sendCardMessage(6, null);
            scanCount++;
            return;
        }

        UsageStatsLoader.getInstance(getActivity()).addCallback(new UsageStatsLoader.UsageCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAppLoaded(AppInfo appInfo) {
            }

            @Override
            public void onLoadStarted() {
            }

            @Override
            public void onAppsLoaded(final List<AppInfo> apps) {
                if (PatchProxy.proxy(new Object[]{apps}, this, changeQuickRedirect, false, 20298, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                Task.callInBackground(new Callable<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object call() throws Exception {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20301, new Class[0], Object.class);
                        if (proxyResult.isSupported) {
                            return proxyResult.result;
                        }
                        usageStatsApps = filterApps(apps);
                        return null;
                    }

                }).onSuccess(new Continuation<Object, Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object then(Task<Object> task) throws Exception {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 20423, new Class[]{Task.class}, Object.class);
                        if (proxyResult.isSupported) {
                            return proxyResult.result;
                        }
                        sendCardMessage(6, null);
                        return null;
                    }

                }, Task.UI_THREAD_EXECUTOR);
                Task.callInBackground(new Callable<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object call() throws Exception {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20339, new Class[0], Object.class);
                        if (proxyResult.isSupported) {
                            return proxyResult.result;
                        }
                        if (apps != null && !apps.isEmpty()) {
                            List list = new ArrayList();

                            for (AppInfo app : apps) {

                                String appName = AppLabelResolver.resolve(AppContext.getApplication(), app.packageName);
                                // Apps whose resolved name is empty or contains a dot are left out
                                // of the stored list.
                                if (!TextUtils.isEmpty(appName) && !appName.contains(".")) {
                                    AlreadyInstallApp alreadyInstallApp = new AlreadyInstallApp();
                                    alreadyInstallApp.appName = appName;
                                    alreadyInstallApp.packageName = app.packageName;
                                    list.add(alreadyInstallApp);
                                }
                            }

                            // deleteAll runs before insert, so the stored table holds only this
                            // load's apps.
                            InstallAppManager.getInstance().deleteAll();
                            InstallAppManager.getInstance().insert((AlreadyInstallApp[]) list.toArray(new AlreadyInstallApp[list.size()]));
                        }
                        return null;
                    }

                });

            }
        });

        Task.callInBackground(new Callable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object call() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20421, new Class[0], Object.class);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                return refreshUsage();
            }

            public String refreshUsage() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20420, new Class[0], String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                UsageStatsLoader.getInstance(getActivity()).refresh();
                scanCount++;
                return null;
            }
        });
    }

    /**
     * With an activity and usage access granted, returns the list
     * RecentAppUtils.filterRecentlyUsedApps builds from all apps and their recent subset; in every
     * other case the input comes back unchanged.
     */
    private List<AppInfo> filterApps(List<AppInfo> all) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{all}, this, changeQuickRedirect, false, 20373, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        if (getActivity() != null) {
            List<AppInfo> recent = RecentAppUtils.extractRecentApps(getActivity(), all);
            List<AppInfo> inactive = RecentAppUtils.filterRecentlyUsedApps(getActivity(), all, recent);
            if (PermissionUtils.hasPermission(AppContext.getContext(), "android:get_usage_stats")) {
                return inactive;
            }
        }
        return all;
    }

    /**
     * Computes the used figure and animates the header to half of it in bytes. Example: total
     * 4,000,000 and available 1,500,000 give 2,500,000, so increaseTo gets 1,280,000,000. A used
     * figure under 1024 is raised to 10240, giving 5,242,880.
     */
    private void updateRubbishSize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        totalStorage = MemoryInfo.getTotalMemory();
        long available = availableStorage = MemoryInfo.getAvailableMemory();
        rubbishSizeKb = totalStorage - available;
        if (getActivity() != null && rubbishSizeKb > 0L && ScanHelper.isEnabled(getActivity())) {
            if (rubbishSizeKb < 1024L) {
                rubbishSizeKb = 10240L;
            }
            rubbishEmpty = false;
            // The clean button turns to the risk background while DeviceUtils reports pending
            // items.
            if (DeviceUtils.getPendingCount(getActivity()) > 0) {
                cleanCacheButton.setBackground(getResources().getDrawable(com.dranetix.av.R.drawable.selector_home_risk_clean_bg));
            } else {
                cleanCacheButton.setBackground(getResources().getDrawable(com.dranetix.av.R.drawable.selector_home_clean_bg));
            }
            IncreaseLinearlayout scanView = this.rubbishScanView;
            if (scanView != null) {
                scanView.increaseTo(rubbishSizeKb * 1024L / 2L);
            }
        } else {
            rubbishEmpty = true;
        }
    }

    /**
     * Routes the header refresh through message 205 so it runs on the handler's thread after
     * messages already queued.
     */
    private void sendUpdateMessage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (handler != null) {
            handler.sendEmptyMessage(205);
        }
    }

    /**
     * Reports the time since the last scan start, then schedules ad cards only when
     * shouldShowTopAd passes.
     */
    private void onReturn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatsReporter.reportDuration("Card Notification Cleaner", "Activity", "HomePage", System.currentTimeMillis() - startTime);
        resumed = true;
        if (shouldShowTopAd()) {
            scheduleAdCards();
        }
    }

    /**
     * Feed mode returns the same ad code every call. Banner mode rotates through three codes: with
     * adBannerIndex at 1, three calls give banner1, banner2 and banner3, and the index is back at
     * 1.
     */
    private TopAd createTopAd() {
        TopAd ad = null;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20377, new Class[0], TopAd.class);
        if (proxyResult.isSupported) {
            return (TopAd) proxyResult.result;
        }

        if (useFeedAds) {
            ad = new TopAd(PropUtils.get(AppContext.getApplication(), "main_ads_config.prop", "home_top_ad_code", "plnf:YOUR_FEED_AD_UNIT_ID"));
        } else {

            switch (adBannerIndex) {
                case 1:
                    ad = new TopAd(PropUtils.get(AppContext.getApplication(), "main_ads_config.prop", "home_top_ad_banner1", "plnb:YOUR_BANNER1_AD_UNIT_ID"));
                    adBannerIndex = 2;
                    break;
                case 2:
                    ad = new TopAd(PropUtils.get(AppContext.getApplication(), "main_ads_config.prop", "home_top_ad_banner2", "plnb:YOUR_BANNER2_AD_UNIT_ID"));
                    adBannerIndex = 3;
                    break;
                case 3:
                    ad = new TopAd(PropUtils.get(AppContext.getApplication(), "main_ads_config.prop", "home_top_ad_banner3", "plnb:YOUR_BANNER3_AD_UNIT_ID"));
                    adBannerIndex = 1;
                    break;
            }
        }
        return ad;
    }

    /**
     * Runs 1500 ms later on the handler. With a positive quota and more positions than the quota,
     * the first quota positions are removed and one ad is built per remaining position. Example:
     * positions [3, 7, 9] and quota 1 leave [7, 9] and two ads posted as 211 after one second. A
     * quota of zero or less sets adsExhausted instead.
     */
    private void scheduleAdCards() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20378, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        handler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20305, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                adPositions = getAdPositions();

                if (useFeedAds) {
                    if (AdQuotaManager.getInstance().getFeedQuota() > 0) {
                        int feedQuota = 0;
                        if (adPositions.size() > (feedQuota = AdQuotaManager.getInstance().getFeedQuota())) {
                            feedQuota = AdQuotaManager.getInstance().getFeedQuota();
                            int oldSize = adPositions.size();
                            int c = 0;
                            // Removes exactly the first quota entries: the counter breaks the loop
                            // once it equals the quota.
                            Iterator iter = adPositions.iterator();
                            while (iter.hasNext()) {
                                iter.next();
                                if (c == feedQuota) {
                                    break;
                                }
                                c++;
                                iter.remove();
                            }
                            List<TopAd> adList = new ArrayList<>();
                            for (int i = 0; i < oldSize - feedQuota; i++) {
                                adList.add(createTopAd());
                            }
                            final Message msg = Message.obtain();
                            msg.what = 211;
                            msg.obj = adList;
                            handler.sendMessageDelayed(msg, 1000);
                        } else {
                            feedQuota = AdQuotaManager.getInstance().getFeedQuota();
                        }

                    } else {
                        adsExhausted = true;
                    }
                } else {
                    if (AdQuotaManager.getInstance().getBannerQuota() > 0) {
                        int bannerQuota = 0;
                        if (adPositions.size() > (bannerQuota = AdQuotaManager.getInstance().getBannerQuota())) {
                            bannerQuota = AdQuotaManager.getInstance().getBannerQuota();
                            int oldSize = adPositions.size();
                            int c = 0;
                            Iterator iter = adPositions.iterator();
                            while (iter.hasNext()) {
                                iter.next();
                                if (c == bannerQuota) {
                                    break;
                                }
                                c++;
                                iter.remove();
                            }
                            List<TopAd> adList = new ArrayList<>();
                            for (int i = 0; i < oldSize - bannerQuota; i++) {
                                adList.add(createTopAd());
                            }
                            final Message msg = Message.obtain();
                            msg.what = 211;
                            msg.obj = adList;
                            handler.sendMessageDelayed(msg, 1000);
                        } else {
                            bannerQuota = AdQuotaManager.getInstance().getBannerQuota();
                        }

                    } else {
                        adsExhausted = true;
                    }
                }
            }
        }, 1500);
    }

    /**
     * Places the first slot at home_top_first_adposition when it is 1 to 5, otherwise at the add
     * count (home_top_ad_add_count, default 3), then every count plus one after it while inside
     * the grown list. Example: 5 cards and count 3 give [3, 7]; 7 equals 5 cards plus 2 slots, so
     * no tail slot is added.
     */
    private List<Integer> getAdPositions() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20379, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        List<HomeCard> dataList = cardAdapter.getCards();
        Application application = AppContext.getApplication();
        int default_add_count = 3;
        int number = PropUtils.get(application,
                "main_ads_config.prop", "home_top_ad_add_count", default_add_count);
        if (number > 0) {
            default_add_count = number;
        }

        List<Integer> positionList = new ArrayList<>();
        if (dataList != null && !dataList.isEmpty()) {
            int adPosition = 0;
            int listSize = dataList.size();
            int newListSize = listSize;
            int cursor = 0;
            int first_adposition = PropUtils.get(AppContext.getApplication(),
                    "main_ads_config.prop", "home_top_first_adposition", 0);
            if (first_adposition > 0 && first_adposition <= 5) {
                adPosition = first_adposition;
            } else {
                adPosition = default_add_count;
            }
            positionList.add(adPosition);
            // newListSize grows by one each pass to count the slots added so far, and the first
            // pass adds nothing because the first slot is already in the list.
            while (adPosition < newListSize) {
                if (cursor != 0) {
                    adPosition = adPosition + default_add_count + 1;
                    positionList.add(adPosition);
                }
                ++newListSize;
                ++cursor;
            }

            // A last slot past the end of cards plus slots is dropped, a slot at the very end is
            // added if missing, and a tail slot right after the previous one is dropped.
            if (adPosition > dataList.size() + positionList.size()) {
                positionList.remove(positionList.size() - 1);
            }
            if (!positionList.contains(dataList.size() + positionList.size())) {
                positionList.add(dataList.size() + positionList.size());
            }
            if (positionList.size() >= 2 && positionList.get(positionList.size() - 1) - positionList.get(positionList.size() - 2) == 1) {
                positionList.remove(positionList.size() - 1);
            }
        }
        trimAdPositions(positionList);

        // With an add count of 1, the trailing slot, if any, is removed.
        if (default_add_count == 1 && !positionList.isEmpty()) {
            positionList.remove(positionList.size() - 1);
        }

        return positionList;
    }

    /**
     * Keeps only the first home_top_ad_protect_max_size positions (default 2; a negative config
     * keeps the default). Example: [3, 7, 11, 15] with 2 becomes [3, 7]; a value of 0 removes
     * every position.
     */
    private void trimAdPositions(List<Integer> adPositions) {
        if (PatchProxy.proxy(new Object[]{adPositions}, this, changeQuickRedirect, false, 20380, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        int protect_max_size = 2;
        int newProtectSize = PropUtils.get(AppContext.getApplication(), "main_ads_config.prop", "home_top_ad_protect_max_size", protect_max_size);
        if (newProtectSize >= 0) {
            protect_max_size = newProtectSize;
        }

        if (protect_max_size < adPositions.size()) {
            ListIterator<Integer> iterator = adPositions.listIterator();
            while (iterator.hasNext()) {
                iterator.next();
            }
            // Walks backwards from the end, removing until the size equals the limit, so the
            // earliest positions survive.
            while (iterator.hasPrevious()) {
                iterator.previous();
                if (adPositions.size() == protect_max_size) {
                    break;
                }
                iterator.remove();
            }
        }
    }

    /**
     * False with no activity, during the new-user period (home_top_ad_protect_hour, default 2),
     * once AdShowLimiter reports its limit reached, or when less than home_top_ad_protect_time ms
     * passed since the last show. With the default 0 no wait applies; with 60000 and a show 30 s
     * ago it returns false.
     */
    private boolean shouldShowTopAd() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20381, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (getActivity() == null) return false;
        float protect_hour = PropUtils.get(getActivity().getApplicationContext(), "main_ads_config.prop", "home_top_ad_protect_hour", 2f);
        if (NewUserProtectUtils.isInProtectPeriod(getActivity().getApplicationContext(), protect_hour)) {
            return false;
        }
        if (AdShowLimiter.isLimitReached(getActivity().getApplicationContext(), "main_ads_config.prop",
                "home_top_ad_protect_max_size", "key_mian_ad_max_day", "key_mian_ad_last_show_time")) {
            return false;
        }
        float protect_time = PropUtils.get(getActivity().getApplicationContext(), "main_ads_config.prop", "home_top_ad_protect_time", 0f);

        if (System.currentTimeMillis() - AdShowLimiter.getLastShowTime(getActivity().getApplicationContext(),
                "key_mian_ad_last_show_time") < protect_time) {
            return false;
        }

        return true;
    }

    /**
     * Collects the type 25 cards from the adapter and clears their selected flag; the local list
     * shadows the cards field.
     */
    private List<JunkCardData> getSpecialCards() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20384, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        List<JunkCardData> cards = new ArrayList<>();
        if (cardAdapter == null || recyclerView == null) {
            return cards;
        }
        List<HomeCard> dataList = cardAdapter.getCards();
        if (dataList.isEmpty()) {
            return cards;
        }
        for (int i = 0; i < dataList.size(); i++) {
            switch (dataList.get(i).getType()) {
                case 25:
                    JunkCardData junkCardData = (JunkCardData) dataList.get(i);
                    junkCardData.selected = false;
                    cards.add(junkCardData);
                    break;
            }
        }
        return cards;
    }

    @Subscribe
    public void onstartScanAfterPermission(BoostValue message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 20386, new Class[]{BoostValue.class}, Void.TYPE).isSupported) {
            return;
        }

        if (message != null && message.getValue() == 1) {
            startScan();
        }

    }

    /**
     * Removing callbacks and messages with a null token drops every pending message and runnable,
     * so delayed 217, 219, 211 or ad tasks do not run after destroy.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20387, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();

        ActivityCallbacks.getInstance().removeScanListener(scanListener);
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        featureCard = null;
    }

    /**
     * Cancels any pending 214 first, so a burst of new top cards scrolls once, 100 ms after the
     * last.
     */
    private void scrollToTopDelayed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20389, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        handler.removeMessages(214);
        handler.sendEmptyMessageDelayed(214, 100);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20390, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        switch (v.getId()) {
            case R.id.clean_cache_btn: {
                if (getActivity() == null) return;
                Intent rubbishintent = new Intent(getActivity(), RubbishCleanScanActivity.class);
                rubbishintent.putExtra("key_statistic_constants_from_source", "HomePage");
                getActivity().startActivity(rubbishintent);
                break;
            }
            case R.id.rl_home_middle1:
                AntivirusFullScanActivity.start(getActivity(), "", "HomePage");
                break;
            case R.id.rl_home_middle2: {

                // Without storage permission a JunkEvent with 5 is posted instead of opening the
                // scan; with it the scan opens with request code 22.
                if (JunkEvent.lacksStoragePermission(getActivity())) {
                    EventBus.getDefault().post(new JunkEvent(5));
                } else {
                    Intent intent = new Intent(getActivity(), AntivirusFullScanActivity.class);
                    intent.putExtra("AD_FROM_SOURCE", "Menu");
                    getActivity().startActivityForResult(intent, 22);
                }
                break;
            }
            case R.id.rl_home_middle3:
                // Marks the notification tip as showing, requests notification access, posts
                // NotificationNewGoneEvent and records the first visit to the feature.
                MainActivity.notificationTipShowing = true;
                NotificationCleanerState.requestAccess(getActivity());
                EventBus.getDefault().post(new NotificationNewGoneEvent());
                StatsReporter.reportClick("AdvancedFeatures", "Notification Cleaner", null);
                PrefUtils.putBoolean(getContext(), "first_enter_nc_func", true);
                break;
            case R.id.rl_home_middle4:
                Intent intent = new Intent(getActivity(), CpuScanActivity.class);
                // CLEAR_TOP reuses a CpuScanActivity already in the task and removes any
                // activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("key_statistic_constants_from_source", "AdvancedFeatures");
                intent.putExtra("temp", -1f);
                intent.putExtra("from", 1);
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Posts each banner card as a separate 215; only the battery card leads to a storage refresh.
     */
    public void sendBannerCards() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20397, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (bannerCards != null && handler != null) {
            for (int i = 0; i < bannerCards.size(); i++) {
                HomeCard data = bannerCards.get(i);
                Message msg = Message.obtain();
                msg.obj = data;
                msg.what = 215;
                handler.sendMessage(msg);
            }
        }

    }

    /**
     * Adds the feature page at index 1 the first time one is supplied; while transitioning it
     * removes the page instead. The indicator is hidden with one page and otherwise shows the page
     * count and current index.
     */
    private void updateFeatureCard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20398, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (contentPager == null) return;

        int currentItem = contentPager.getCurrentItem();
        int pageCount = pageList.size();

        featureCard = createFeatureCard();
        if (featureCard != null && !featureCardAdded) {
            featureCardAdded = true;
            pageList.add(1, featureCard);
            pagerAdapter.notifyDataSetChanged();
        } else if (transitioning && pageList.contains(featureCard)) {
            pageList.remove(featureCard);
            pagerAdapter.notifyDataSetChanged();
            pageCount = pageList.size();
        }

        if (pageList.size() == 1) {
            pagerIndicator.setVisibility(View.GONE);
        } else {
            pagerIndicator.setVisibility(View.VISIBLE);
            pagerIndicator.setCount(pageList.size());
            currentItem = contentPager.getCurrentItem();
            pagerIndicator.setCurrentIndex(currentItem);
        }
    }

    /**
     * Only scrolls to page 0 and sets pendingReset; the page is removed once the pager reports
     * idle in onPageScrollStateChanged.
     */
    private void resetPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20399, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Context context = getActivity();
        pendingReset = true;
        if (contentPager != null) {
            contentPager.setCurrentItem(0);
        }
    }

    private CleanAdFragment createFeatureCard() {
        return null;
    }

    private void onScanDone() {
    }

    @Override
    public void onSizeChange(long size) {
    }

    /**
     * Lets the fragment set the length of the next scroll: setDuration affects the next
     * five-argument startScroll, which ViewPager's smooth scroll calls, and that call resets the
     * duration to 500 ms. Example: 217 sets 1500 and calls setCurrentItem(1), which scrolls for
     * 1500 ms; the next swipe scrolls for 500 ms whatever duration ViewPager asks for.
     */
    public class PagerScroller extends Scroller {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int duration = 500;

        public PagerScroller(Context context) {
            super(context);
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            if (PatchProxy.proxy(new Object[]{new Integer(startX), new Integer(startY), new Integer(dx), new Integer(dy), new Integer(duration)}, this, changeQuickRedirect, false, 20497, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.startScroll(startX, startY, dx, dy, this.duration);
            this.duration = 500;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{new Integer(startX), new Integer(startY), new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 20498, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Uses the current duration but does not reset it.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        public void bindToPager(ViewPager pager) {
            if (PatchProxy.proxy(new Object[]{pager}, this, changeQuickRedirect, false, 20499, new Class[]{ViewPager.class}, Void.TYPE).isSupported) {
                return;
            }
            // If the field lookup or assignment fails, the error is ignored and the pager keeps
            // its own scroller, so setDuration then has no effect.
            try {
                // ViewPager keeps its scroller in the field named "mScroller"
                Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
                scrollerField.setAccessible(true);
                scrollerField.set(pager, this);
            } catch (Exception ignore) {
            }
        }
    }
}
