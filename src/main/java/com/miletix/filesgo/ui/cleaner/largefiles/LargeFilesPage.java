package com.miletix.filesgo.ui.cleaner.largefiles;

import android.os.Bundle;

import clean.LargeFilesRefreshEvent;

import com.miletix.filesgo.ui.cleaner.CleanerPage;

import org.greenrobot.eventbus.Subscribe;

/**
 * A cleaner page for large files: largest first, and sorted again after each delete.
 */
public class LargeFilesPage extends CleanerPage {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        sortType = 1;
        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public void onLargeFilesRefresh(LargeFilesRefreshEvent event) {
        sortItems();
        reset();
    }
}
