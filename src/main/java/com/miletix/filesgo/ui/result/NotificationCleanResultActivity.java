package com.miletix.filesgo.ui.result;

import com.miletix.filesgo.R;

/**
 * Result of the notification cleaner (308).
 */
public class NotificationCleanResultActivity extends TextResultActivity {

    @Override
    public int getPageType() {
        return 308;
    }

    @Override
    protected int getDefaultTitle() {
        return R.string.notification_cleaned;
    }
}
