package com.miletix.filesgo.ui.result;

import android.content.Intent;
import android.text.TextUtils;

/**
 * A result page that shows the title and content the transition page hands on, or its own
 * default title when none came.
 */
public abstract class TextResultActivity extends CommonResultNewActivity {
    protected int resultType;
    private String bottomTitle;
    private String bottomContent;

    /** The title shown when the intent brings none. */
    protected abstract int getDefaultTitle();

    @Override
    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        resultType = intent.getIntExtra("RESULT_TYPE", -1);
        bottomTitle = intent.getStringExtra("commontransition_bottomtitle_text");
        bottomContent = intent.getStringExtra("commontransition_bottomcontent_text");
        fromSource = intent.getStringExtra("AD_FROM_SOURCE");
    }

    @Override
    public void initSubclassViews() {
        titleText.setText(TextUtils.isEmpty(bottomTitle) ? getString(getDefaultTitle()) : bottomTitle);
        if (TextUtils.isEmpty(bottomContent)) {
            contentText.setVisibility(android.view.View.GONE);
        } else {
            contentText.setText(bottomContent);
        }
    }
}
