package clean;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a home pager over the caller's live list: after the list changes,
 * notifyDataSetChanged shows the pages that are in it now.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> pages;

    public HomePagerAdapter(FragmentManager fm, List<BaseFragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /** A page is re-placed on each change, so one taken out of the list leaves the pager. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(pages.get(position));
    }
}
