package clean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the pager pages. The page builds its view in {@link #createContentView}; it is told
 * when it is shown or hidden in its pager or host ({@link #onFragmentShow}/{@link #onFragmentHide})
 * and when it is resumed or paused while shown ({@link #onFragmentResume}/{@link #onFragmentPause}).
 */
public abstract class BaseFragment extends Fragment {
    private boolean shown;
    private boolean active;

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    /** Shown to the user: the pager's current page and not hidden by its host. */
    public boolean isFragmentVisible() {
        return isAdded() && getUserVisibleHint() && !isHidden();
    }

    private void dispatchShowState() {
        if (isFragmentVisible()) {
            if (!shown) {
                shown = true;
                onFragmentShow();
            }
            if (isResumed() && !active) {
                active = true;
                onFragmentResume();
            }
        } else {
            if (active) {
                active = false;
                onFragmentPause();
            }
            if (shown) {
                shown = false;
                onFragmentHide();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchShowState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchShowState();
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchShowState();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (active) {
            active = false;
            onFragmentPause();
        }
    }

    /** Resumed while shown; refreshes the page's data. */
    public void onFragmentResume() {
        refreshData();
    }

    public void onFragmentPause() {
    }

    public void onFragmentShow() {
    }

    public void onFragmentHide() {
    }

    public void refreshData() {
    }

    /** True when the page consumes the back key itself. */
    public boolean shouldHandleBack() {
        return false;
    }
}
