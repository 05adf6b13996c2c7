package com.miletix.filesgo.ui.boost;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.result.TextResultActivity;

/**
 * Result of the memory boost (307).
 */
public class NotificationBoostResultActivity extends TextResultActivity {

    @Override
    public int getPageType() {
        return 307;
    }

    @Override
    protected int getDefaultTitle() {
        return R.string.memory_boosted;
    }
}
