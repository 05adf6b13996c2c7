package com.miletix.filesgo.ui.cleaner.lowimageclean;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.cleaner.BaseFileCleanerActivity;
import com.miletix.filesgo.ui.cleaner.CleanerPage;
import com.scanengine.clean.files.ui.listitem.ListGroupItemForRubbish;

import java.util.HashMap;
import java.util.List;

/**
 * Small, low-quality pictures (memes); deleted ones go to the recycle bin.
 */
public class LowImageActivity extends BaseFileCleanerActivity {

    @Override
    public String getTitleText() {
        return getString(R.string.low_image_cleaner_title);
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
}
