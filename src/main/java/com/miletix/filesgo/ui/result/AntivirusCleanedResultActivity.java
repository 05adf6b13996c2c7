package com.miletix.filesgo.ui.result;

import com.miletix.filesgo.R;

/**
 * Result of the antivirus scans: 305 quick scan, 315 full scan.
 */
public class AntivirusCleanedResultActivity extends TextResultActivity {

    @Override
    public int getPageType() {
        return resultType == 315 ? 315 : 305;
    }

    @Override
    protected int getDefaultTitle() {
        return R.string.antivirus_safe;
    }
}
