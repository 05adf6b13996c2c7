/*
 * A simpler result page built on CommonResultNewActivity. handleIntent copies the title, content
 * and two extra values from the launching Intent, and initSubclassViews writes the title and
 * summary from them. It has no share button and no left entry, and it always reports page type
 * 303. Each override first lets PatchProxy take over when it reports support.
 */
package com.miletix.filesgo.ui.result;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.selritec.scanner.base.ScanHelper;

public class WhatAPPResultActivity extends CommonResultNewActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String bottomTitle;
    private String bottomContent;
    private ObjectAnimator animator;
    boolean deepClean;
    long sysCacheSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18111, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initSubclassViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18112, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleText.setText(bottomTitle);
        // Any non-empty title other than the optimized string is enlarged to 40 sp.
        if(!TextUtils.isEmpty(bottomTitle) && !bottomTitle.equals(getResources().getString(R.string.string_optimized))){
            titleText.setTextSize(40);
        }

        ScanHelper.recordFunctionUsed(this, 3);
        // With no content, the fallback summary is set at alpha 0, so it takes space but stays
        // invisible.
        if (TextUtils.isEmpty(bottomContent)) {
            contentText.setAlpha(0);
            contentText.setText(getString(R.string.junk_cleaned_summary));
        } else {
            contentText.setText(bottomContent);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 18114, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without an Intent or extras the fields stay null, which sends initSubclassViews to the
        // invisible fallback summary.
        if (intent == null)
            return;
        Bundle data = intent.getExtras();
        if (data == null) return;
        bottomTitle = data.getString("commontransition_bottomtitle_text");
        bottomContent = data.getString("commontransition_bottomcontent_text");
        deepClean = getIntent().getBooleanExtra("key_extra_is_deep_clean", false);
        sysCacheSize = data.getLong("BUNDLE_SYS_CACHE_SIZE", 0);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18115, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if(animator!=null&&animator.isRunning())
        {
            animator.cancel();
        }
    }

    @Override
    public int getPageType() {
        return 303;
    }

}
