// Stand-in for the short-video cleaner module's scan screen (com.shortvideoclean), which no
// registry serves.
package com.shortvideoclean.activity;

import com.notification.nc.ModuleScreen;

public class ShortVideoCleanScanActivity extends ModuleScreen {
    @Override
    protected String moduleName() {
        return "短视频清理";
    }
}
