/*
 * Abstract result screen that shows a header, an optional left shortcut and a list of cards for
 * other features, where tapping a card launches that feature and closes this page. onCreate first
 * passes the intent to the subclass, then binds the shared views and queues message 103 on the
 * handler, timed to the window transition. That message makes loadContentOnce ask the list for
 * data, and the list's callback fills it with cards and an optional ad row. The page type from
 * getPageType selects which card is left out and which stats events are sent. The lifecycle
 * methods log enter, show, impression-gap, page-show and duration events, and onDestroy cancels
 * pending messages and animations and unregisters from EventBus.
 */
package com.miletix.filesgo.ui.result;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clean.ActivityCallbackManager;
import clean.ActivityCallbacks;
import clean.HomeFragment2;
import clean.StatsParams;
import clean.LocaleManager;
import clean.NotificationCleanerState;
import clean.PrefUtils;
import clean.PropUtils;
import clean.ListItem;
import clean.StatsReporter;
import clean.TransitionUtils;
import clean.ViewPropertyHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlenix.ui.views.recyclerview.stickyrecyclerview.CommonRecyclerView;
import com.zenlenix.utils.AnimatorUtils;
import clean.AppContext;
import com.batterysave.activity.SavePowerActivity;
import com.dranetix.av.ui.activity.AntiVirusFastScanActivity;
import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.appclean.AppCleanActivity;
import com.miletix.filesgo.ui.boost.NotificationBoostActivity;
import com.miletix.filesgo.ui.ui.CpuScanActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.selritec.scanner.base.BaseEventLoggerActivity;
import com.selritec.scanner.base.RubbishCleanScanActivity;
import com.shortvideoclean.activity.ShortVideoCleanScanActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply getPageType, handleIntent and initSubclassViews. handleIntent runs before
 * setContentView, so it sees the intent but no views. initSubclassViews runs after every shared
 * view is bound.
 */
public abstract class CommonResultNewActivity extends BaseEventLoggerActivity implements View.OnClickListener {
    public static boolean sResultActive;
    /**
     * Static, so every result page in the process shares it. onCreate sets it and the list's
     * loadItems callback clears it, so it reflects whichever page set or cleared it last.
     */
    public static boolean sResultLoading;
    /**
     * Each method here and in the inner callbacks first calls PatchProxy.proxy with this field and
     * a method number. When the returned result is supported, the method returns that result and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static boolean sFirstLaunch;
    /**
     * Item animation of the list's layout animation, received through EventBus in onEventMain and
     * cancelled in onDestroy.
     */
    private Animation enterAnimation;
    /**
     * SystemClock.elapsedRealtime mark. logResultCount sets it in onCreate and logResultEvent
     * resets it on the first onResume. reportResultDuration passes it on when the page is
     * destroyed.
     */
    private long reportStartTime;
    /**
     * Not assigned in this class; it is handed to the card view holders, the antivirus launch and
     * the antivirus card event.
     */
    public String fromSource;
    protected ImageView backButton;
    protected LinearLayout textContainer;
    protected TextView titleText;
    protected TextView contentText;
    protected TextView middleText;
    protected ImageView goIcon;
    protected RelativeLayout maskLayout;
    protected TextView markText;
    protected RelativeLayout leftLayout;
    protected TextView leftText;
    protected ImageView leftButton;
    protected LottieAnimationView leftLottie;
    protected ImageView resultArc;
    protected ImageView resultNoShow;
    /**
     * Built in the first global layout after startSlideAnimations and null before that, which is
     * why onDestroy checks it.
     */
    ObjectAnimator slideInAnimator;
    /**
     * Shake of leftButton that the slide-in starts when it ends; it is null until that first
     * layout pass.
     */
    ObjectAnimator shakeAnimator;
    private FrameLayout bannerContainer;
    private CommonRecyclerView contentList;
    /**
     * Wall-clock time of the latest onStart. onStop measures the impression gap from it.
     */
    public long startTime = 0;
    /**
     * Label sent with the impression-gap event in onStop.
     */
    String pageTag = "";
    /**
     * Read in initFromIntent and true when the extra is missing; it keeps its false default only
     * if getIntent returns null.
     */
    private boolean backToHome = false;
    /**
     * False until the first onResume ends, so the page's first appearance never goes through the
     * page-show check in onResume.
     */
    private boolean resumedBefore = false;
    /**
     * Source label sent with the result enter, show and duration events.
     */
    private String trackingSource = "";
    private int resultType = -1;
    private boolean scrollDone = false;
    // 101: go back, 103: load the result list, 104: show the empty state,
    // 105: open the app cleaner, 106: open the short video scan
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 18177, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (message.what) {
                case 101:
                    CommonResultNewActivity.this.onBackPressed();
                    break;
                case 103:
                    loadContentOnce();
                    break;
                case 104:
                    // INVISIBLE rather than GONE keeps the list's space in the layout while the
                    // empty-state image replaces the arc.
                    resultNoShow.setVisibility(View.VISIBLE);
                    resultArc.setVisibility(View.GONE);
                    contentList.setVisibility(View.INVISIBLE);
                    break;
                case 105: {
                    // The intent carries only the display code 1016, so the first registered
                    // callback's info reaches AppCleanActivity through the ActivityCallbacks
                    // singleton, and it must be set before startActivity.
                    ActivityCallbacks.getInstance().setResultInfo(ActivityCallbackManager.getInstance().getFirstCallback());
                    Intent intent = new Intent(CommonResultNewActivity.this, AppCleanActivity.class);
                    intent.putExtra("key_display", 1016);
                    CommonResultNewActivity.this.startActivity(intent);
                    // Finishing takes the result page off the back stack, so Back from the app
                    // cleaner does not return here.
                    CommonResultNewActivity.this.finish();
                    break;
                }
                case 106: {
                    Intent intent = new Intent(CommonResultNewActivity.this, ShortVideoCleanScanActivity.class);
                    CommonResultNewActivity.this.startActivity(intent);
                    CommonResultNewActivity.this.finish();
                    break;
                }
                default:
                    break;
            }
        }
    };
    private boolean layoutAnimationApplied = false;
    /**
     * Attached to contentList in onCreate. createViewHolder builds rows, and loadItems decides
     * which rows the list holds.
     */
    private CommonRecyclerView.Callback adapterListener = new CommonRecyclerView.Callback() {
        @Override
        public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup group, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, group, new Integer(viewType)}, this, changeQuickRedirect, false, 18163, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if (result.isSupported) {
                return (RecyclerView.ViewHolder) result.result;
            }
            // The first view holder created installs the bottom-to-up layout animation, once per
            // instance. It then posts the item Animation on EventBus, where this page's
            // onEventMain stores it so onDestroy can cancel it.
            if (!layoutAnimationApplied) {
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layoutanim_bottom_to_up);
                contentList.setLayoutAnimation(controller);
                layoutAnimationApplied = true;
                EventBus.getDefault().post(new AnimationHolder(controller.getAnimation()));
            }
            // The view type, fromSource, the static type in ResultCommonTransitionActivity and
            // this page's type together pick the holder.
            return ResultCardFactory.createViewHolder(context, group, viewType, fromSource, ResultCommonTransitionActivity.currentResultType, getPageType());
        }

        @Override
        public void loadItems(List<ListItem> list) {
            sResultLoading = false;
            // The feature cards other than this page's own, then the ad row when the
            // ad-protection gate allows one.
            int ownCard = getOwnCardType(getPageType());
            // Example: on page type 303 the own card is 4, so cards 1, 2, 5, 6 and 7 are added.
            // For a page type with no mapping, getOwnCardType gives -1 and all six cards are
            // added.
            for (int type : new int[]{1, 2, 4, 5, 6, 7}) {
                if (type != ownCard) {
                    // Every card shares cardClickListener, which dispatches on the card's type.
                    list.add(new ResultCard(type, cardClickListener));
                }
            }
            if (shouldShowAd(CommonResultNewActivity.this)) {
                list.add(new ResultAdItem());
            }
        }
    };
    private ResultCard.OnCardClickListener cardClickListener = new ResultCard.OnCardClickListener() {
        @Override
        public void onCardClick(ResultCard card) {
            if (PatchProxy.proxy(new Object[]{card}, this, changeQuickRedirect, false, 18171, new Class[]{ResultCard.class}, Void.TYPE).isSupported) {
                return;
            }
            // Each handled type calls its launcher and then finishes this page, so the launched
            // screen takes its place. Any type without a case does nothing and leaves the page
            // open.
            switch (card.getType()) {
                case 1:
                    // The antivirus card logs an extra card event, with the parameter StatsParams
                    // gives for type 305, before the click log in openAntiVirusScan.
                    StatsReporter.logCardEvent(fromSource, "Antivirus", "Antivirus", "3020003", StatsParams.get(CommonResultNewActivity.this, 305), "PV", "BigCard");
                    openAntiVirusScan();
                    finish();
                    break;
                case 2:
                    openNotificationCleaner();
                    finish();
                    break;
                case 4:
                    openJunkClean();
                    finish();
                    break;
                case 5:
                    openMemoryBoost();
                    finish();
                    break;
                case 6:
                    openCpuCooler();
                    finish();
                    break;
                case 7:
                    openPowerSaver();
                    finish();
                    break;
                case 8:
                    openWhatsAppCleaner();
                    finish();
                    break;
                case 9:
                    openFacebookCleaner();
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
    private boolean backOnRestart = false;
    private boolean hasResumedOnce = false;
    /**
     * Makes logResultEvent run on the first onResume only.
     */
    private boolean pvReported = false;
    /**
     * Time of the last logged page show. It starts at 0, so the first eligible resume always
     * clears the 2-second gap.
     */
    private long lastResumeTime = 0;
    private long currentResumeTime = 0;
    private boolean adReported = false;

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18117, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public String getPageName() {
        return "ResultPage";
    }

    @Override
    public boolean shouldLogEvent() {
        return true;
    }

    /**
     * Maps resultType to a feature name using the same codes as the card click switch (1 antivirus
     * through 9 Facebook). 100 names the ad, and any other value gives null.
     */
    @Override
    public String getFunctionName() {
        switch (resultType) {
            case 1:
                return "Anti Virus";
            case 2:
                return "Notification Cleaner";
            case 4:
                return "Junk Files";
            case 5:
                return "Memory Boost";
            case 6:
                return "Cpu Cooler";
            case 7:
                return "Power Saver";
            case 8:
                return "WhatsApp Cleaner";
            case 9:
                return "Facebook Cleaner";
            case 100:
                return "Ad";
            default:
                return null;
        }
    }

    /**
     * POSTING mode runs this on the posting thread inside the post call. The enter animation is
     * therefore stored before createViewHolder returns.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMain(AnimationHolder animationHolder) {
        if (PatchProxy.proxy(new Object[]{animationHolder}, this, changeQuickRedirect, false, 18120, new Class[]{AnimationHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        enterAnimation = animationHolder.getAnimation();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 18118, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Runs before setContentView, so the subclass's handleIntent must not touch the views
        // bound below.
        initFromIntent();
        if (handler != null) {
            handler.sendEmptyMessage(102);
        }
        // Registered before the list can create holders, so the AnimationHolder posted by the
        // first createViewHolder reaches onEventMain. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_common_result_new);
        setStatusBarColor(Color.parseColor("#8B88F5"));
        backButton = (ImageView) findViewById(R.id.layout_common_result_back);
        textContainer = (LinearLayout) findViewById(R.id.layout_common_result_text_ll);
        // RESULT and CONTENT name the header block and the list as shared elements, so a window
        // transition can match them with views that carry the same names.
        ViewPropertyHelper.setTransitionName(textContainer, "RESULT");
        LocaleManager.fixLocale(getApplicationContext());
        titleText = (TextView) findViewById(R.id.layout_common_result_text_title);
        contentText = (TextView) findViewById(R.id.layout_common_result_text_content);
        middleText = (TextView) findViewById(R.id.layout_common_result_text_middle);
        goIcon = (ImageView) findViewById(R.id.layout_common_result_text_icongo);
        leftLayout = (RelativeLayout) findViewById(R.id.layout_common_left_ll);
        leftText = (TextView) findViewById(R.id.layout_common_left_text);
        leftButton = (ImageView) findViewById(R.id.layout_common_left_btn);
        leftLottie = (LottieAnimationView) findViewById(R.id.layout_common_left_lottie);
        maskLayout = (RelativeLayout) findViewById(R.id.layout_common_mask_rl);
        markText = (TextView) findViewById(R.id.layout_common_mark_text);
        contentList = (CommonRecyclerView) findViewById(R.id.layout_common_result_rl);
        resultArc = (ImageView) findViewById(R.id.result_arc);
        resultNoShow = (ImageView) findViewById(R.id.result_no_show);
        bannerContainer = (FrameLayout) findViewById(R.id.banner_container);
        ViewPropertyHelper.setTransitionName(contentList, "CONTENT");
        // With transitions on, a 300 ms fallback posts 103. If the shared element starts, that
        // fallback is cancelled and 103 is posted again after the transition's duration, so the
        // list loads once the header has arrived. If the shared element never starts, the fallback
        // loads the list at 300 ms.
        if (TransitionUtils.isTransitionEnabled()) {
            handler.sendEmptyMessageDelayed(103, 300);
            TransitionSet transitionSet = new TransitionSet();
            // An empty TransitionSet as the enter transition leaves the window's other content
            // without an enter animation.
            getWindow().setEnterTransition(transitionSet);
            setEnterSharedElementCallback(new SharedElementCallback() {
                public void onSharedElementStart(List<String> list, List<View> list2, List<View> list3) {
                    if (PatchProxy.proxy(new Object[]{list, list2, list3}, this, changeQuickRedirect, false, 18168, new Class[]{List.class, List.class, List.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (handler.hasMessages(103)) {
                        handler.removeMessages(103);
                    }
                }

                public void onSharedElementEnd(List<String> list, List<View> list2, List<View> list3) {
                    if (PatchProxy.proxy(new Object[]{list, list2, list3}, this, changeQuickRedirect, false, 18169, new Class[]{List.class, List.class, List.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // If the fallback already ran, this second 103 is harmless because
                    // loadContentOnce loads only once.
                    handler.sendEmptyMessageDelayed(103, TransitionUtils.getTransitionDuration(getWindow(), true));
                }
            });
        } else {
            handler.sendEmptyMessageDelayed(103, TransitionUtils.getTransitionDuration(getWindow(), false));
        }
        // Subclass views are set up before initCommonViews, so the left-shortcut check sees the
        // visibility the subclass chose.
        initSubclassViews();
        // The callback is attached after the 103 messages are queued. Those messages run on this
        // thread's loop only after onCreate returns, so refreshData always finds the callback in
        // place.
        contentList.setCallback(adapterListener);
        backButton.setOnClickListener(this);
        // This stays true from here until the list's loadItems callback clears it.
        sResultLoading = true;
        initCommonViews();
        // logResultCount stamps reportStartTime and logs a show event for page types 302, 303, 305
        // and 307; other page types only get the stamp.
        logResultCount(getPageType(), trackingSource);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18119, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Example: a start at t = 10 000 ms and a stop at t = 13 500 ms log a gap of 3 500 ms.
        // Because onStart resets startTime, each stop measures only the latest visible span.
        StatsReporter.logImpressionGap(getClass().getSimpleName(), "TRADE_Impression_gap_test", pageTag, System.currentTimeMillis() - startTime);
    }

    /**
     * The card of the feature a page reports on, which its own list leaves out.
     */
    private static int getOwnCardType(int pageType) {
        // Several page types map to the same card. 305 and 315 both drop the antivirus card, and
        // 303, 507 and 509 all drop the junk-files card.
        switch (pageType) {
            case 305:
            case 315:
                return 1;
            case 308:
                return 2;
            case 303:
            case 507:
            case 509:
                return 4;
            case 307:
                return 5;
            case 302:
                return 6;
            case 304:
                return 7;
            default:
                return -1;
        }
    }

    /**
     * A left shortcut shown by the subclass slides its mask in and shakes its button.
     */
    private void initCommonViews() {
        if (leftLayout.getVisibility() == View.VISIBLE) {
            startSlideAnimations();
        }
    }

    /**
     * Waits for a layout pass so that maskLayout has a width. It then slides the mask from that
     * width to 0 over 700 ms after a 1.5 s delay, and when the slide ends it shakes leftButton for
     * 700 ms.
     */
    public void startSlideAnimations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18121, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        maskLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18183, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The listener removes itself so the animators are built once, and the removal
                // call exists only from API 16.
                if (Build.VERSION.SDK_INT >= 16) {
                    maskLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                slideInAnimator = AnimatorUtils.ofFloat(maskLayout, View.TRANSLATION_X, new float[]{(float) maskLayout.getWidth(), 0.0f}).setDuration(700);
                slideInAnimator.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationStart(Animator animator) {
                        if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 18161, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onAnimationStart(animator);
                        // The mask becomes visible when the slide begins, not during the 1500 ms
                        // start delay.
                        maskLayout.setVisibility(View.VISIBLE);
                    }

                    public void onAnimationEnd(Animator animator) {
                        if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 18162, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onAnimationEnd(animator);
                        // shakeAnimator is created later in this same callback, before the slide
                        // is started, so it exists by the time the slide ends.
                        if (shakeAnimator != null) {
                            shakeAnimator.start();
                        }
                    }
                });
                float dimension = getResources().getDimension(R.dimen.qb_px_3);
                // Example: if qb_px_3 is 3 px, the button moves through -3, 3, -3 and 3 px across
                // 700 ms and rests at 3 px when the shake ends.
                shakeAnimator = AnimatorUtils.ofFloat(leftButton, View.TRANSLATION_X, new float[]{-dimension, dimension, -dimension, dimension}).setDuration(700);
                slideInAnimator.setStartDelay(1500);
                slideInAnimator.start();
            }
        });
    }

    private void loadContentOnce() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18122, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // scrollDone is set before refreshData and never cleared, so repeated 103 messages, from the
        // fallback and the transition end, start one load per instance.
        if (!this.scrollDone) {
            this.scrollDone = true;
            if (this.contentList != null) {
                this.contentList.refreshData();
            }
        }
    }

    private void openCpuCooler() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18125, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, CpuScanActivity.class);
        // Reuses an existing CpuScanActivity in the task and clears the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The source extra "ResultPage" uses the same key that openJunkClean sends.
        intent.putExtra("temp", -1.0f);
        intent.putExtra("key_statistic_constants_from_source", "ResultPage");
        intent.putExtra("from", 1);
        startActivity(intent);
        // Each launcher logs its click after starting its screen, with the category title for this
        // page's type and the feature's name.
        StatsReporter.logCardClick(ResultCardFactory.getCategoryTitle(getPageType()), "Cpu Cooler");
    }

    private void openFacebookCleaner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18126, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The page takes the home scan's Facebook result. When there is none no screen opens, yet
        // the click is still logged and the caller still finishes this page.
        if (HomeFragment2.facebookCleaner != null) {
            Intent intent = new Intent(this, AppCleanActivity.class);
            intent.putExtra("key_display", 1013);
            ActivityCallbacks.getInstance().setResultInfo(HomeFragment2.facebookCleaner.info);
            startActivity(intent);
        }
        StatsReporter.logCardClick(ResultCardFactory.getCategoryTitle(getPageType()), "Facebook Cleaner");
    }

    private void openWhatsAppCleaner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18127, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The page takes the home scan's WhatsApp result. When there is none no screen opens, yet
        // the click is still logged and the caller still finishes this page.
        if (HomeFragment2.whatsAppCleaner != null) {
            Intent intent = new Intent(this, AppCleanActivity.class);
            intent.putExtra("key_display", 1012);
            ActivityCallbacks.getInstance().setResultInfo(HomeFragment2.whatsAppCleaner.info);
            startActivity(intent);
        }
        StatsReporter.logCardClick(ResultCardFactory.getCategoryTitle(getPageType()), "WhatsApp Cleaner");
    }

    private void openJunkClean() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, RubbishCleanScanActivity.class);
        intent.putExtra("key_statistic_constants_from_source", "ResultPage");
        startActivity(intent);
        StatsReporter.logCardClick(ResultCardFactory.getCategoryTitle(getPageType()), "Junk Files");
    }

    private void openAntiVirusScan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18129, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AntiVirusFastScanActivity.start(this, "Result Page", fromSource);
        StatsReporter.logCardClick(ResultCardFactory.getCategoryTitle(getPageType()), "Anti Virus");
    }

    private void openNotificationCleaner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18130, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        NotificationCleanerState.launch(this);
        StatsReporter.logCardClick(ResultCardFactory.getCategoryTitle(getPageType()), "Notification Cleaner");
    }

    private void openMemoryBoost() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18131, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        startActivity(new Intent(this, NotificationBoostActivity.class));
        StatsReporter.logCardClick(ResultCardFactory.getCategoryTitle(getPageType()), "Memory Boost");
    }

    private void openPowerSaver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18132, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If the power-save setting is off, it is switched on before the screen opens. The source
        // sent is "HomePage".
        if (!SavePowerActivity.isPowerSaveEnabled(this)) {
            SavePowerActivity.setPowerSaveEnabled(this, true);
        }
        SavePowerActivity.start(this, "HomePage");
        StatsReporter.logCardClick(ResultCardFactory.getCategoryTitle(getPageType()), "Power Saver");
    }

    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Example: the first resume skips this block. The second only sets hasResumedOnce, and the
        // third logs a page show because lastResumeTime is still 0. A fourth resume 1 s after that
        // is skipped because the gap is not over 2000 ms. All of this happens only when the ad
        // gate passes.
        if (this.resumedBefore && this.contentList != null && shouldShowAd(this)) {
            long currentTimeMillis = System.currentTimeMillis();
            this.currentResumeTime = currentTimeMillis;
            if (currentTimeMillis - this.lastResumeTime > 2000 && this.hasResumedOnce) {
                this.lastResumeTime = this.currentResumeTime;
                reportPageShown(getPageType());
            }
            this.hasResumedOnce = true;
        }
        this.resumedBefore = true;
        // The result enter event is sent once per instance, on the first resume, and that call
        // also restamps reportStartTime.
        if (!this.pvReported) {
            this.pvReported = true;
            logResultEvent(getPageType(), this.trackingSource);
        }
    }

    /**
     * Only six page types send a pv_show, each with its own feature tag and code: 302, 303, 305,
     * 315, 307 and 308. Every other type sends nothing.
     */
    private void reportPageShown(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 18134, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (i != 302) {
            if (i != 303) {
                if (i != 305) {
                    if (i != 315) {
                        if (i != 307) {
                            if (i == 308) {
                                StatsReporter.logEvent("NotifyCleaner", "3020005", "pv_show", "NotifyCleanerResultPage", "", "", "", "", "", "");
                            }
                        } else {
                            StatsReporter.logEvent("MemoryBoost", "3020007", "pv_show", "MemoryBoostResultPage", "", "", "", "", "", "");
                        }
                    } else {
                        StatsReporter.logEvent("FullScan", "3020004", "pv_show", "FullScanResultPage", "", "", "", "", "", "");
                    }
                } else {
                    StatsReporter.logEvent("AntiVirus", "3020003", "pv_show", "VirusResultPage", "", "", "", "", "", "");
                }
            } else {
                StatsReporter.logEvent("JunkFiles", "3020002", "pv_show", "JunkFilesResultPage", "", "", "", "", "", "");
            }
        } else {
            StatsReporter.logEvent("CpuCooler", "3020006", "pv_show", "CpuCoolerResultPage", "", "", "", "", "", "");
        }
    }

    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18135, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRestart();
        // Consumes the flag, so a single restart presses back once.
        if (this.backOnRestart) {
            onBackPressed();
            this.backOnRestart = false;
        }
    }

    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18136, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    public void initFromIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18137, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            this.backToHome = intent.getBooleanExtra("backToHome", true);
        }
        // Called even when getIntent returned null, so handleIntent must accept null.
        handleIntent(intent);
    }

    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18138, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any other view id routed here is ignored.
        if (view.getId() == R.id.layout_common_result_back) {
            goBack();
        }
    }

    public void goBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18139, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        onBackPressed();
    }

    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (this.enterAnimation != null) {
            this.enterAnimation.cancel();
        }
        if (handler != null) {
            // Drops every pending message, including any queued 103 load or delayed 101 back
            // press, so none of them run against the destroyed page.
            handler.removeCallbacksAndMessages(null);
        }
        this.handler.removeCallbacksAndMessages(null);
        // isStarted is also true while the slide waits out its start delay, so a slide still
        // pending is cancelled too. The shake is cancelled only while it runs.
        if (this.slideInAnimator != null && this.slideInAnimator.isStarted()) {
            this.slideInAnimator.cancel();
        }
        if (this.shakeAnimator != null && this.shakeAnimator.isRunning()) {
            this.shakeAnimator.cancel();
        }
        EventBus.getDefault().unregister(this);
        // The duration counts from reportStartTime, which is the first-resume stamp if the page
        // ever resumed. Only page types 302, 303, 305 and 307 log it.
        reportResultDuration(getPageType());
    }

    /**
     * Ads are shown when the protection switch is off, when the protection period
     * since install has passed, or when fewer than three ads have been shown.
     */
    private boolean shouldShowAd(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18144, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Example: with the switch at "1", 24 protection hours, an install 10 hours ago and a
        // count of 3, all three tests fail and no ad is shown. At 24 hours since install, 24 <= 24
        // passes. Whole hours come from integer division, so 23 h 59 min counts as 23.
        return !PropUtils.getString(this, "result_ads_config.prop", "result_ad_protect_switch", "1").equals("1")
                || PropUtils.getInt(this, "result_ads_config.prop", "result_ad_protect_hour", 24)
                <= (System.currentTimeMillis() - AppContext.getInstallTime()) / 3600000L
                || PrefUtils.getInt(context, "result_show_ad_count", 0) < 3;
    }

    private void logResultEvent(int i, String str) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 18145, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Overwrites the mark set in onCreate by logResultCount, so the logged duration runs from
        // the first resume.
        this.reportStartTime = SystemClock.elapsedRealtime();
        if (i != 302) {
            if (i != 303) {
                if (i != 305) {
                    if (i == 307) {
                        StatsReporter.logResultEnter("MOMEY_BOOST_RESULT", "", str);
                    }
                } else {
                    StatsReporter.logResultEnter("ANTIVIRUS_RESULT", "", str);
                }
            } else {
                StatsReporter.logResultEnter("JUNK_RESULT", "", str);
            }
        } else {
            StatsReporter.logResultEnter("CPU_RESULT", "", str);
        }
    }

    private void logResultCount(int i, String str) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 18146, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the same four page types and tags as logResultEvent and reportResultDuration.
        this.reportStartTime = SystemClock.elapsedRealtime();
        if (i != 302) {
            if (i != 303) {
                if (i != 305) {
                    if (i == 307) {
                        StatsReporter.logResultShow("MOMEY_BOOST_RESULT", str);
                    }
                } else {
                    StatsReporter.logResultShow("ANTIVIRUS_RESULT", str);
                }
            } else {
                StatsReporter.logResultShow("JUNK_RESULT", str);
            }
        } else {
            StatsReporter.logResultShow("CPU_RESULT", str);
        }
    }

    private void reportResultDuration(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 18147, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (i != 302) {
            if (i != 303) {
                if (i != 305) {
                    if (i == 307) {
                        StatsReporter.logResultDuration("MOMEY_BOOST_RESULT", this.reportStartTime, "", this.trackingSource);
                    }
                } else {
                    StatsReporter.logResultDuration("ANTIVIRUS_RESULT", this.reportStartTime, "", this.trackingSource);
                }
            } else {
                StatsReporter.logResultDuration("JUNK_RESULT", this.reportStartTime, "", this.trackingSource);
            }
        } else {
            StatsReporter.logResultDuration("CPU_RESULT", this.reportStartTime, "", this.trackingSource);
        }
    }

    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18151, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
    }

    @Override
    public boolean useDefaultExitAnimation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18141, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return super.useDefaultExitAnimation();
    }

    @Override
    public boolean useDefaultEnterAnimation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18142, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The default enter animation is used only when window transitions are off, the same check
        // that sets the load timing in onCreate.
        return !TransitionUtils.isTransitionEnabled();
    }

    /**
     * Page type code. It selects the omitted card, the stats tags and the card holders, and it is
     * read from onCreate through onDestroy.
     */
    public abstract int getPageType();

    /**
     * Called from onCreate before any view is bound, possibly with a null intent.
     */
    public abstract void handleIntent(Intent intent);

    /**
     * Called after the shared views are bound and before the left-shortcut check, so it decides
     * whether leftLayout is shown and animated.
     */
    public abstract void initSubclassViews();
}
