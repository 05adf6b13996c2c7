package com.miletix.filesgo.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import clean.TabFragmentPagerAdapter;

import java.util.List;

/**
 * The home screen's pages, with their tab titles; only the current page is resumed, and a page
 * without a title has none.
 */
public class MainPagerAdapter extends TabFragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.length ? titles[position] : null;
    }
}
