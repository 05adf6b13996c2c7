package com.miletix.filesgo.ui.cleaner.image;

import android.view.View;

import clean.ShowTipsEvent;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.cleaner.BaseFileCleanerActivity;
import com.miletix.filesgo.ui.cleaner.CleanerPage;
import com.scanengine.clean.files.ui.listitem.ListGroupItemForRubbish;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Pictures found by the scan, grouped by folder; deleted ones go to the recycle bin.
 */
public class ImageCleanerActivity extends BaseFileCleanerActivity {

    @Override
    public String getTitleText() {
        return getString(R.string.image_cleaner_title);
    }

    @Override
    public void populateTabs(HashMap<String, ListGroupItemForRubbish> rubbishMap, List<CleanerPage> listPages) {
        CleanerPage.addPages(rubbishMap, listPages, 1, listMode);
    }

    /** The first mode: grid. */
    @Override
    public boolean shouldLoadAds() {
        return false;
    }

    /** Tells that deleted pictures go to the recycle bin; the button opens the delete tips. */
    @Override
    public void onPrepareContent() {
        tipsLayout.setVisibility(View.VISIBLE);
        tipsText.setText(R.string.image_recycle_tip);
        tipsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ShowTipsEvent());
            }
        });
    }
}
