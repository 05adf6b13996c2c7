// Stand-in for the power saver module's result screen (com.batterysave), which no registry serves.
package com.batterysave.activity;

import com.notification.nc.ModuleScreen;

public class SavePowerResultActivity extends ModuleScreen {
    @Override
    protected String moduleName() {
        return "省电结果";
    }
}
