package com.miletix.filesgo.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import clean.TabFragmentPagerAdapter;

import java.util.List;

/**
 * The home screen's pages, with their tab titles; a page without a title has none.
 */
public class MainPagerAdapter extends TabFragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.length ? titles[position] : null;
    }
}
