/*
 * Shows the junk found by a scan for one page type as a list of cards, cleans some cards in place
 * and opens child cleaner screens for others. onCreate picks a scan result: the one held by
 * NCUtils on a notification launch, otherwise the shared ActivityCallbacks result. refreshData
 * turns that result's items into sorted cards; if the result is missing or of another type, it
 * starts a scan and rebuilds the list when message 206 reports a matching result. Card clicks
 * arrive as EventBus events in handleOnClick, which either cleans the card through cleanItem or
 * publishes the card as the shared result and starts a child screen for a result. onActivityResult
 * feeds the returned result through messageHandler into updateItemSizes, and finish writes a
 * recomputed total back as the shared result. Each method first calls PatchProxy.proxy and returns
 * early when that call's result isSupported.
 */
package com.miletix.filesgo.ui.appclean;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import clean.ActivityCallbacks;
import clean.CardAdapter;
import clean.HomeBackGuide;
import clean.HomeCard;
import clean.ListItemViewHolderFactory;
import clean.PrefUtils;
import clean.RubbishCleanHelper;
import clean.RubbishItemClickEvent;
import clean.StatsReporter;
import clean.SwipeItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlenix.utils.CleanStatsUtils;
import com.zenlenix.utils.SizeFormatter;
import com.miletix.filesgo.R;
import com.miletix.filesgo.WaveView;
import com.miletix.filesgo.ui.cleaner.audioclean.AudioCleanerActivity;
import com.miletix.filesgo.ui.cleaner.docclean.DocCleanerActivity;
import com.miletix.filesgo.ui.cleaner.image.ImageCleanerActivity;
import com.miletix.filesgo.ui.cleaner.videoclean.VideoCleanerActivity;
import com.miletix.filesgo.ui.recycler.BaseRecyclerViewActivity;
import com.miletix.filesgo.utils.NCUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.selritec.scanner.base.RubbishCleaningScanActivity;
import com.scanengine.clean.files.ui.listitem.RubbishItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens for clicks only on the back view registered in onCreate; the page's layout is fixed by
 * the setContentView override.
 */
public class AppCleanActivity extends BaseRecyclerViewActivity implements
        View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call made by this class's own methods; each anonymous inner
     * class declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static, so it holds the page type set by the most recent onCreate of any instance. It is
     * 1012 when the intent has no key_display extra, and refreshData uses a scan result only when
     * the result's type equals it.
     */
    public static int displayType = -1;

    private TextView titleText;
    private TextView sizeText;
    private WaveView waveView;
    private View topView;
    private AppBarLayout appBar;
    private RelativeLayout loadingLayout;
    private LinearLayout emptyView;
    private NestedScrollView scrollView;
    private LottieAnimationView loadingAnimation;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter is built around this list and given it again through setItems, so message 202
     * removes a card from this list and then calls notifyItemRemoved to keep the two in step.
     */
    private List<HomeCard> listItems = new ArrayList<>();
    private CardAdapter adapter;
    private ActivityCallbacks.ActivityCallback scanResult;
    /**
     * Only ever runs scrollCheckTask; every post or removal of that task is gated on delayEnabled,
     * except the removals in onDestroy and for the 160 click.
     */
    private Handler delayHandler = new Handler();
    private String fromSource = "";
    boolean delayEnabled = false;
    /**
     * Bytes reported to the scan screen by startRubbishScan; written by cleanItem, and by
     * updateItemSizes when a card becomes empty.
     */
    private long junkSize = 0;
    /**
     * True only while one cleanItem call is running, so a nested call made during it returns at
     * once.
     */
    private boolean cleaning;
    /**
     * Non-null only after refreshData had to start a scan; onDestroy unregisters it.
     */
    private ActivityCallbacks.ScanListener scanListener = null;
    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the activity. Messages 201 to 207 are posted to it from the callbacks below,
     * which keeps list and view changes on that thread.
     */
    private Handler messageHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void handleMessage(android.os.Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 18364, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (msg.what) {
                // 201 comes from onActivityResult. arg1 is the request code, which handleOnClick
                // set to the card's displayType, and obj is the shared result. A negative
                // totalSize closes the page; null or any other size goes to updateItemSizes, which
                // ignores null.
                case 201: {
                    int pageType = msg.arg1;
                    ActivityCallbacks.ActivityCallback activityResult = (ActivityCallbacks.ActivityCallback) msg.obj;
                    if (activityResult != null && activityResult.totalSize < 0) {
                        finish();
                    } else {
                        updateItemSizes(pageType, activityResult);
                    }
                    break;
                }
                // 202 comes from cleanItem and updateItemSizes with the emptied card as obj. It
                // opens the scan screen at once with the card's sizeText, then removes the card
                // from the list after 1000 ms.
                case 202: {
                    if (adapter != null) {
                        HomeCard card = (HomeCard)msg.obj;

                        RubbishItem ri = (RubbishItem) msg.obj;
                        startRubbishScan(ri.sizeText);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18365, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                // The card is looked up again when the delay ends; if it is no
                                // longer in listItems, nothing is removed or notified.
                                int index = -1;
                                if (listItems != null && listItems.contains(card)) {
                                    index = listItems.indexOf(card);
                                    listItems.remove(index);
                                }
                                if (index > -1) {
                                    adapter.notifyItemRemoved(index);
                                }
                            }
                        }, 1000);
                    }
                    break;
                }
                // 203 inserts obj at position arg1; a position beyond the adapter's current item
                // count is dropped instead of being passed to addCard.
                case 203: {
                    int step = msg.arg1;
                    HomeCard card = (HomeCard) msg.obj;
                    if (step <= adapter.getItemCount()) {
                        adapter.addCard(card, step);
                    }
                    break;
                }
                // 204 redraws the row holding obj after its size changed. A null card returns from
                // handleMessage, and a card not found in the list is skipped.
                case 204: {
                    HomeCard card = (HomeCard)msg.obj;
                    if(card == null) {
                        return;
                    }
                    int index = listItems.indexOf(card);
                    if (index > -1 && adapter != null) {
                        adapter.notifyItemChanged(index);
                    }
                    break;
                }
                // 206 comes from the scan listener after scanResult has been replaced by a result
                // of this page type. It stores the current time under the wechattime preference,
                // and refreshData now takes its card-building branch instead of starting another
                // scan.
                case 206: {
                    if (loadingAnimation != null) {
                        loadingAnimation.cancelAnimation();
                    }
                    loadingLayout.setVisibility(View.GONE);
                    PrefUtils.putLong(getApplicationContext(), "wechattime", System.currentTimeMillis());
                    refreshData();
                    break;
                }
                // 207 works as a debounce: onScrollChange records lastScrollY and posts its
                // scrollY 80 ms later. Example: scrolling to 300 and then to 320 within 80 ms
                // means the message for 300 sees lastScrollY 320 and cancels the task, and only
                // the message for 320 matches and is treated as settled.
                case 207: {

                    int scrollY = msg.arg1;

                    // Scrolling has settled and no finger is on the screen
                    if (!touching && lastScrollY == scrollY && adapter != null && layoutManager != null) {
                        // The visible-rect check applies only when the row at position 1 has view
                        // type 2.
                        if (adapter.getItemViewType(1) == 2) {
                            View v = layoutManager.findViewByPosition(1);
                            Rect rect = new Rect();
                            v.getLocalVisibleRect(rect);
                            int size = (int) getResources().getDimension(R.dimen.qb_px_65);
                            // Only when the visible top of the view from layoutManager.findViewByPosition(1) lies
                            // between 0 and twice qb_px_65 is the task rescheduled 5 s out; any
                            // other state cancels it. All of this needs delayEnabled.
                            if (rect.top >= 0 && rect.top <= size * 2) {
                                if (delayHandler != null && delayEnabled) {
                                    delayHandler.removeCallbacks(scrollCheckTask);
                                    delayHandler.postDelayed(scrollCheckTask, 5000);
                                }
                            } else {
                                if (delayHandler != null && delayEnabled) {
                                    delayHandler.removeCallbacks(scrollCheckTask);
                                }
                            }
                        }
                    } else {
                        if (delayHandler != null && delayEnabled) {
                            delayHandler.removeCallbacks(scrollCheckTask);
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * Starts at Integer.MIN_VALUE and is overwritten by every scroll callback; message 207
     * compares it with its own arg1 to tell whether scrolling moved on after the message was
     * posted.
     */
    private int lastScrollY = Integer.MIN_VALUE;
    /**
     * Updated by onTouchEvent, so it changes only for touch events that reach the activity itself.
     */
    private boolean touching = false;

    private Runnable scrollCheckTask = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void run() {
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18399, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // The colors set here stay only for page types other than 1012 and 1016, because
        // setupHeader replaces them for those two.
        setThemeColor(getResources().getColor(R.color.color_main));
        headerView.setBackgroundColor(getResources().getColor(R.color.color_main));
        // The adapter starts with the still-empty listItems; refreshData fills the list later and
        // then calls setItems and notifyDataSetChanged.
        adapter = new CardAdapter(this, listItems, new ListItemViewHolderFactory());
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new SwipeItemAnimator());
        recyclerView.setAdapter(adapter);
        waveView = (WaveView) findViewById(R.id.waveView);
        backView.setOnClickListener(this);
        // A launch whose from-source extra is "Notification" reads the result held by NCUtils and
        // logs the click with its total size, or 0 when that result is null. Any other or missing
        // value uses the last result stored in ActivityCallbacks.
        fromSource = getIntent().getStringExtra("key_statistic_constants_from_source");
        if ("Notification".equals(fromSource)) {
            scanResult = NCUtils.getInstance().wechatInfo;
            StatsReporter.logEvent("WeChat Cleaner", "Notific Event", "", (NCUtils.getInstance().wechatInfo == null ? 0 : NCUtils.getInstance().wechatInfo.totalSize) + "", "Click");
        } else {
            scanResult = ActivityCallbacks.getInstance().getResult();
        }
        titleText = (TextView) findViewById(R.id.item_main_title);
        topView = findViewById(R.id.top);
        sizeText = (TextView) findViewById(R.id.item_main_size);
        appBar = (AppBarLayout) findViewById(R.id.app_bar);
        emptyView = (LinearLayout) findViewById(R.id.fragment_base_empty_view);
        scrollView = (NestedScrollView) findViewById(R.id.nest_scroll_view);
        // Each scroll change posts message 207 with the new offset 80 ms later; the 207 handler
        // shows how a settled scroll is detected.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (PatchProxy.proxy(new Object[]{nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY}, this, changeQuickRedirect, false, 18370, new Class[]{NestedScrollView.class, int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                lastScrollY = scrollY;
                Message msg = Message.obtain();
                msg.what = 207;
                msg.arg1 = scrollY;
                messageHandler.sendMessageDelayed(msg, 80);
            }
        });
        loadingAnimation = (LottieAnimationView) findViewById(R.id.ad_loading_lottie);
        loadingLayout = (RelativeLayout) findViewById(R.id.ad_loading);
        // displayType must be read before refreshData, which compares it with the scan result's
        // type.
        displayType = getIntent().getIntExtra("key_display", 1012);
        refreshData();
        // Registered after the first refreshData; from here until onDestroy unregisters it,
        // handleOnClick receives card clicks.
        EventBus.getDefault().register(this);
        if (displayType == 1016) {
            StatsReporter.logAction("tool_page", "Home", "wechat_clean");
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 18400, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // ACTION_DOWN marks a finger as down and ACTION_UP or ACTION_CANCEL clears the mark. Moves
        // and all other actions leave touching unchanged, and the event is always passed on to the
        // superclass.
        int actionType = event.getAction();
        switch (actionType) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;

            default:
                break;
        }

        return super.onTouchEvent(event);
    }


    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // On return to the page, scrollCheckTask is posted to run at once, not after 5 s as in
        // message 207. This happens only if the row at position 1 has view type 2 and its visible
        // top lies within twice qb_px_65.
        if (null != scanResult
                && null != scanResult.items
                && null != adapter
                && null != layoutManager) {
            if (adapter.getItemViewType(1) == 2) {
                View v = layoutManager.findViewByPosition(1);
                Rect rect = new Rect();
                v.getLocalVisibleRect(rect);
                int size = (int) getResources().getDimension(R.dimen.qb_px_65);
                if (rect.top >= 0 && rect.top <= size * 2) {
                    if (delayHandler != null && delayEnabled) {
                        delayHandler.removeCallbacks(scrollCheckTask);
                        delayHandler.post(scrollCheckTask);
                    }
                }
            }
        }
    }


    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18402, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Cancels a pending scrollCheckTask while the page is not in front; onResume may post it
        // again.
        if (delayHandler != null && delayEnabled) {
            delayHandler.removeCallbacks(scrollCheckTask);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        if (PatchProxy.proxy(new Object[]{layoutResID}, this, changeQuickRedirect, false, 18403, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The requested layoutResID is ignored: every call inflates activity_app_clean_recycler.
        super.setContentView(R.layout.activity_app_clean_recycler);
    }

    private void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18404, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cards are built only from a result that has items and whose type equals displayType.
        // Otherwise the page shows the loading animation, starts a scan and waits for a matching
        // result.
        if (scanResult != null && scanResult.items != null && scanResult.type == displayType) {
            setupHeader(scanResult.type, scanResult.totalSize);
            List<RubbishItem> rubbishItems = scanResult.items;
            // list collects the cards before sorting. videoRubbishItem gathers every video-type
            // item into one card and is added only if its summed size is positive.
            List<HomeCard> list = new ArrayList<>();
            RubbishItem videoRubbishItem = new RubbishItem();
            for (RubbishItem rubbishItem : rubbishItems) {
                // Items of displayType 144 never become cards, but their sizes still count in the
                // total that finish recomputes.
                if (rubbishItem.displayType == 144) {
                    continue;
                }
                // The viewType set here decides the row layout and, through the sort below, the
                // card order. Types not listed keep the viewType they already had.
                if (rubbishItem.displayType == 1) {
                    rubbishItem.viewType = 1;
                } else if (rubbishItem.displayType == 137) {
                    rubbishItem.viewType = 20;
                } else if (rubbishItem.displayType == 2) {
                    rubbishItem.viewType = 35;
                } else if (rubbishItem.displayType == 136) {
                    rubbishItem.viewType = 23;
                } else if (rubbishItem.displayType == 130) {
                    rubbishItem.viewType = 32;
                } else if (rubbishItem.displayType == 128) {
                    rubbishItem.viewType = 10;
                }
                // Sub-item categories are written only for items with a positive size, and a null
                // subItems list is first replaced by an empty one. Any type other than 131, 142,
                // 146 and 141 tags its sub-items SAVE_FILE.
                if (rubbishItem.size > 0 && this.scanResult.type == displayType) {
                    if (rubbishItem.displayType == 142) {
                        rubbishItem.viewType = 5;
                    } else if (rubbishItem.displayType == 141) {
                        rubbishItem.viewType = 26;
                    } else if (rubbishItem.displayType == 131) {
                        rubbishItem.viewType = 29;
                    } else if (rubbishItem.displayType == 145) {
                        rubbishItem.viewType = 14;
                    } else if (rubbishItem.displayType == 146) {
                        rubbishItem.viewType = 13;
                    }
                    if (rubbishItem.subItems == null) {
                        rubbishItem.subItems = new ArrayList<>();
                    }
                    if (rubbishItem.subItems != null && rubbishItem.subItems.size() > 0) {
                        for (int i = 0; i < rubbishItem.subItems.size(); i++) {
                            RubbishItem item = rubbishItem.subItems.get(i);
                            item.category = rubbishItem.displayType == 131 ? "CHAT_PHOTO" :
                                    ((rubbishItem.displayType == 142) ? "CAPTURED_PHOTO" :
                                            (rubbishItem.displayType == 146 ? "EMOJI_PHOTO" :
                                                    (rubbishItem.displayType == 141) ? "SAVE_PHOTO" : "SAVE_FILE"));
                        }
                    }
                }
                // A non-video item joins the list only once, as judged by contains, and only if
                // its size is positive.
                if (rubbishItem.displayType != 138 && rubbishItem.displayType != 140 && rubbishItem.displayType != 139) {
                    if (!list.contains(rubbishItem)) {
                        if (rubbishItem.size > 0) {
                            list.add(rubbishItem);
                        }
                    }
                }
                // Items of types 138, 139 and 140 are merged: their sizes add up, and their
                // sub-items are tagged and appended to the single 151 card. Example: a 138 item of
                // 2 MB and a 140 item of 5 MB give one 151 card of 7 MB whose sub-items are tagged
                // CHAT_VIDEO and CAPTURED_VIDEO.
                if (rubbishItem.size > 0 && this.scanResult.type == displayType) {
                    if (rubbishItem.displayType == 138 || rubbishItem.displayType == 140 || rubbishItem.displayType == 139) {
                        videoRubbishItem.displayType = 151;
                        videoRubbishItem.size += rubbishItem.size;
                        videoRubbishItem.viewType = 7;
                        if (videoRubbishItem.subItems == null)
                            videoRubbishItem.subItems = new ArrayList<>();
                        List<RubbishItem> videoRubbishItems = rubbishItem.subItems;
                        if (videoRubbishItems != null && videoRubbishItems.size() > 0) {
                            for (int i = 0; i < videoRubbishItems.size(); i++) {
                                String type = rubbishItem.displayType == 138 ? "CHAT_VIDEO" :
                                        ((rubbishItem.displayType == 140) ? "CAPTURED_VIDEO" :
                                                "SAVE_VIDEO");
                                videoRubbishItems.get(i).category = type;
                            }
                        }
                        videoRubbishItem.subItems.addAll(videoRubbishItems);
                    }
                }
            }
            if (videoRubbishItem.size > 0) {
                list.add(videoRubbishItem);
            }
            //add holder item
            RubbishItem holderItem = new RubbishItem();
            // Rows with viewType 3 and 17 are added for every result, and the sort places them by
            // viewType like any other card, not by the order they were added.
            holderItem.viewType = 3;
            list.add(holderItem);
            RubbishItem emptyHolder = new RubbishItem();
            emptyHolder.viewType = 17;
            list.add(emptyHolder);
            if (displayType == this.scanResult.type) {
                // Collections.sort is stable, so cards with equal viewType keep the order of the
                // scan result. Example: viewTypes 10, 3, 7 and 17 end up in the order 3, 7, 10,
                // 17.
                Collections.sort(list, new Comparator() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public int compare(Object obj1, Object obj2) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj1, obj2}, this, changeQuickRedirect, false, 18372, new Class[]{Object.class, Object.class}, Integer.TYPE);
                        if (result.isSupported) {
                            return (Integer) result.result;
                        }
                        return compareItems((RubbishItem) obj1, (RubbishItem) obj2);
                    }

                    public int compareItems(RubbishItem item1, RubbishItem item2) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{item1, item2}, this, changeQuickRedirect, false, 18371, new Class[]{RubbishItem.class, RubbishItem.class}, Integer.TYPE);
                        if (result.isSupported) {
                            return (Integer) result.result;
                        }
                        return Integer.compare(item1.viewType, item2.viewType);
                    }
                });
            }
            // The sorted cards are appended to whatever listItems already holds; nothing in it is
            // replaced.
            this.listItems.addAll(list);
            // The cast holds because every card added above is a RubbishItem.
            for (HomeCard card : this.listItems) {
                Log.i("AppCleanActivity", "listItemForRubbish.displayType :" + ((RubbishItem) card).displayType);
            }
            //如果展示卡片超过0，则展示提示卡片
            // With nothing found only the two holder rows are left, so the empty state shows.
            if (this.scanResult.totalSize > 0) {
                // The 152 card is appended after the sort, so it is always the last row, and
                // clicking it opens WeChatGuideActivity through handleOnClick. It is added only
                // when the result's own totalSize is positive, not according to the cards built.
                RubbishItem shopCardItem = new RubbishItem();
                shopCardItem.displayType = 152;
                shopCardItem.viewType = 40;
                this.listItems.add(shopCardItem);
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.setItems(this.listItems);
            adapter.notifyDataSetChanged();
        } else {
            loadingLayout.setVisibility(View.VISIBLE);
            if (loadingAnimation != null) {
                loadingAnimation.playAnimation();
            }
            // The listener ignores results of other types. A matching result replaces scanResult
            // and is handed to messageHandler as message 206, which stops the loading animation
            // and runs refreshData again.
            scanListener = new ActivityCallbacks.ScanListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onScanStarted() {
                }

                public void onProgress(String folder, int percent, long size) {
                }

                public void onResult(ActivityCallbacks.ActivityCallback result) {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 18366, new Class[]{ActivityCallbacks.ActivityCallback.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (result.type == displayType) {
                        scanResult = result;
                        if (messageHandler != null) {
                            messageHandler.sendEmptyMessage(206);
                        }
                    }
                }
            };
            ActivityCallbacks callbacks = ActivityCallbacks.getInstance();
            callbacks.addScanListener(scanListener);
            callbacks.startScan();
            // Until message 206 rebuilds the page with the real total, the header shows a size of
            // 0 for displayType.
            setupHeader(displayType, 0);
        }
    }

    private void setupHeader(int pageType, long junkSize) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageType), new Long(junkSize)}, this, changeQuickRedirect, false, 18405, new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The size text shows junkSize through SizeFormatter, and the title text is the same
        // string for every page type. Only 1012, 1013 and 1016 change the page title and colors;
        // other types keep what onCreate set.
        waveView.startWave();
        this.sizeText.setText(SizeFormatter.formatSize(junkSize));
        this.titleText.setText(getResources().getString(R.string.string_app_clean_junks));
        switch (pageType) {
            case 1012:
                titleView.setText(getResources().getString(R.string.string_whatsapp_files));
                setThemeColor(Color.parseColor("#9291F6"));
                headerView.setBackgroundColor(Color.parseColor("#9291F6"));
                appBar.setBackgroundColor(Color.parseColor("#9291F6"));
                topView.setBackgroundColor(Color.parseColor("#9291F6"));
                break;
            case 1013:
                titleView.setText(getResources().getString(R.string.string_facebook_files));
                setThemeColor(getResources().getColor(R.color.color_main));
                topView.setBackgroundColor(getResources().getColor(R.color.color_main));
                break;
            case 1016:
                titleView.setText(getResources().getString(R.string.string_we_chat_files));
                setThemeColor(Color.parseColor("#9291F6"));
                headerView.setBackgroundColor(Color.parseColor("#9291F6"));
                appBar.setBackgroundColor(Color.parseColor("#9291F6"));
                topView.setBackgroundColor(Color.parseColor("#9291F6"));
                // For 1016, HomeBackGuide is called on every setupHeader call, including the one
                // with size 0 made before a scan finishes.
                HomeBackGuide.getInstance().setWechatClean(this, true);
                HomeBackGuide.getInstance().recordWechatCleanTime(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 18406, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The child screen hands its result back through the shared last result, also when this
        // page was opened from the notification.
        ActivityCallbacks.ActivityCallback activityResult = ActivityCallbacks.getInstance().getResult();
        // Request codes are card displayTypes from handleOnClick, and only 1 to 151 are forwarded,
        // so a return from the 152 guide card is ignored. A missing shared result is dropped
        // before message 201 is built.
        if (requestCode > 0 && requestCode <= 151) {
            if (activityResult == null) {
                return;
            }
            if (messageHandler != null) {
                android.os.Message msg = this.messageHandler.obtainMessage();
                msg.arg1 = requestCode;
                msg.obj = activityResult;
                msg.what = 201;
                msg.sendToTarget();
            }
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18407, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // totalSize is recomputed as the sum of every item in scanResult, including types never
        // shown as cards, and stored as the shared result. Example: items of 4 MB, 0 and 1 MB give
        // 5 MB. Message 201 with a negative total also ends here.
        if (scanResult != null && scanResult.items != null) {
            long currentSize = 0;
            for (RubbishItem rbitem : scanResult.items) {
                currentSize += rbitem.size;
            }
            scanResult.totalSize = currentSize;
            ActivityCallbacks.getInstance().setResultInfo(scanResult);
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stops the wave, ends EventBus delivery, drops any pending scrollCheckTask and detaches
        // the scan listener that refreshData registered, if any.
        super.onDestroy();
        if (waveView != null) {
            waveView.stopWave();
        }
        EventBus.getDefault().unregister(this);
        if (delayHandler != null) {
            delayHandler.removeCallbacks(scrollCheckTask);
        }
        if (scanListener != null) {
            ActivityCallbacks.getInstance().removeScanListener(scanListener);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleOnClick(final RubbishItemClickEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 18409, new Class[]{RubbishItemClickEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Types 1, 2, 136 and 137 are cleaned in place. The image, audio, video, doc and 152 types
        // open a child screen, and 160 only cancels the scroll task. Any other type does nothing.
        if (null != event && event.item != null) {
            final RubbishItem ri = event.item;
            int type = ri.displayType;
            Intent intent = null;
            boolean isClean = false;
            if (type == 1 || ri.displayType == 2) {
                isClean = true;
                cleanItem(ri);
            } else if (ri.displayType == 141 || ri.displayType == 142 || ri.displayType == 135 || ri.displayType == 133
                    || ri.displayType == 131 || ri.displayType == 145 || ri.displayType == 146) {
                intent = new Intent(this, ImageCleanerActivity.class);
                intent.putExtra("from_source", 5);
            } else if (ri.displayType == 128 || ri.displayType == 132 || ri.displayType == 134) {
                intent = new Intent(this, AudioCleanerActivity.class);
                if (scanResult.type == 1016) {
                    intent.putExtra("from_source", 3);
                }
            } else if (ri.displayType == 129 || ri.displayType == 151) {
                intent = new Intent(this, VideoCleanerActivity.class);
            } else if (ri.displayType == 130) {
                intent = new Intent(this, DocCleanerActivity.class);
            } else if (ri.displayType == 152) {
                intent = new Intent(this, WeChatGuideActivity.class);
            } else if (ri.displayType == 160) {
                delayHandler.removeCallbacks(scrollCheckTask);
                return;
            } else if (ri.displayType == 136) {
                isClean = true;
                cleanItem(ri);
            } else if (ri.displayType == 150) {
                intent = new Intent(this, ImageCleanerActivity.class);
                intent.putExtra("from_source", 5);
            } else if (ri.displayType == 137) {
                isClean = true;
                cleanItem(ri);
            }
            if (isClean) {
                return;
            }
            if (intent == null) return;
            // The card's type, size and sub-items are published as the shared result before the
            // child starts. The card's displayType doubles as the request code that
            // onActivityResult and updateItemSizes use to find the card again.
            final ActivityCallbacks.ActivityCallback ac = new ActivityCallbacks.ActivityCallback();
            ac.type = ri.displayType;
            ac.totalSize = ri.size;
            ac.items = ri.subItems;
            ActivityCallbacks.getInstance().setResultInfo(ac);
            startActivityForResult(intent, ri.displayType);
        }
    }

    private void cleanItem(RubbishItem mRubbishItem) {
        if (PatchProxy.proxy(new Object[]{mRubbishItem}, this, changeQuickRedirect, false, 18410, new Class[]{RubbishItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (cleaning) {
            return;
        }
        cleaning = true;
        List<RubbishItem> rubbish = new ArrayList<>();
        // junkSize is reset and then summed over the sub-items, each of which is marked checked
        // and collected for deletion; a card with no sub-items cleans 0 bytes.
        junkSize = 0;
        if (mRubbishItem.subItems != null && !mRubbishItem.subItems.isEmpty()) {
            for (RubbishItem item : mRubbishItem.subItems) {
                junkSize += item.size;
                item.checked = true;
                rubbish.add(item);
            }
        }
        // sizeText keeps the amount just cleaned; 202 passes that text to the scan screen. Example:
        // sub-items of 3 MB and 1 MB give junkSize 4 MB.
        mRubbishItem.sizeText = SizeFormatter.formatSize(junkSize);
        String toastFormatStr = String.format(Locale.US,
                getString(R.string.app_clean_h_c_d_d),
                mRubbishItem.sizeText);
        // Deletion, the finish hook and removal from the shared result run in this order. Only
        // after them is the card's size cleared and the cleaned bytes added to the running stats.
        RubbishCleanHelper.deleteItems(this, rubbish);
        RubbishCleanHelper.onCleanFinished(this);
        ActivityCallbacks.getInstance()
                .removeItems(rubbish);
        // removeItems has taken the sub-items off the card and off the result's total.
        mRubbishItem.size = 0;
        CleanStatsUtils.addCleanedSize(getApplicationContext(), junkSize);
        if (mRubbishItem.displayType == 1
                || mRubbishItem.displayType == 2
                || mRubbishItem.displayType == 136
                || mRubbishItem.displayType == 137) {
            // Only these four types reach cleanItem from handleOnClick, so the header always shows
            // the total less junkSize here.
            sizeText.setText(SizeFormatter.formatSize(scanResult.totalSize));
        }
        // Message 202 is only queued, so the scan screen opens and the card is removed after this
        // method has returned and shown its toast.
        android.os.Message msg = android.os.Message.obtain();
        msg.obj = mRubbishItem;
        msg.what = 202;
        messageHandler.sendMessage(msg);
        // Cleared before returning, so the flag blocks only nested calls made while this method
        // runs.
        cleaning = false;
        Toast.makeText(this, toastFormatStr, Toast.LENGTH_SHORT).show();
        // The empty state is judged from scanResult.totalSize, not from the cards left in
        // listItems.
        if (scanResult.totalSize <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void updateItemSizes(int pageType, ActivityCallbacks.ActivityCallback result) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageType), result}, this, changeQuickRedirect, false, 18411, new Class[]{Integer.TYPE, ActivityCallbacks.ActivityCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (result == null) {
            return;
        }
        long currentTotal = 0;
        // The matching card, found by a displayType equal to the request code, takes the child's
        // items and total, and then every RubbishItem card's size is summed. Example: with cards
        // of 5 MB and 3 MB, if the 5 MB card comes back at 2 MB, the header shows 5 MB and message
        // 204 redraws that row.
        for (HomeCard card : listItems) {
            if (card instanceof RubbishItem) {
                RubbishItem item = (RubbishItem) card;
                if (item.displayType == pageType) {
                    item.subItems = result.items;
                    // When the child leaves nothing, the card's old size is kept in junkSize for
                    // the scan screen before it is overwritten, and message 202 removes the card
                    // instead of 204 redrawing it.
                    if (result.totalSize <= 0) {
                        junkSize = item.size;
                    }
                    item.size = result.totalSize;
                    android.os.Message msg = android.os.Message.obtain();
                    msg.obj = card;
                    if (result != null && result.totalSize <= 0) {
                        if (messageHandler != null) {
                            msg.what = 202;
                        }
                    } else {
                        if (messageHandler != null) {
                            msg.what = 204;
                        }
                    }
                    messageHandler.sendMessage(msg);
                }
                currentTotal += item.size;
            }
        }
        this.sizeText.setText(SizeFormatter.formatSize(currentTotal));
        // A total of zero or less switches to the empty view, as cleanItem does.
        if (currentTotal <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18412, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the back view is handled; clicks on any other id do nothing.
        switch (v.getId()) {
            case R.id.base_recycler_back:
                finish();
                break;
        }
    }

    private void startRubbishScan(String rubbishSize) {
        if (PatchProxy.proxy(new Object[]{rubbishSize}, this, changeQuickRedirect, false, 18413, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The scan screen gets the cleaned size both as text and as junkSize bytes. The
        // system-cache extras are fixed to size zero, unselected and not clearable, and deep clean
        // is off.
        Intent intent = new Intent(this, RubbishCleaningScanActivity.class);
        intent.putExtra("rubbish_clean_text_size", rubbishSize);
        // junkSize is whatever the last cleanItem summed, or the size a card held before a child
        // cleaner emptied it, as set by updateItemSizes before it sends 202.
        intent.putExtra("junk_size", junkSize);
        intent.putExtra("BUNDLE_SYS_CACHE_SIZE", 0L);
        intent.putExtra("BUNDLE_SYS_CACHE_SELECTED", false);
        intent.putExtra("BUNDLE_CAN_CLEAR_SYS_CACHE", false);
        intent.putExtra("FORM_WEIXIN_PAGE", true);
        intent.putExtra("key_extra_is_deep_clean", false);
        startActivity(intent);
    }
}
