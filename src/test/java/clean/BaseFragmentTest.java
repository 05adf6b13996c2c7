package clean;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {
    public static class Page extends BaseFragment {
        final StringBuilder calls = new StringBuilder();

        @Override
        protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }

        @Override
        public void onFragmentShow() {
            calls.append("show,");
        }

        @Override
        public void onFragmentHide() {
            calls.append("hide,");
        }

        @Override
        public void onFragmentPause() {
            calls.append("pause,");
        }

        @Override
        public void refreshData() {
            calls.append("refresh,");
        }
    }

    @Test
    public void onlyThePagerPageInViewIsShownAndResumed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        Page first = new Page();
        Page second = new Page();
        List<BaseFragment> pages = new ArrayList<>();
        pages.add(first);
        pages.add(second);
        HomePagerAdapter adapter = new HomePagerAdapter(activity.getSupportFragmentManager(), pages);
        pager.setAdapter(adapter);
        ShadowLooper.idleMainLooper();
        assertEquals("show,refresh,", first.calls.toString());
        assertEquals("", second.calls.toString());

        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals("show,refresh,pause,hide,", first.calls.toString());
        assertEquals("show,refresh,", second.calls.toString());

        pages.remove(first);
        adapter.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getChildCount());
    }
}
