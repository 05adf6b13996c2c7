package com.miletix.filesgo.wifi;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.result.TextResultActivity;

/**
 * Result of the Wi-Fi security scan when a check failed (311).
 */
public class WifiScanAbnormalResultNewActivity extends TextResultActivity {

    @Override
    public int getPageType() {
        return 311;
    }

    @Override
    protected int getDefaultTitle() {
        return R.string.wifi_result_risk;
    }
}
