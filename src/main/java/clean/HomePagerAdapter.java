package clean;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The home tab's card pages over the caller's live list: pages added or removed there show after
 * notifyDataSetChanged.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;

    public HomePagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
