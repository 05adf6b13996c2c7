package com.miletix.filesgo.ui.ui;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.result.TextResultActivity;

/**
 * Result of the CPU cooler (302).
 */
public class CpuCoolResultNewActivity extends TextResultActivity {

    @Override
    public int getPageType() {
        return 302;
    }

    @Override
    protected int getDefaultTitle() {
        return R.string.cpu_cooled;
    }
}
