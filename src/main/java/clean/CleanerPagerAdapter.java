package clean;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.miletix.filesgo.ui.cleaner.CleanerPage;

import java.util.List;

/**
 * The file cleaner's tabs: one CleanerPage per group, titled with the group's name and size.
 */
public class CleanerPagerAdapter extends FragmentPagerAdapter {
    private final List<CleanerPage> pages;
    private final List<String> titles;
    /** In search mode pages are rebuilt whenever the set changes. */
    private final boolean searchMode;

    public CleanerPagerAdapter(FragmentManager fm, List<CleanerPage> pages, List<String> titles, boolean searchMode) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
        this.titles = titles;
        this.searchMode = searchMode;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : "";
    }

    @Override
    public int getItemPosition(Object object) {
        return searchMode ? POSITION_NONE : super.getItemPosition(object);
    }
}
