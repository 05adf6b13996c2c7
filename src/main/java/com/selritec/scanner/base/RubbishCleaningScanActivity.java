package com.selritec.scanner.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.result.ResultCommonTransitionActivity;
import com.selritec.scanner.base.widget.RubbishCleanLayout;
import com.selritec.scanner.base.widget.RubbishCleanLayoutShort;
import com.zenlenix.utils.SizeFormatter;

/**
 * The cleaning animation. The files are already deleted when it opens; it counts the cleaned size
 * up, then hands every extra on to the transition page, which opens the junk result (303).
 */
public class RubbishCleaningScanActivity extends BaseEventLoggerActivity implements RubbishCleanLayout.Callback {

    private RubbishCleanLayoutShort cleanLayout;
    private String sizeText;
    private boolean resultOpened;

    @Override
    public String getPageName() {
        return "RubbishCleaningPage";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long junkSize = getIntent().getLongExtra("junk_size", 0L);
        sizeText = getIntent().getStringExtra("rubbish_clean_text_size");
        if (TextUtils.isEmpty(sizeText)) {
            sizeText = SizeFormatter.formatSize(junkSize);
        }
        cleanLayout = new RubbishCleanLayoutShort(this);
        setContentView(cleanLayout);
        cleanLayout.setJunkSize(junkSize);
        cleanLayout.setCallback(this);
        cleanLayout.startCounting();
    }

    @Override
    public void onCleanFinished() {
        if (resultOpened || isFinishing()) {
            return;
        }
        resultOpened = true;
        Intent intent = new Intent(this, ResultCommonTransitionActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.putExtra("RESULT_TYPE", 303);
        intent.putExtra("AD_INTERACTION_TYPE", 700);
        intent.putExtra("commontransition_title_text", getString(R.string.junk_files));
        intent.putExtra("commontransition_bottomtitle_text", sizeText);
        intent.putExtra("commontransition_bottomcontent_text", getString(R.string.junk_cleaned_summary));
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The files are gone already; leaving early still shows what was freed.
        cleanLayout.cancelCounting();
        onCleanFinished();
    }
}
