/*
 * Shows the result page after a cleaning run, using the views supplied by CommonResultNewActivity.
 * handleIntent stores the title, content and source flags from the launching Intent.
 * initSubclassViews then fills the title and summary from them and, when its conditions hold,
 * shows a left entry that opens short-video scanning or AppCleanActivity. onCreate records when
 * the page was shown, decides whether a share button appears and starts a delay timer. onStop
 * drops the delayed messages that initSubclassViews queued, and each override first lets
 * PatchProxy take over when it reports support.
 */
package com.miletix.filesgo.ui.result;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import clean.ShareDialog;
import clean.HomeFunctionFragment;
import clean.ResultDelayConfig;
import clean.PropUtils;
import clean.PrefUtils;
import clean.StatsReporter;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlenix.utils.PackageUtils;
import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.appclean.AppCleanActivity;
import com.miletix.filesgo.utils.WeChatShare;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.selritec.scanner.base.ScanHelper;
import com.shortvideoclean.activity.ShortVideoCleanScanActivity;

public class RubbishCleanedResultActivity extends CommonResultNewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bottomTitle;
    private String bottomContent;
    private ObjectAnimator animator;
    private ShareDialog shareDialog;
    /**
     * Set from the FORM_WEIXIN_PAGE extra; it gates the short-video entry and makes getPageType
     * return 507.
     */
    private boolean fromWeixinPage;
    /**
     * Read from the Intent's from extra, default 0; the value 1 gates the app-cleaning entry and
     * page type 509.
     */
    private int fromPage;
    boolean deepClean;
    long sysCacheSize;
    /**
     * Becomes true once the delay from ResultDelayConfig has passed after onCreate.
     */
    private boolean delayDone = false;
    /**
     * Minimum gap between two showings of each left entry: 1000 × 60 × 60 × 2 = 7,200,000 ms, that
     * is, two hours.
     */
    long intervalMillis = 1000 * 60 * 60 * 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18208, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Saves the current time in milliseconds and a true flag under the two home-back-guide
        // preference keys.
        PrefUtils.putLong(RubbishCleanedResultActivity.this, "sp_home_back_guide_rubbish_time", System.currentTimeMillis());
        PrefUtils.putBoolean(RubbishCleanedResultActivity.this, "sp_home_back_guide_key_isrubbishcleaned", true);

        // The share button appears only when all four checks pass. Missing props fall back to an
        // empty string or 0, so, for example, an absent rubbish_result_share_enable keeps it
        // hidden.
        String weChatId = PropUtils.getString(getApplicationContext(), "w_c_i_d.prop", "we_chat_id", "");
        int shareEnable = PropUtils.getInt(getApplicationContext(), "w_c_i_d.prop", "rubbish_result_share_enable", 0);
        String shareLink = PropUtils.getString(getApplicationContext(), "w_c_i_d.prop", "share_link", "");
        if (WeChatShare.getInstance().isApiRegistered() && !TextUtils.isEmpty(weChatId) && shareEnable == 1 && !TextUtils.isEmpty(shareLink)) {
            findViewById(R.id.ll_share).setVisibility(View.VISIBLE);
            // Taps on the share button reach this activity's onClick.
            findViewById(R.id.ll_share).setOnClickListener(this);
            ((LottieAnimationView) findViewById(R.id.lav_share)).playAnimation();
        } else {
            findViewById(R.id.ll_share).setVisibility(View.GONE);
        }
        // delayDone flips to true on the same handler that later carries messages 105 and 106.
        handler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18207, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                    delayDone = true;
            }
        }, ResultDelayConfig.getInstance().getDelayMillis());
    }

    @Override
    public void initSubclassViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18209, new Class[0], Void.TYPE).isSupported) {
        return;
    }
        // 短视频入口，两次展示之间至少间隔 intervalMillis
        if (fromWeixinPage && HomeFunctionFragment.hasShortVideoApp() &&
                (System.currentTimeMillis() - PrefUtils.getLong(getApplicationContext(), "shortvideotime", 0L)) > intervalMillis) {
            // Reached only from the FORM_WEIXIN_PAGE flow, when a short-video app is present and
            // more than two hours have passed since shortvideotime. An absent key reads as 0, so
            // the gap is the whole current epoch time and the first check passes.
            leftLayout.setVisibility(View.VISIBLE);
            // Caps the summary width at qb_px_110 while the left entry is visible.
            contentText.setMaxWidth((int) getResources().getDimension(R.dimen.qb_px_110));
            leftText.setText(getString(R.string.string_short_video_name));
            leftButton.setImageResource(R.drawable.result_video);
            leftLottie.setVisibility(View.VISIBLE);
            leftLottie.setImageAssetsFolder("image_video");
            leftLottie.setAnimation("result_video.json");
            leftLottie.playAnimation();

            // The mask and the left layout both open the short-video scan; only the left layout
            // also finishes this page.
            maskLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18272, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    StatsReporter.logClick("wewhat_result_page", "video_clean", null);
                    Intent intent01 = new Intent(RubbishCleanedResultActivity.this, ShortVideoCleanScanActivity.class);
                    startActivity(intent01);
                }
            });
            leftLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18206, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    StatsReporter.logClick("wewhat_result_page", "video_clean", null);
                    Intent intent01 = new Intent(RubbishCleanedResultActivity.this, ShortVideoCleanScanActivity.class);
                    startActivity(intent01);
                    finish();
                }
            });
            // Queues message 106 five seconds later; onStop removes it if the page stops first.
            handler.sendEmptyMessageDelayed(106, 5000);
        }
        //存在微信
        if (fromPage == 1 && PackageUtils.isInstalled(RubbishCleanedResultActivity.this, "com.tencent.mm")
                && (System.currentTimeMillis() - PrefUtils.getLong(getApplicationContext(), "wechattime", 0L)) > intervalMillis) {
            // Same layout steps for the app-cleaning entry, gated by from == 1, the
            // installed-package check and the wechattime gap. If both conditions hold, this block
            // runs second and overwrites the text, images and both listeners set by the
            // short-video block.
            leftLayout.setVisibility(View.VISIBLE);
            contentText.setMaxWidth((int) getResources().getDimension(R.dimen.qb_px_110));
            leftText.setText(getString(R.string.string_we_chat_files));
            leftButton.setImageResource(R.drawable.result_wechat);
            leftLottie.setVisibility(View.VISIBLE);
            leftLottie.setImageAssetsFolder("image_wechat");
            leftLottie.setAnimation("result_wechat.json");
            leftLottie.playAnimation();

            maskLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18216, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    //清理微信
                    StatsReporter.logClick("video_result_page", "wewhat_clean", null);
                    Intent intent01 = new Intent(RubbishCleanedResultActivity.this, AppCleanActivity.class);
                    intent01.putExtra("key_display", 1016);
                    startActivity(intent01);
                }
            });

            leftLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18184, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    //清理微信
                    StatsReporter.logClick("video_result_page", "wewhat_clean", null);
                    Intent intent01 = new Intent(RubbishCleanedResultActivity.this, AppCleanActivity.class);
                    intent01.putExtra("key_display", 1016);
                    startActivity(intent01);
                    // Unlike the mask, the left layout also closes this page after starting
                    // AppCleanActivity.
                    finish();
                }
            });
            // Message 105 pairs with this entry as 106 does with the short-video one.
            handler.sendEmptyMessageDelayed(105, 5000);
        }

        titleText.setText(bottomTitle);
        // Titles other than the optimized string are enlarged to 40 sp; an empty or null title
        // keeps the layout's size.
        if (!TextUtils.isEmpty(bottomTitle) && !bottomTitle.equals(getResources().getString(R.string.string_optimized))) {
            titleText.setTextSize(40);
        }
        ScanHelper.recordFunctionUsed(this, 3);
        // With no content, the fallback summary is still set but drawn at alpha 0, so it keeps its
        // space in the layout while staying invisible.
        if (TextUtils.isEmpty(bottomContent)) {
            contentText.setAlpha(0);
            contentText.setText(getString(R.string.junk_cleaned_summary));
        } else {
            contentText.setText(bottomContent);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 18211, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null Intent, or one without extras, leaves every field as it was. On a fresh page that
        // means the invisible fallback summary and page type 303.
        if (intent == null) {
            return;
        }
        Bundle data = intent.getExtras();
        if (data == null) return;
        bottomTitle = data.getString("commontransition_bottomtitle_text");
        bottomContent = data.getString("commontransition_bottomcontent_text");
        deepClean = getIntent().getBooleanExtra("key_extra_is_deep_clean", false);
        sysCacheSize = data.getLong("BUNDLE_SYS_CACHE_SIZE", 0);

        // fromSource is a CommonResultNewActivity field, filled here from AD_FROM_SOURCE.
        fromSource = data.getString("AD_FROM_SOURCE");
        fromWeixinPage = data.getBoolean("FORM_WEIXIN_PAGE", false);
        fromPage = getIntent().getIntExtra("from", 0);
        // A short-video feature event is logged only when the content equals the short-video
        // cleaning string; the title is passed as the last argument.
        if (getString(R.string.string_short_video_cleaning).equals(bottomContent)){
            StatsReporter.logFeatureEvent("ResultPage", "VideoLite", "AdvancedFeatures", "", "", bottomTitle);
        }
    }

    @Override
    public int getPageType() {
        // fromWeixinPage is checked first, so an Intent carrying both that flag and from == 1
        // yields 507, not 509; everything else gives 303.
        if (fromWeixinPage) {
            return 507;
        }
        if (fromPage == 1) {
            return 509;
        } else {
            return 303;
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18212, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Drops the entry messages queued five seconds after view setup, so they are not handled
        // while the page is stopped.
        if (handler.hasMessages(105)) {
            handler.removeMessages(105);
        }
        if (handler.hasMessages(106)){
            handler.removeMessages(106);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18213, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18214, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18215, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.onClick runs first, so base-class click handling still applies to every view.
        super.onClick(v);
        if (v.getId() == R.id.ll_share) {
            // The dialog is created on the first share tap and reused for later taps.
            if (shareDialog == null) {
                shareDialog = ShareDialog.newInstance();
            }
            shareDialog.show(getSupportFragmentManager(), CommonResultNewActivity.class.getSimpleName());
            StatsReporter.logClick(null, "share_clean_event_weixin", null);
        }
    }

    @Override
    public String getPageName() {
        return "ResultPage";
    }
}
