package com.miletix.filesgo.ui.cleaner.largefiles;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.cleaner.BaseFileCleanerActivity;
import com.miletix.filesgo.ui.cleaner.CleanerPage;
import com.scanengine.clean.files.ui.listitem.ListGroupItemForRubbish;

import java.util.HashMap;
import java.util.List;

/**
 * Files of 10 MB and more, largest first.
 */
public class LargeFileActivity extends BaseFileCleanerActivity {

    @Override
    public String getTitleText() {
        return getString(R.string.large_file_cleaner_title);
    }

    @Override
    public void populateTabs(HashMap<String, ListGroupItemForRubbish> rubbishMap, List<CleanerPage> listPages) {
        CleanerPage.addPages(rubbishMap, listPages, 0, listMode, LargeFilesPage::new);
    }

    /** The first mode: list. */
    @Override
    public boolean shouldLoadAds() {
        return true;
    }
}
