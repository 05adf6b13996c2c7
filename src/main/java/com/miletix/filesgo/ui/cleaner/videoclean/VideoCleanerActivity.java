package com.miletix.filesgo.ui.cleaner.videoclean;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.cleaner.BaseFileCleanerActivity;
import com.miletix.filesgo.ui.cleaner.CleanerPage;
import com.scanengine.clean.files.ui.listitem.ListGroupItemForRubbish;

import java.util.HashMap;
import java.util.List;

/**
 * Videos found by the scan, grouped by folder.
 */
public class VideoCleanerActivity extends BaseFileCleanerActivity {

    @Override
    public String getTitleText() {
        return getString(R.string.video_cleaner_title);
    }

    @Override
    public void populateTabs(HashMap<String, ListGroupItemForRubbish> rubbishMap, List<CleanerPage> listPages) {
        CleanerPage.addPages(rubbishMap, listPages, 0, listMode);
    }

    /** The first mode: grid. */
    @Override
    public boolean shouldLoadAds() {
        return false;
    }
}
