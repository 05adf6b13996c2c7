package com.miletix.filesgo.wifi;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.result.TextResultActivity;

/**
 * Result of the Wi-Fi security scan when every check passed (310).
 */
public class WifiScanNormalResultNewActivity extends TextResultActivity {

    @Override
    public int getPageType() {
        return 310;
    }

    @Override
    protected int getDefaultTitle() {
        return R.string.wifi_result_safe;
    }
}
