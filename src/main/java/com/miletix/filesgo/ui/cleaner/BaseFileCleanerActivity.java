/*
 * Builds a tabbed screen for reviewing and deleting scanned files. It takes a scan result from one
 * of three places: a notification scene, the shared ActivityCallbacks store, or a fresh scan it
 * starts and waits for. It splits that result's RubbishItem list into named groups and hands the
 * ordered groups to the subclass through populateTabs, which fills cleanerPages with pages matched
 * to tabs by index. setupTabs then wires the pager, tab strip and search bar, and it may run only
 * once currentScanResult is set. Delete, sort, list-style and search actions are posted as
 * EventBus events tagged with currentPage, and pages answer with BottomBarUpdateEvent,
 * TabTitleEvent and ShowTipsEvent. On finish the remaining items are written back into the shared
 * result, and each method first returns early with PatchProxy's value whenever PatchProxy.proxy
 * reports isSupported.
 */
package com.miletix.filesgo.ui.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bolts.Task;

import clean.ActivityCallbackManager;
import clean.ActivityCallbacks;
import clean.AppContext;
import clean.BottomBarUpdateEvent;
import clean.CleanerPagerAdapter;
import clean.ConfirmDialog;
import clean.DeleteConfirmPrefs;
import clean.DeleteEvent;
import clean.LargeFilesRefreshEvent;
import clean.ListStyleChangedEvent;
import clean.SelectionChangedEvent;
import clean.ShowTipsEvent;
import clean.SortChangedEvent;
import clean.StatsReporter;
import clean.TabTitleEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlenix.ui.activity.BaseActivity;
import com.zenlenix.ui.views.recyclerview.stickyrecyclerview.StickyHeaderRecyclerView;
import com.zenlenix.utils.AdFrequencyProvider;
import com.zenlenix.utils.PopupPositioner;
import com.zenlenix.utils.SizeFormatter;
import com.dranetix.view.SearchBarLayout;
import com.dranetix.view.SearchBarListener;
import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.cleaner.image.ImageCleanerActivity;
import com.miletix.filesgo.ui.cleaner.largefiles.LargeFilesPage;
import com.miletix.filesgo.ui.cleaner.view.NoScrollViewPager;
import com.miletix.filesgo.ui.cleaner.view.SortPopup;
import com.miletix.filesgo.utils.DialogUtils;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.notification.scene.data.NotificationScene;
import com.scanengine.clean.files.ui.listitem.ListGroupItemForRubbish;
import com.scanengine.clean.files.ui.listitem.RubbishItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 储存清理
 */
public abstract class BaseFileCleanerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read by PatchProxy.proxy at the top of every method of this class; each anonymous class
     * below declares its own field of the same name for its own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Label of the group that holds every item. It is static and public, set in initViews, and
     * used as a map key by buildRubbishMap, mergeSmallGroups, sortGroups and finish, so none of
     * these may run before initViews.
     */
    public static String allLabel;
    /**
     * Key of the merged group that mergeSmallGroups builds from small groups; sortGroups always
     * places it last when present.
     */
    private static String otherOwnerLabel;
    private LinearLayout titleRootView;
    private View rootLayout;
    protected SearchBarLayout searchBar;
    /**
     * Filled by the subclass in populateTabs and indexed by currentPage; tabTitles, tabKeys and
     * tabLabels are read with the same index, so their order must match this list.
     */
    protected List<CleanerPage> cleanerPages = new ArrayList();
    /**
     * Shown tab titles in the form label(size); setupTabs pads this list with empty strings when
     * the subclass builds more pages than there are groups.
     */
    protected List<String> tabTitles = new ArrayList();
    public NoScrollViewPager viewPager;
    public TabLayout tabLayout;

    private ImageView listStyleIcon;
    private ImageView searchIcon;

    /**
     * The scan result on screen: its type decides searchMode and the search group's type, and
     * finish replaces its items and totalSize before publishing it back.
     */
    private ActivityCallbacks.ActivityCallback currentScanResult;
    protected TextView cleanButton;
    private TextView titleText;
    protected RelativeLayout tipsLayout;
    protected TextView tipsButton;
    protected View tabsShadow;

    private ConfirmDialog deleteDialog;
    private ConfirmDialog tipsDialog;
    protected TextView tipsText;
    private View sortButton;
    private SortPopup sortPopup;
    private ValueAnimator searchAnimator;
    private LottieAnimationView adLoadingLottie;
    private RelativeLayout adLoadingView;
    public CleanerPagerAdapter pagerAdapter;
    /**
     * Index of the selected tab, updated in onPageSelected before anything else reads it, and sent
     * with every event this class posts.
     */
    public int currentPage = 0;
    private String pageTitle;

    /**
     * Bare tab labels without the size, kept so onRefreshTitle can rebuild label(size) with a new
     * size for one tab.
     */
    private List<String> tabLabels = new ArrayList();
    /**
     * Number of deletions since the last DeleteEvent that had showAd set; see postDeleteEvent for
     * the cycle.
     */
    private int adCounter;
    /**
     * True for list style, false for grid; set from shouldLoadAds in onCreate, copied into every
     * item by addMainGroup and flipped by toggleListMode.
     */
    protected boolean listMode = true;
    /**
     * Stays 0 unless onCreate sees an ImageCleanerActivity (1) or initViews joins results for
     * fromSource 4 (3).
     */
    public int pageMode = 0;
    /**
     * Intent extra from_source, 0 when absent. Values above 1000 start a scan and wait for a
     * result of that same type, 3 and 5 hide the tab strip, and 4 changes grouping, delete and
     * finish.
     */
    public int fromSource;
    /**
     * Kept in a field so onDestroy can remove it when the activity closes before a matching scan
     * result arrives.
     */
    private ActivityCallbacks.ScanListener scanListener = null;
    /**
     * Category string whose items, when fromSource is 4, go to privateItems instead of the all
     * group or any category group.
     */
    private String videoLabel = "";
    private long selectedSize;
    /**
     * True only when the result type is 150 or 151; handed to CleanerPagerAdapter in setupTabs.
     */
    private boolean searchMode;
    /**
     * Collects the items of videoLabel category while addMainGroup runs with fromSource 4.
     */
    private List<RubbishItem> privateItems = new ArrayList<>();
    /**
     * Main-thread message queue shared by initViews, setupTabs, onClick and scheduleRefresh: 100
     * finishes the activity, 101 gives page 0's search items to the search bar, 103 hides the
     * loading view and builds the tabs. Other codes fall to the default case and do nothing, and
     * onDestroy drops every pending message.
     */
    private Handler handler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 19129, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    BaseFileCleanerActivity.this.finish();
                    return;
                case 101:
                    // Always reads page 0, not currentPage; a null list leaves the search bar's
                    // data as it was.
                    List<RubbishItem> items = BaseFileCleanerActivity.this.cleanerPages.get(0).getSearchItems();
                    if (items != null) {
                        BaseFileCleanerActivity.this.searchBar.setApps(items);
                        return;
                    }
                    return;
                case 103:
                    if (BaseFileCleanerActivity.this.adLoadingLottie != null) {
                        BaseFileCleanerActivity.this.adLoadingLottie.cancelAnimation();
                    }
                    // adLoadingView is the view initViews made visible while a requested scan
                    // runs.
                    BaseFileCleanerActivity.this.adLoadingView.setVisibility(View.GONE);
                    // The tabs are built here only after the scan listener has stored a matching
                    // result in currentScanResult, which setupTabs needs.
                    BaseFileCleanerActivity.this.setupTabs();
                    return;
                default:
                    return;
            }
        }
    };

    /**
     * Group keys in tab order, filled by fillTabLabels; postDeleteEvent reads the key of the
     * current tab and finish checks whether tab 0 is the allLabel group. Being a LinkedList,
     * get(i) walks the list from its start.
     */
    private List<String> tabKeys = new LinkedList<>();

    /**
     * Text put into the title view at the end of setupTabs.
     */
    public abstract String getTitleText();

    /**
     * Receives the ordered group map from buildRubbishMap and appends pages to listPages;
     * setupTabs matches pages to tabTitles by index and pads titles when pages outnumber them.
     */
    public abstract void populateTabs(HashMap<String, ListGroupItemForRubbish> rubbishMap, List<CleanerPage> listPages);

    /**
     * Its result becomes the starting value of listMode in onCreate.
     */
    public abstract boolean shouldLoadAds();

    /**
     * When the search bar's own animation ends, posts a SelectionChangedEvent with searchMode set
     * for the current page.
     */
    private SearchBarListener searchAnimatorListener = new SearchBarListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onAnimationFinished() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19043, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            BaseFileCleanerActivity.this.postSelectionEvent(true);
        }
    };
    /**
     * Search bar callbacks for the current page: a result replaces the page's list with one
     * synthetic group, clearing restores the page's own group, and closing leaves search mode.
     */
    private SearchBarLayout.SearchCallback searchCallback = new SearchBarLayout.SearchCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Search results changed the group field and checkState of shared RubbishItem objects, so
        // the page's group state is recomputed and its children re-pointed before it is shown
        // again.
        @Override
        public void onSearchCleared() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18634, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            CleanerPage cleanerPage = BaseFileCleanerActivity.this.cleanerPages.get(BaseFileCleanerActivity.this.currentPage);
            cleanerPage.setSearching(false);
            StickyHeaderRecyclerView stickyHeaderRecyclerView = cleanerPage.getRecyclerView();
            if (stickyHeaderRecyclerView != null) {
                ListGroupItemForRubbish listGroupItemForRubbish = BaseFileCleanerActivity.this.cleanerPages.get(BaseFileCleanerActivity.this.currentPage).getGroup();
                BaseFileCleanerActivity.this.updateGroupStatus(listGroupItemForRubbish);
                List dataList = new ArrayList<>();
                dataList.add(listGroupItemForRubbish);
                stickyHeaderRecyclerView.setItemList(dataList);
                stickyHeaderRecyclerView.refresh();
            }
        }

        // Acts only while the bar still reports open, so a repeated close posts no second event.
        @Override
        public void onSearchClosed() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18635, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (BaseFileCleanerActivity.this.searchBar.isOpen()) {
                BaseFileCleanerActivity.this.toggleSearchMode(false);
                BaseFileCleanerActivity.this.postSelectionEvent(false);
            }
        }

        // Builds a one-off group holding the results and shows it as the page's only list entry;
        // the page's real group is not changed here.
        @Override
        public void onSearchResult(List<RubbishItem> results) {
            if (PatchProxy.proxy(new Object[]{results}, this, changeQuickRedirect, false, 18633, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            CleanerPage cleanerPage = BaseFileCleanerActivity.this.cleanerPages.get(BaseFileCleanerActivity.this.currentPage);
            cleanerPage.setSearching(true);
            cleanerPage.getGroup();

            // The header text differs for an empty result, but the group is still shown, with no
            // children.
            String groupName = results.size() > 0 ? BaseFileCleanerActivity.this.getString(R.string.applock_main_search_result_list) : BaseFileCleanerActivity.this.getString(R.string.applock_main_search_result_empty_list);
            ListGroupItemForRubbish item = new ListGroupItemForRubbish();
            List dataList = new ArrayList<>();
            item.title = groupName;
            // The search group takes the type of the whole scan, not of the page's group.
            item.type = BaseFileCleanerActivity.this.currentScanResult.type;
            // A copy, since the group's children are its items list and are cleared below.
            item.items = new ArrayList<>(results);
            item.getChildren().clear();
            item.getChildren().addAll(results);

            // Each found item is pointed at the search group and set to state 101, the same state
            // as the group, so selections made before searching are cleared; onSearchCleared
            // points them back.
            for (RubbishItem item2 : results) {
                item2.group = item;
                item2.checkState = 101;
            }
            int size = results.size();
            item.checkState = 101;

            dataList.add(item);
            // prepareSearch runs before the list is replaced; the list is only set when the page
            // already has a recycler view.
            cleanerPage.prepareSearch();
            StickyHeaderRecyclerView stickyHeaderRecyclerView = cleanerPage.getRecyclerView();
            if (stickyHeaderRecyclerView != null) {
                stickyHeaderRecyclerView.setItemList(dataList);
            }
        }
    };
    /**
     * Resting Y of the clean button, captured on the first root layout pass and restored when the
     * keyboard hides; 0 means not yet captured.
     */
    private float cleanButtonY = 0.0F;
    /**
     * Measured once by the decor layout listener when the visible frame first drops below 80% of
     * the decor height; used by the root layout listener to lift the clean button.
     */
    public int keyboardHeight = 0;
    boolean keyboardVisible = false;
    ViewTreeObserver.OnGlobalLayoutListener rootLayoutListener = null;
    ViewTreeObserver.OnGlobalLayoutListener decorLayoutListener = null;
    /**
     * Recomputed on every decor layout pass, and left 0 when the reflective lookup throws.
     */
    int statusBarHeight;
    View decorView;

    /**
     * Order matters: pageMode is set before anything else, the bus is registered so page events
     * reach this activity until onDestroy, and listMode is set before initViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19685, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (this instanceof ImageCleanerActivity) pageMode = 1;
        setContentView(R.layout.activity_base_file_cleaner);
        EventBus.getDefault().register(this);
        videoLabel = AppContext.getContext().getString(R.string.rubbish_clean_youku_video);

        // listMode must be set before initViews, because addMainGroup, reached from initViews
        // through setupTabs, copies it into every item.
        this.listMode = shouldLoadAds();
        initViews();
    }

    /**
     * Binds views and listeners, then picks the scan result in this order: a notification key, the
     * joined results for fromSource 4, the stored shared result, or a new scan. Only the first
     * three can build the tabs at once.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19686, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            fromSource = intent.getIntExtra("from_source", 0);
        }
        // Both labels are loaded before buildRubbishMap uses them as map keys.
        allLabel = getResources().getString(R.string.all_label);
        otherOwnerLabel = getResources().getString(R.string.owner_other);

        titleRootView = (LinearLayout)findViewById(R.id.title_root_view);
        rootLayout = findViewById(R.id.root_layout);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);

        cleanButton = findViewById(R.id.clean_btn);
        cleanButton.setOnClickListener(this);
        sortButton = findViewById(R.id.sort);
        sortButton.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        searchIcon = findViewById(R.id.search);
        searchIcon.setOnClickListener(this);
        listStyleIcon = findViewById(R.id.list_style);
        listStyleIcon.setOnClickListener(this);
        titleText = findViewById(R.id.title);

        tipsLayout = findViewById(R.id.layout_tips);
        tipsButton = findViewById(R.id.tips_btn);
        tabsShadow = findViewById(R.id.tabs_shadow);
        tipsText = findViewById(R.id.tips_text);
        adLoadingLottie = findViewById(R.id.ad_loading_lottie);
        adLoadingView = findViewById(R.id.ad_loading);
        // Subclass hook that runs after the views are bound and before any tab, page or search bar
        // exists.
        onPrepareContent();
        setupLayoutListeners();
        refreshListStyleIcon();

        // The three discovery media keys take the notification scene's media result and the
        // download key its download result; any other non-empty key leaves currentScanResult null
        // so the lookup below still runs.
        String key = getIntent().getStringExtra("key_notification");
        if (!TextUtils.isEmpty(key)) {

            if ("key_discovery_video".equals(key) ||
                    "key_discovery_audio".equals(key) ||
                    "key_discovery_image".equals(key)) {
                currentScanResult = NotificationScene.getInstance().mediaResult;
            } else if ("key_discovery_download".equals(key)) {
                currentScanResult = NotificationScene.getInstance().downloadResult;
            }
        }

        // A notification result builds the tabs even when its item list is empty, unlike the
        // stored result below.
        if (currentScanResult != null) {
            setupTabs();
        } else {

            // fromSource 4 joins the image (1014) and video (1008) results of the last scan into a
            // new result, and its totalSize is the sum of theirs. For example, 300 + 200 gives 500.
            if (fromSource == 4) {
                currentScanResult = new ActivityCallbacks.ActivityCallback();
                currentScanResult.items.addAll(ActivityCallbacks.getInstance().getResult(1014).items);
                currentScanResult.items.addAll(ActivityCallbacks.getInstance().getResult(1008).items);
                currentScanResult.totalSize = ActivityCallbacks.getInstance().getResult(1014).totalSize + ActivityCallbacks.getInstance().getResult(1008).totalSize;

                pageMode = 3;
            } else {
                currentScanResult = ActivityCallbacks.getInstance().getResult();
            }
            // Three outcomes. A result with items and fromSource below 1000 is shown at once.
            // fromSource above 1000 shows the loading view and starts a scan. Anything else,
            // including fromSource exactly 1000 or an empty stored result, finishes after 1000 ms
            // through message 100. For example, fromSource 2 with no stored items closes the
            // screen after one second.
            if (currentScanResult != null && currentScanResult.items != null && currentScanResult.items.size() > 0 && fromSource < 1000) {
                setupTabs();
            } else if (fromSource > 1000) {
                StatsReporter.report("tool_page", "Home", getIntent().getStringExtra("from_source_act"));
                adLoadingView.setVisibility(View.VISIBLE);
                if (adLoadingLottie != null) adLoadingLottie.playAnimation();
                // Only a result whose type equals fromSource is kept; onProgress and onScanStarted
                // are ignored.
                this.scanListener = new ActivityCallbacks.ScanListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onScanStarted() {
                    }

                    @Override
                    public void onProgress(String rubbishName, int rubbishScanPercent, long totalSize) {
                    }

                    @Override
                    public void onResult(ActivityCallbacks.ActivityCallback result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 18986, new Class[]{ActivityCallbacks.ActivityCallback.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (result.type == fromSource) {
                            currentScanResult = result;
                            // The tabs are built once: a later scan (another screen's) must not
                            // add them again.
                            ActivityCallbacks.getInstance().removeScanListener(this);
                            if (handler != null) {
                                handler.sendEmptyMessage(103);
                            }
                        }
                        // Every type 1014 result that reaches this listener is also handed to
                        // ActivityCallbackManager, whether or not it matched fromSource.
                        if(result.type==1014){
                            ActivityCallbackManager.getInstance().setSecondCallback(result);
                        }
                    }
                };
                // Registered before the scan starts; onDestroy removes it if no matching result
                // arrived first.
                ActivityCallbacks.getInstance().addScanListener(this.scanListener);
                ActivityCallbacks.getInstance().startScan();
            } else {
                handler.sendEmptyMessageDelayed(100, 1000);
            }

        }
    }

    /**
     * Needs a non-null currentScanResult: its type is read directly, and buildRubbishMap returns
     * null for a null result. Titles are made before pages so the padding step can compare their
     * counts.
     */
    private void setupTabs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, ListGroupItemForRubbish> rubbish = buildRubbishMap(currentScanResult);
        fillTabLabels(rubbish, tabTitles);
        populateTabs(rubbish, cleanerPages);
        // Pads titles to the page count. For example, 3 titles and 5 pages add 2 empty titles so
        // the adapter has one per page; surplus titles are never removed.
        if (tabTitles.size() < cleanerPages.size()) {
            int padTabs = cleanerPages.size() - tabTitles.size();
            for (int i = 0; i < padTabs; i++) {
                tabTitles.add("");
            }
        }
        // The search bar is bound only here, so it stays null until the tabs exist; onClick and
        // updateSearchResults check for that.
        this.searchBar = findViewById(R.id.search_layout);
        searchBar.bindViews(titleRootView, searchIcon);
        searchBar.setAnimatorListener(this.searchAnimatorListener);
        searchBar.setEditSearchHint(getString(R.string.search_hint));
        // Only result types 150 and 151 switch the adapter into search mode.
        if (currentScanResult.type == 150 || currentScanResult.type == 151) {
            searchMode = true;
        } else {
            searchMode = false;
        }
        this.pagerAdapter = new CleanerPagerAdapter(getSupportFragmentManager(), cleanerPages, tabTitles, searchMode);

        // A limit of size minus 1 keeps every created page alive when paging. With a single page
        // the value 0 is below ViewPager's minimum of 1 and is raised to it.
        viewPager.setOffscreenPageLimit(cleanerPages.size() - 1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setScroll(true);
        // fromSource 3 or 5 hides the tab strip, but paging stays enabled.
        if (3 == this.fromSource || 5 == this.fromSource) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }


        // Tab mode 0 is TabLayout.MODE_SCROLLABLE, so many groups fit by scrolling the strip.
        tabLayout.setTabMode(0);
        tabLayout.setupWithViewPager(viewPager);
        // Each tab gets a custom text view showing its title; tab 0 starts bold because it is the
        // first selected tab and onTabSelected does not run for it here.
        for (int i = 0; i < tabTitles.size(); i++) {
            TextView textView = (TextView)tabLayout.getTabAt(i).setCustomView(R.layout.layout_tablayout_custom_text).getCustomView().findViewById(R.id.text_tablayout);// 自定义titleview
            if(i==0){
                Typeface typeface= Typeface.defaultFromStyle(Typeface.BOLD);
                textView.setTypeface(typeface);
            }
            textView.setText(tabTitles.get(i));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Selected tab text becomes bold and selected and the pager moves to it;
            // onTabUnselected reverses the text style.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 19079, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
                    return;
                }
                TextView textView = (TextView)tab.getCustomView().findViewById(R.id.text_tablayout);
                textView.setSelected(true);
                Typeface typeface= Typeface.defaultFromStyle(Typeface.BOLD);
                textView.setTypeface(typeface);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 19080, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
                    return;
                }
                TextView textView = (TextView)tab.getCustomView().findViewById(R.id.text_tablayout);
                textView.setSelected(false);
                Typeface typeface= Typeface.defaultFromStyle(Typeface.NORMAL);
                textView.setTypeface(typeface);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        ViewPager viewPager = this.viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // currentPage is updated first because resetPages and refreshDeleteButtonState both
            // act on it; every page is reset, not only the one left.
            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 18636, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                BaseFileCleanerActivity.this.currentPage = position;
                BaseFileCleanerActivity.this.resetPages();
                BaseFileCleanerActivity.this.refreshDeleteButtonState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, 18637, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // State 0 is ViewPager.SCROLL_STATE_IDLE. Once a swipe settles, the search bar
                // gets the new page's items and closes, the page gets onPageIdle, and only pages
                // other than 0 set pageTitle, so it stays null until one of them has settled.
                if (state == 0) {
                    BaseFileCleanerActivity.this.updateSearchResults();
                    CleanerPage cleanerPage = BaseFileCleanerActivity.this.cleanerPages.get(BaseFileCleanerActivity.this.currentPage);
                    cleanerPage.onPageIdle();
                    if (BaseFileCleanerActivity.this.currentPage != 0) {
                        ListGroupItemForRubbish item = cleanerPage.getGroup();
                        if (item != null) {
                            BaseFileCleanerActivity.this.setPageTitle(item.type, BaseFileCleanerActivity.this.tabKeys.get(BaseFileCleanerActivity.this.currentPage));
                        }
                    }
                }
            }
        });
        // Page 0's search items reach the search bar through message 101 after 500 ms.
        handler.sendEmptyMessageDelayed(101, 500); // delay handing search
        searchBar.setSearchCallback(searchCallback);
        titleText.setText(getTitleText());
    }

    public List<CleanerPage> getCleanerPages() {
        return this.cleanerPages;
    }

    /**
     * Recomputes a group's checkState from its children and points each child back at the group.
     * Example: 2 of 3 children in state 102 give 103, 3 of 3 give 102, none give 101. An empty
     * child list gives 102, since 0 equals size 0, and a null group or child list is left
     * unchanged.
     */
    private void updateGroupStatus(ListGroupItemForRubbish dataItem) {
        if (PatchProxy.proxy(new Object[]{dataItem}, this, changeQuickRedirect, false, 19688, new Class[]{ListGroupItemForRubbish.class}, Void.TYPE).isSupported) {
            return;
        }
        if (dataItem != null && dataItem.getChildren() != null) {
            int itemCleaned = 0;
            List<RubbishItem> items = dataItem.getChildren();
            for (RubbishItem item : items) {
                if (item.checkState == 102) {
                    itemCleaned++;
                }
                item.group = dataItem;
            }
            if (itemCleaned == items.size()) {
                dataItem.checkState = 102;
            } else if (itemCleaned == 0) {
                dataItem.checkState = 101;
            } else {
                dataItem.checkState = 103;
            }
        }
    }

    /**
     * Does nothing before setupTabs, when searchBar is still null. Otherwise it passes the current
     * page's search items to the search bar and closes search mode if open.
     */
    private void updateSearchResults() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19689, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.searchBar != null) {
            final List<RubbishItem> apps = cleanerPages.get(currentPage).getSearchItems();
            if (apps != null) {
                // setApps is called from a bolts background thread, not the main thread; the
                // returned Task is not awaited.
                Task.callInBackground(new Callable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public Void updateApps() throws Exception {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19048, new Class[0], Void.class);
                        if (result.isSupported) {
                            return (Void) result.result;
                        }
                        BaseFileCleanerActivity.this.searchBar.setApps(apps);
                        return null;
                    }

                    @Override
                    public Object call() throws Exception {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19049, new Class[0], Object.class);
                        if (result.isSupported) {
                            return result.result;
                        }
                        return updateApps();
                    }
                });
            }

            // Leaving search here posts no SelectionChangedEvent, unlike the back key and
            // onSearchClosed.
            if (searchBar.isOpen()) {
                toggleSearchMode(false);
            }
        }
    }

    private void resetPages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19690, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (CleanerPage page : cleanerPages) {
            page.reset();
        }
    }


    /**
     * Pulls size, count and selected items from the page at currentPage, so currentPage must
     * already be the new index.
     */
    private void refreshDeleteButtonState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19691, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CleanerPage page = cleanerPages.get(currentPage);
        setDeleteButtonState(page.getSelectedSize(), page.getSelectedCount(), page.getSelectedItems());
    }

    /**
     * For each group with a non-null value and non-empty key, translates known category keys into
     * resource titles or uses the key as the title. It then appends the key to tabKeys, the title
     * with its formatted totalSize to tabs, and the bare title to tabLabels, in map iteration
     * order. With sortGroups' map that order is allLabel, groups by size, then otherOwnerLabel.
     */
    public void fillTabLabels(HashMap<String, ListGroupItemForRubbish> map, List<String> tabs) {
        String tabTitle;
        if (PatchProxy.proxy(new Object[]{map, tabs}, this, changeQuickRedirect, false, 19692, new Class[]{HashMap.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        for (Map.Entry<String, ListGroupItemForRubbish> entry : map.entrySet()) {
            ListGroupItemForRubbish group = entry.getValue();
            if (group != null) {
                String label = entry.getKey();
                if (!TextUtils.isEmpty(label)) {
                    String str = entry.getKey();
                    switch (str) {
                        case "CAPTURED_PHOTO":
                            tabTitle = getResources().getString(R.string.captured_photo);
                            break;
                        case "CHAT_PHOTO":
                            tabTitle = getResources().getString(R.string.chat_photo);
                            break;
                        case "EMOJI_PHOTO":
                            tabTitle= getResources().getString(R.string.emoji_photo);
                            break;
                        case "SAVE_PHOTO":
                            tabTitle = getResources().getString(R.string.save_photo);
                            break;
                        case "CAPTURED_VIDEO":
                            tabTitle = getResources().getString(R.string.captured_video);
                            break;
                        case "SAVE_VIDEO":
                            tabTitle = getResources().getString(R.string.save_video);
                            break;
                        case "CHAT_VIDEO":
                            tabTitle = getResources().getString(R.string.chat_video);
                            break;
                        case "SAVE_FILE":
                            // The SAVE_FILE title is a fixed string rather than a resource.
                            tabTitle= "文档";
                            break;
                        default:
                            tabTitle= label;
                            break;
                    }

                    // The three lists grow together, so one index names the same group in each.
                    this.tabKeys.add(entry.getKey());
                    tabs.add(tabTitle + "(" + SizeFormatter.formatSize(group.totalSize) + ")");
                    this.tabLabels.add(tabTitle);
                }
            }
        }
    }

    /**
     * Entering prepares the current page, opens the bar and fades the tab strip from alpha 1 to 0
     * over 500 ms, then hides it and locks paging so the search stays on one page. Leaving undoes
     * all of that at once, with no animation.
     */
    private void toggleSearchMode(boolean enter) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(enter ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19693, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (enter) {
            CleanerPage cleanerPage = cleanerPages.get(currentPage);
            if (cleanerPage != null) {
                cleanerPage.prepareSearch();
            }
            searchBar.setOpen(true);

            handler.sendEmptyMessageDelayed(102, 800);

            searchAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
            searchAnimator.setDuration(500);
            searchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 19954, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    float value = ((Float) animation.getAnimatedValue()).floatValue();
                    BaseFileCleanerActivity.this.tabLayout.setAlpha(value);
                }
            });
            searchAnimator.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 19799, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    BaseFileCleanerActivity.this.tabLayout.setVisibility(View.GONE);
                    BaseFileCleanerActivity.this.viewPager.setScroll(false);
                }
            });
            // Kept in searchAnimator so onKeyDown can swallow the back key while the fade runs.
            searchAnimator.start();
        } else {
            // Alpha is reset to 1 because a finished fade leaves it at 0.
            searchBar.setOpen(false);
            tabLayout.setAlpha(1.0F);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setScroll(true);
        }
    }

    /**
     * The search button works only once setupTabs has bound searchBar; back simply finishes.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19694, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                return;
            case R.id.clean_btn:
                CleanerPage page = this.cleanerPages.get(this.currentPage);
                // For fromSource 4 the button posts the delete event for the page's itemType
                // straight away, with no dialog, and finishes 100 ms later; finish then skips
                // writing back the result.
                if (4 == this.fromSource) {
                    postDeleteEvent(page.itemType);
                    handler.sendEmptyMessageDelayed(100, 100);
                    return;
                }
                int mode = this.pageMode;
                // Every other source asks for confirmation, passing the page's selected count for
                // the plural title.
                showDeleteDialog(page.getSelectedCount(), page.itemType);
                return;
            case R.id.list_style:
                toggleListMode();
                return;
            case R.id.search:
                if (this.searchBar != null) {
                    toggleSearchMode(true);
                    return;
                }
                return;
            case R.id.sort:
                showSortMenu();
                return;
            default:
                return;
        }
    }

    /**
     * Entering search sends only searchMode; leaving sends the current listMode so the page can
     * restore its list or grid style.
     */
    private void postSelectionEvent(boolean toSearchMode) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(toSearchMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19695, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SelectionChangedEvent event = new SelectionChangedEvent();
        event.page = this.currentPage;
        if (toSearchMode) {
            event.searchMode = true;
        } else {
            event.listMode = this.listMode;
        }
        EventBus.getDefault().post(event);
    }

    /**
     * Builds a fresh dialog on each call unless one is already showing, so a second tap while it
     * is open does nothing. The title is the plural resource filled with selectedCount in
     * Locale.US, and the message depends on whether deleteType is 1. Confirm posts the delete
     * event with deleteType and dismisses; cancel and close only dismiss.
     */
    private void showDeleteDialog(int selectedCount, final int deleteType) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(selectedCount), Integer.valueOf(deleteType)}, this, changeQuickRedirect, false, 19696, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.deleteDialog == null || !this.deleteDialog.isShowing()) {
            String message;
            String title = String.format(Locale.US, getResources().getQuantityString(R.plurals.wa_dialog_delete_x_items, selectedCount), new Object[]{Integer.valueOf(selectedCount)});
            if (deleteType == 1) {
                message = getString(R.string.string_image_clean_tip);
            } else {
                message = getString(R.string.app_clean_confirm_delete_dialog_desc);
            }
            message = String.format(Locale.US, message, new Object[]{getString(R.string.string_big_file_delete_des)});
            this.deleteDialog = new ConfirmDialog(this, title, message, getString(R.string.wa_clean_dialog_cancel_text), getString(R.string.wa_clean_dialog_delete_text));
            this.deleteDialog.setIcon(R.drawable.ic_dialog_video_clean);
            this.deleteDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onConfirm() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19854, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    BaseFileCleanerActivity.this.postDeleteEvent(deleteType);
                    DialogUtils.dismiss(BaseFileCleanerActivity.this.deleteDialog);
                }

                @Override
                public void onCancel() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19855, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    DialogUtils.dismiss(BaseFileCleanerActivity.this.deleteDialog);
                }

                @Override
                public void onClose() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19856, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    DialogUtils.dismiss(BaseFileCleanerActivity.this.deleteDialog);
                }
            });
            // The notice is marked shown as soon as the dialog is built, before the user answers
            // it.
            if (DeleteConfirmPrefs.shouldShowNotice(getApplicationContext())) {
                this.deleteDialog.setNoticeVisible(true);
                DeleteConfirmPrefs.markNoticeShown(getApplicationContext());
            } else {
                this.deleteDialog.setNoticeVisible(false);
            }
            DialogUtils.show(this.deleteDialog);
        }
    }

    /**
     * Maps a group type to an English title kept in pageTitle, which postDeleteEvent sends as
     * event.title; unknown types keep the previous title. Nothing follows the switch, so break and
     * return end the method alike.
     */
    private void setPageTitle(int pageType, String operate_mode) {
        switch (pageType) {
            case 128:
            case 132:
            case 134:
                this.pageTitle = "Audio Cleaner";
                return;
            case 129:
                this.pageTitle = "Videos Cleaner";
                return;
            case 130:
                this.pageTitle = "Document Cleaner";
                break;
            case 131:
            case 133:
            case 135:
                this.pageTitle = "Image Cleaner";
                return;
            case 1008:
                this.pageTitle = "Videos Cleaner";
                return;
            case 1009:
                this.pageTitle = "Audio Cleaner";
                break;
            case 1010:
                this.pageTitle = "Downloaded Cleaner";
                return;
            case 1011:
                this.pageTitle = "Memes Cleaner";
                break;
            case 1014:
                this.pageTitle = "Image Cleaner";
                return;
            case 1015:
                this.pageTitle = "Document Cleaner";
                return;
            case 1006:
                this.pageTitle = "Large Files";
                return;
            default:
                return;
        }
    }

    /**
     * Posts a DeleteEvent for the current tab. showAd follows a cycle: with frequency 2 the
     * counter goes 0 to 1 and 1 to 2 with showAd false, then 2 ≥ 2 gives true and resets it to 0,
     * so every third delete is flagged. With frequency 0 every delete is flagged.
     */
    public void postDeleteEvent(int item_type) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(item_type)}, this, changeQuickRedirect, false, 19697, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        DeleteEvent event = new DeleteEvent();
        if (this.adCounter >= AdFrequencyProvider.getInstance(getApplicationContext()).getFrequency()) {
            this.adCounter = 0;
            event.showAd = true;
        } else {
            this.adCounter++;
            event.showAd = false;
        }
        // Key, page and title all refer to the tab at currentPage, so tabKeys must hold an entry
        // at that index.
        event.key = this.tabKeys.get(this.currentPage);
        event.page = this.currentPage;
        event.title = this.pageTitle;
        event.fromSource = this.fromSource;
        EventBus.getDefault().post(event);
        // A large-files page also gets a LargeFilesRefreshEvent after the delete event is posted.
        if (cleanerPages.get(currentPage) instanceof LargeFilesPage) {
            EventBus.getDefault().post(new LargeFilesRefreshEvent());
        }
        // Afterwards the search bar is given fresh items and search mode is closed.
        updateSearchResults();
    }

    public boolean isListMode() {
        return this.listMode;
    }

    /**
     * Flips the style, updates the icon, then tells the current page through a
     * ListStyleChangedEvent.
     */
    public void toggleListMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19698, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.listMode = !this.listMode;
        refreshListStyleIcon();
        ListStyleChangedEvent event = new ListStyleChangedEvent();
        event.listMode = this.listMode;
        event.page = this.currentPage;
        EventBus.getDefault().post(event);
    }

    private void refreshListStyleIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19699, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.listMode) {
            this.listStyleIcon.setImageResource(R.drawable.ic_cleaner_title_list);
        } else {
            this.listStyleIcon.setImageResource(R.drawable.ic_cleaner_title_grid);
        }
    }

    /**
     * Returns null for a null result. addMainGroup adds the all group first; unless fromSource is
     * 3, each non-zero-size item also joins a group keyed by its category. Small groups are then
     * merged except for type 151, every group takes the scan's type, and sortGroups fixes the tab
     * order.
     */
    private HashMap<String, ListGroupItemForRubbish> buildRubbishMap(ActivityCallbacks.ActivityCallback scanResult) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scanResult}, this, changeQuickRedirect, false, 19700, new Class[]{ActivityCallbacks.ActivityCallback.class}, HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        if (scanResult == null) {
            return null;
        }
        HashMap<String, ListGroupItemForRubbish> map = new HashMap();
        addMainGroup(map, scanResult);
        if (3 != this.fromSource) {
            // addMainGroup already removed zero-size items from scanResult.items through its
            // iterator, since that was the same list. Items here belong to both the all group and
            // a category group, and their group field ends on the category group because this loop
            // runs last.
            for (RubbishItem rubbishItem : scanResult.items) {
                // With fromSource 4, videoLabel items stay out of every category group, as they
                // were set aside in privateItems.
                if (4 != this.fromSource || !this.videoLabel.equals(rubbishItem.category)) {
                    if (rubbishItem.size != 0) {
                        // A category seen before reuses its group; a null category is a valid
                        // HashMap key, and fillTabLabels later skips it as empty.
                        ListGroupItemForRubbish all = map.get(rubbishItem.category);
                        if (all == null) {
                            all = new ListGroupItemForRubbish();
                        }
                        all.groupState = 101;
                        all.totalSize += rubbishItem.size;
                        if (all.items == null) {
                            all.items = new ArrayList();
                        }
                        all.items.add(rubbishItem);
                        rubbishItem.group = all;
                        map.put(rubbishItem.category, all);
                    }
                }
            }
        }
        // Result type 151 keeps every small group as its own tab.
        if (151 != scanResult.type) {
            mergeSmallGroups(map);
        }

        // The all group also takes the scan's type here.
        for (ListGroupItemForRubbish group : map.values()) {
            group.type = scanResult.type;
        }
        return sortGroups(map);
    }

    /**
     * Needs more than two groups. Each non-allLabel group with fewer than 4 items is a candidate,
     * and two or more candidates are joined under otherOwnerLabel. Example: all 10, A 6, B 2, C 2
     * makes other 4 ≠ 10, leaving all, A and other. But all 5, B 3, C 2 makes other 5 = 5, so the
     * merge is undone, leaving all, B and C.
     */
    private void mergeSmallGroups(HashMap<String, ListGroupItemForRubbish> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 19701, new Class[]{HashMap.class}, Void.TYPE).isSupported) {
            if (map.size() <= 2) return;
            List smallGroupNames = new ArrayList();

            for (Map.Entry<String, ListGroupItemForRubbish> entry : map.entrySet()) {
                // Every group built by buildRubbishMap has a non-null items list, which this size
                // check needs.
                if (!entry.getKey().equals(allLabel) && entry.getValue().items.size() < 4) {
                    smallGroupNames.add(entry.getKey());
                }
            }
            // A single small group is left as it is.
            if (smallGroupNames.size() >= 2) {
                ListGroupItemForRubbish otherGroup = new ListGroupItemForRubbish();
                otherGroup.groupState = 101;
                otherGroup.items = new ArrayList();
                Iterator it = smallGroupNames.iterator();
                while (it.hasNext()) {
                    ListGroupItemForRubbish group = map.get((String) it.next());

                    for (RubbishItem entry : group.items) {
                        entry.group = otherGroup;
                    }

                    otherGroup.items.addAll(group.items);
                    otherGroup.totalSize += group.totalSize;
                }
                map.put(otherOwnerLabel, otherGroup);
                // Without an allLabel group the merged group is added while the small groups also
                // stay in the map.
                ListGroupItemForRubbish allGroup = map.get(allLabel);
                if (allGroup != null) {
                    ListGroupItemForRubbish moreGroup = map.get(otherOwnerLabel);
                    // Equal counts mean every item of the all group sat in small groups; the
                    // merged group is dropped and each item's group field is pointed back at its
                    // own small group.
                    if (allGroup.items.size() == moreGroup.items.size()) {
                        map.remove(otherOwnerLabel);
                        for (Object name : smallGroupNames) {
                            ListGroupItemForRubbish smallGroup = map.get((String) name);
                            for (RubbishItem entry : smallGroup.items) {
                                entry.group = smallGroup;
                            }
                        }
                    } else {
                        it = smallGroupNames.iterator();

                        while (it.hasNext()) {
                            map.remove((String) it.next());
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a LinkedHashMap in tab order: allLabel first when present, then every other group by
     * totalSize descending, then otherOwnerLabel last. Example: all 160, A 50, B 80, other 30 give
     * all, B, A, other. Collections.sort is stable, so equal sizes keep HashMap iteration order.
     */
    private LinkedHashMap sortGroups(HashMap<String, ListGroupItemForRubbish> map) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 19702,
                new Class[]{HashMap.class}, LinkedHashMap.class);
        if (result.isSupported) {
            return (LinkedHashMap) result.result;
        }

        LinkedHashMap newMap = new LinkedHashMap();

        for (Map.Entry<String, ListGroupItemForRubbish> entry : map.entrySet()) {
            if (allLabel.equals(entry.getKey())) {
                newMap.put(entry.getKey(), entry.getValue());
                break;
            }
        }
        List<Map.Entry<String, ListGroupItemForRubbish>> groups = new ArrayList(map.entrySet());

        Collections.sort(groups, new Comparator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(Object obj, Object obj2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{obj, obj2}, this, changeQuickRedirect, false, 19728, new Class[]{Object.class, Object.class}, Integer.TYPE);
                if (result.isSupported) {
                    return ((Integer) result.result).intValue();
                }
                return compareEntries((Map.Entry) obj, (Map.Entry) obj2);
            }

            public int compareEntries(Map.Entry<String, ListGroupItemForRubbish> itemEntry1, Map.Entry<String, ListGroupItemForRubbish> itemEntry2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{itemEntry1, itemEntry2}, this, changeQuickRedirect, false, 19727, new Class[]{Map.Entry.class, Map.Entry.class}, Integer.TYPE);
                if (result.isSupported) {
                    return ((Integer) result.result).intValue();
                }
                ListGroupItemForRubbish entry1 = itemEntry1.getValue();
                ListGroupItemForRubbish entry2 = itemEntry2.getValue();
                // Compares the longs directly instead of subtracting, which could overflow an int;
                // the larger total returns -1 and so sorts first.
                if (entry1.totalSize == entry2.totalSize) {
                    return 0;
                }
                return entry1.totalSize > entry2.totalSize ? -1 : 1;
            }
        });

        int i = 0;
        while (i < groups.size()) {
            Map.Entry<String, ListGroupItemForRubbish> entry = (Map.Entry) groups.get(i);
            // For fromSource 4 every group, including all and other, takes type 1014 over the type
            // set by buildRubbishMap.
            if (4 == this.fromSource) {
                entry.getValue().type = 1014;
            }
            if (!(allLabel.equals(entry.getKey()) || otherOwnerLabel.equals(entry.getKey()))) {
                newMap.put(entry.getKey(), entry.getValue());
            }
            i++;
        }
        // Added after the loop so the merged group always ends up last, whatever its size.
        if (map.get(otherOwnerLabel) != null) {
            newMap.put(otherOwnerLabel, map.get(otherOwnerLabel));
        }
        return newMap;
    }

    /**
     * Builds the all group from the whole result. Each item is set to state 101 and given
     * listMode. With fromSource 4, videoLabel items go to privateItems but stay in result.items.
     * Zero-size items are removed from result.items itself, which mainGroup.items still points to
     * during the loop. The rest are pointed at the group and gathered into a new list.
     */
    private void addMainGroup(HashMap<String, ListGroupItemForRubbish> groups, ActivityCallbacks.ActivityCallback result) {
        if (!PatchProxy.proxy(new Object[]{groups, result}, this, changeQuickRedirect, false, 19703,
        new Class[]{HashMap.class,ActivityCallbacks.ActivityCallback.class}, Void.TYPE).isSupported) {

            ListGroupItemForRubbish mainGroup = new ListGroupItemForRubbish();
            mainGroup.groupState = 101;
            // totalSize is taken from the result before zero-size items are removed, and update()
            // runs only after the filtered list is assigned.
            mainGroup.totalSize = result.totalSize;
            mainGroup.items = result.items;
            List newData = new ArrayList();
            Iterator it = mainGroup.items.iterator();
                while (it.hasNext()) {
                    RubbishItem rubbishItem = (RubbishItem) it.next();
                    rubbishItem.checkState = 101;
                    rubbishItem.listMode = this.listMode;
                    if (4 == this.fromSource && this.videoLabel.equals(rubbishItem.category)) {
                        this.privateItems.add(rubbishItem);
                    } else if (rubbishItem.size == 0) {
                        it.remove();
                    } else {
                        rubbishItem.group = mainGroup;
                        newData.add(rubbishItem);
                    }
                }
            // From here mainGroup.items is a new ArrayList, so later changes to it leave
            // result.items alone.
            mainGroup.items = newData;
            mainGroup.update();
            // The listed result types get no all tab; buildRubbishMap still builds their category
            // groups.
            if (!(result.type == 150 ||
                    result.type == 151 ||
                    result.type == 135 ||
                    result.type == 133 ||
                    result.type == 131 ||
                    result.type == 142 ||
                    result.type == 141 ||
                    result.type == 146 ||
                    result.type == 130)) {
                groups.put(allLabel, mainGroup);
            }
        }
    }

    /**
     * The popup is built once and reused. Its four items post sort types 0, 4, 1 and 2 in menu
     * order, each then dismissing it. Each call first marks the current page's sort type, then
     * shows the popup under the sort button.
     */
    private void showSortMenu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19704, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (this.sortPopup == null) {
            View popupContent = LayoutInflater.from(this).inflate(R.layout.view_popup_sort_layout, null);
            this.sortPopup = new SortPopup(popupContent);
            this.sortPopup.setListener(new SortPopup.SortPopupListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFirstItemClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19857, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    BaseFileCleanerActivity.this.postSortEvent(0);
                    PopupPositioner.dismiss(BaseFileCleanerActivity.this.sortPopup);
                }

                @Override
                public void onSecondItemClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19858, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    BaseFileCleanerActivity.this.postSortEvent(4);
                    PopupPositioner.dismiss(BaseFileCleanerActivity.this.sortPopup);
                }

                @Override
                public void onThirdItemClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19859, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    BaseFileCleanerActivity.this.postSortEvent(1);
                    PopupPositioner.dismiss(BaseFileCleanerActivity.this.sortPopup);
                }

                @Override
                public void onFourthItemClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19860, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    BaseFileCleanerActivity.this.postSortEvent(2);
                    PopupPositioner.dismiss(BaseFileCleanerActivity.this.sortPopup);
                }
            });
        }
        CleanerPage cleanerPage = cleanerPages.get(currentPage);
        sortPopup.setSortType(cleanerPage.getSortType());
        // Offsets the popup left by the qb_px_82 dimension and down by qb_px_12 relative to the
        // sort button.
        PopupPositioner.showAsDropDown(sortPopup, sortButton, -(int)getResources().getDimension(R.dimen.qb_px_82), (int)getResources().getDimension(R.dimen.qb_px_12));

    }

    /**
     * Pages are told of the new order only through this event; the activity keeps no sort state of
     * its own.
     */
    private void postSortEvent(int sortType) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(sortType)}, this, changeQuickRedirect, false, 19705, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        SortChangedEvent event = new SortChangedEvent();
        event.page = this.currentPage;
        event.sortType = sortType;
        EventBus.getDefault().post(event);
    }

    /**
     * Any ShowTipsEvent on the default bus opens the tips dialog, unless one is already showing.
     */
    @Subscribe
    public void onShowTipsDialog(ShowTipsEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 19706, new Class[]{ShowTipsEvent.class}, Void.TYPE).isSupported) {
            return;
        }

        showTipsDialog();
    }

    /**
     * A single-button dialog whose three callbacks only dismiss it; it is rebuilt on each call
     * unless one is still showing.
     */
    private void showTipsDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19707, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (this.tipsDialog == null || !this.tipsDialog.isShowing()) {
            String title = getString(R.string.kw);
            String content = getString(R.string.delete_tips);
            this.tipsDialog = new ConfirmDialog(this, title, content, getString(R.string.i_know_got_it), getString(R.string.i_know_got_it));
            this.tipsDialog.setSingleButton();
            this.tipsDialog.setIcon(R.drawable.ic_dialog_delete_tips);
            this.tipsDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onConfirm() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19541, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    DialogUtils.dismiss(BaseFileCleanerActivity.this.tipsDialog);
                }

                @Override
                public void onCancel() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19542, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    DialogUtils.dismiss(BaseFileCleanerActivity.this.tipsDialog);
                }

                @Override
                public void onClose() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19543, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    DialogUtils.dismiss(BaseFileCleanerActivity.this.tipsDialog);
                }
            });
            DialogUtils.show(this.tipsDialog);
        }
    }

    /**
     * Rebuilds the title of the tab at event.index as its stored label plus the new formatted
     * size. index must be valid both for the tab strip and for tabLabels.
     */
    @Subscribe
    public void onRefreshTitle(TabTitleEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 19708, new Class[]{TabTitleEvent.class}, Void.TYPE).isSupported) {
            return;
        }

        int index = event.index;
        long size = event.size;
        TextView view = tabLayout.getTabAt(index).getCustomView().findViewById(R.id.text_tablayout);
        String originalTitle = this.tabLabels.get(index);
        String newTitle = originalTitle + "(" + SizeFormatter.formatSize(size) + ")";
        if (view != null) {
            view.setText(newTitle);
        }
    }


    /**
     * Publishes the remaining items to the shared result before closing; fromSource 4 closes at
     * once without publishing.
     */
    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19709, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (4 == this.fromSource) {
            super.finish();
            return;
        }
        ListGroupItemForRubbish tempGroup = null;
        // With no pages, an empty shared result is published before finishing.
        if (this.cleanerPages.isEmpty()) {
            // Only a result whose items are null or empty is published here; a result with items
            // but no pages is left as it was.
            if (this.currentScanResult != null && (this.currentScanResult.items == null || this.currentScanResult.items.isEmpty())) {
                this.currentScanResult.totalSize = 0;
                if (this.currentScanResult.items != null) {
                    this.currentScanResult.items.clear();
                }
                ActivityCallbacks.getInstance().setResultInfo(this.currentScanResult);
            }
            super.finish();
            return;
        }
        if (this.cleanerPages != null) {

            // When page 0 is the "all" tab, its group is the source. Otherwise items from every
            // page are joined.
            if (!this.tabKeys.isEmpty() && allLabel.equals(this.tabKeys.get(0))) {
                tempGroup = this.cleanerPages.get(0).getGroup();
            } else {
                for (int i = 0; i < this.cleanerPages.size(); i++) {
                    CleanerPage page = this.cleanerPages.get(i);
                    if (page != null) {
                        if (tempGroup == null) {
                            tempGroup = new ListGroupItemForRubbish();
                        }

                        ListGroupItemForRubbish group = page.getGroup();
                        if (group != null) {
                            List<RubbishItem> rubbishes = group.items;
                            if (rubbishes != null) {
                                if (tempGroup.items == null) {
                                    tempGroup.items = new ArrayList();
                                }
                                tempGroup.items.addAll(rubbishes);
                            }
                        }
                    }
                }
            }
        }
        // No surviving items: the shared result is emptied and its size set to 0.
        // currentScanResult is non-null here because pages are only built from it.
        if (tempGroup == null || tempGroup.items == null || tempGroup.items.size() <= 0) {
            this.currentScanResult.totalSize = 0;
            if (this.currentScanResult.items != null) {
                this.currentScanResult.items.clear();
            }
            ActivityCallbacks.getInstance().setResultInfo(this.currentScanResult);
        } else {
            // Otherwise the joined list replaces the result's items, each item returns to state
            // 101, and totalSize becomes their sum, so items of 300, 200 and 50 give 550.
            this.currentScanResult.items = tempGroup.items;
            List<RubbishItem> rubbishItems = this.currentScanResult.items;
            tempGroup.checkState = 101;
            long totalSize = 0;

            for (RubbishItem item : rubbishItems) {
                totalSize += item.size;
                item.checkState = 101;
            }
            this.currentScanResult.totalSize = totalSize;
            ActivityCallbacks.getInstance().setResultInfo(this.currentScanResult);
        }

        // Result code 1 is set only on this path, not for fromSource 4 or when there are no pages.
        setResult(1);
        super.finish();
    }

    /**
     * Key code 4 is KeyEvent.KEYCODE_BACK. It is swallowed while the search fade runs, and passes
     * to default handling when the soft input mode equals 4 or search is not open; otherwise it
     * leaves search mode instead of closing the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 19710, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        if (keyCode == 4) {
            if (this.searchAnimator != null && this.searchAnimator.isRunning()) {
                return false;
            }
            if (getWindow().getAttributes().softInputMode == 4) {
                return super.onKeyDown(keyCode, event);
            } else if (this.searchBar == null || !this.searchBar.isOpen()) {
                return super.onKeyDown(keyCode, event);
            } else {
                // Leaving search by back also tells the page to restore its list style.
                toggleSearchMode(false);
                postSelectionEvent(false);
                return false;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }


    /**
     * Unregisters from the bus, drops pending handler messages, including a delayed finish or tab
     * build, and removes a scan listener that never got its result.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19711, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        this.handler.removeCallbacksAndMessages(null);
        if (this.scanListener != null) {
            ActivityCallbacks.getInstance().removeScanListener(this.scanListener);
        }
    }

    /**
     * Pages report their selection here; the button always shows the latest report.
     */
    @Subscribe
    public void onUpdateBottomEvent(BottomBarUpdateEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 19712, new Class[]{BottomBarUpdateEvent.class}, Void.TYPE).isSupported) {
            return;
        }

        if (event != null) {
            setDeleteButtonState(event.size, event.count, event.items);
        }
    }

    /**
     * The button is disabled at size 0. fromSource 4 shows the add label with the item count, and
     * the others show the delete label with the formatted size. A non-zero selection wraps that
     * value in a coloured font tag, rendered through Html.fromHtml.
     */
    public void setDeleteButtonState(long size, int count, Set<RubbishItem> set) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(size), Integer.valueOf(count), set}, this, changeQuickRedirect, false, 19713, new Class[]{Long.TYPE, Integer.TYPE, Set.class}, Void.TYPE).isSupported) {
            return;
        }

        this.selectedSize = size;
        String text;
        if (size == 0) {
            this.cleanButton.setEnabled(false);
            if (4 == this.fromSource) {
                text = getResources().getString(R.string.string_private_add_btn) + " " + getResources().getString(R.string.string_image_count, new Object[]{count + ""});
            } else {
                text = getResources().getString(R.string.string_delete) + " " + SizeFormatter.formatSize(size);
            }
        } else {
            this.cleanButton.setEnabled(true);
            if (4 == this.fromSource) {
                text = getResources().getString(R.string.string_private_add_btn) + " " + "<font color='#FFE900'>" + getResources().getString(R.string.string_image_count, new Object[]{count + ""}) + "</font>";
            } else {
                text = getResources().getString(R.string.string_delete) + " " + "<font color='#FFE900'>" + SizeFormatter.formatSize(size) + "</font>";
            }
        }
        this.cleanButton.setText(Html.fromHtml(text));
    }

    /**
     * Both listeners are registered once from initViews, before any tab exists.
     */
    private void setupLayoutListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19714, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        registerRootLayoutListener();
        registerDecorLayoutListener();
    }

    /**
     * On each layout pass the keyboard counts as shown when the visible frame ends more than 300
     * px above the root view's bottom. The button then moves to decorHeight minus keyboardHeight,
     * button height and statusBarHeight, plus twice its bottom margin. Example: 2000 - 800 - 150 -
     * 60 + 40 = 1030. Otherwise it returns to cleanButtonY.
     */
    private void registerRootLayoutListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.rootLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19955, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                // Captured on the first pass, before any keyboard shows; a resting Y of exactly 0
                // would be captured again on each pass.
                if (BaseFileCleanerActivity.this.cleanButtonY == 0.0F) {
                    BaseFileCleanerActivity.this.cleanButtonY = BaseFileCleanerActivity.this.cleanButton.getY();
                }

                Rect r = new Rect();
                BaseFileCleanerActivity.this.rootLayout.getWindowVisibleDisplayFrame(r);
                // keep the clean button above the soft keyboard while it is shown
                if (BaseFileCleanerActivity.this.rootLayout.getRootView().getHeight() - r.bottom > 300) {

                    if (BaseFileCleanerActivity.this.decorView != null) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) BaseFileCleanerActivity.this.cleanButton.getLayoutParams();
                        // Nothing moves until registerDecorLayoutListener has set decorView;
                        // keyboardHeight comes from that listener too.
                        BaseFileCleanerActivity.this.cleanButton.setY((float) (BaseFileCleanerActivity.this.decorView.getHeight() - BaseFileCleanerActivity.this.keyboardHeight - BaseFileCleanerActivity.this.cleanButton.getHeight() - BaseFileCleanerActivity.this.statusBarHeight + (params.bottomMargin * 2)));
                    }
                } else {
                    BaseFileCleanerActivity.this.cleanButton.setY(BaseFileCleanerActivity.this.cleanButtonY);
                }
            }
        };
        this.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this.rootLayoutListener);
    }

    /**
     * Does nothing once keyboardHeight is known. Otherwise each decor layout pass measures the
     * visible frame and treats a height below 80% of the decor as keyboard shown. It measures
     * keyboardHeight only on the pass where that state turns on. Example: decor 2000, visible
     * 1100, status bar 60 give rate 0.55 and keyboardHeight 840.
     */
    public void registerDecorLayoutListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19716, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (this.keyboardHeight > 0) {
            return;
        }
        this.decorView = getWindow().getDecorView();
        this.decorLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19729, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Rect r = new Rect();
                BaseFileCleanerActivity.this.decorView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.bottom - r.top;
                int decorHeight = BaseFileCleanerActivity.this.decorView.getHeight();
                double visibleRate = ((double) visibleHeight) / ((double) decorHeight);
                boolean visible = visibleRate < 0.8d;
                BaseFileCleanerActivity.this.statusBarHeight = 0;

                try {

                    // The status bar height is looked up by reflection in the platform's internal
                    // dimension resources; any failure is caught and leaves it at 0.
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    BaseFileCleanerActivity.this.statusBarHeight = BaseFileCleanerActivity.this.getResources().getDimensionPixelSize(Integer.parseInt(field.get(obj).toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Measured only on the change from hidden to shown, so later passes with the
                // keyboard open keep the first value.
                if (visible && visible != BaseFileCleanerActivity.this.keyboardVisible) {
                    BaseFileCleanerActivity.this.keyboardHeight = decorHeight - visibleHeight - BaseFileCleanerActivity.this.statusBarHeight;
                }
                BaseFileCleanerActivity.this.keyboardVisible = visible;
            }
        };
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this.decorLayoutListener);
    }

    /**
     * Empty here; subclasses may override it to prepare views after binding and before the tabs
     * exist.
     */
    public void onPrepareContent() {
    }

    /**
     * Feeds page 0's search items to the search bar again after 500 ms through message 101,
     * whichever page is current.
     */
    public void scheduleRefresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19717, new Class[0], Void.TYPE).isSupported) {
            this.handler.sendEmptyMessageDelayed(101, 500);
        }
    }
}
