package com.miletix.filesgo.ui.cleaner.duplicateclean;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.cleaner.BaseFileCleanerActivity;
import com.miletix.filesgo.ui.cleaner.CleanerPage;
import com.scanengine.clean.files.ui.listitem.ListGroupItemForRubbish;

import java.util.HashMap;
import java.util.List;

/**
 * Files of the same content, grouped by folder.
 */
public class DuplicateCleanerActivity extends BaseFileCleanerActivity {

    @Override
    public String getTitleText() {
        return getString(R.string.duplicate_cleaner_title);
    }

    @Override
    public void populateTabs(HashMap<String, ListGroupItemForRubbish> rubbishMap, List<CleanerPage> listPages) {
        CleanerPage.addPages(rubbishMap, listPages, 0, listMode);
    }

    /** The first mode: list. */
    @Override
    public boolean shouldLoadAds() {
        return true;
    }
}
