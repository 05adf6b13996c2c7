/*
 * Reads the operation-ad settings from the o_v_p.prop property store, each with a fallback
 * default. It also keeps the time of the last close-button click in preferences:
 * saveCloseClickTime writes that timestamp, and isRetryAllowed later compares it against a
 * configured wait.
 */
package com.ads.operation;

import android.content.Context;

import clean.AppContext;
import clean.PropStore;
import clean.PrefUtils;

public class OperationConfig {
    public static boolean isSwitchOn() {
        return PropStore.getInt("o_v_p.prop", "switch", 0) == 1;
    }

    public static boolean isCloseButtonShown() {
        return PropStore.getInt("o_v_p.prop", "show_close_button", 0) == 1;
    }

    public static int getViewType() {
        return PropStore.getInt("o_v_p.prop", "view_type", 0);
    }

    public static String getAdStrategy() {
        return PropStore.getString("o_v_p.prop", "ad_strategy", "");
    }

    public static String getAdPositionId() {
        return PropStore.getString("o_v_p.prop", "ad_position_id", "");
    }

    public static int getBubbleStayTime() {
        return PropStore.getInt("o_v_p.prop", "bubble_stay_time", 0);
    }

    public static String getAlternateUrl() {
        return PropStore.getString("o_v_p.prop", "alternate_url", "");
    }

    public static String getAlternateIcon() {
        return PropStore.getString("o_v_p.prop", "alternate_icon", "");
    }

    public static String getAlternateTitle() {
        return PropStore.getString("o_v_p.prop", "alternate_title", "");
    }

    public static void saveCloseClickTime(Context context, long val) {
        PrefUtils.putLong(context, "click_close_button_time", val);
    }

    public static boolean isRetryAllowed(Context context) {
        // The setting is in minutes. The 60L factor turns the product into a long before the
        // multiplication by 1000, so the default of 1440 minutes becomes 86,400,000 ms (one day)
        // without int overflow.
        long riseTime = PropStore.getInt("o_v_p.prop", "retry_time_after_close", 24 * 60) * 60L * 1000L;
        long lastTime = PrefUtils.getLong(context, "click_close_button_time", 0L);
        long now = System.currentTimeMillis();
        // When no click has been saved, the stored 0 makes the gap the full epoch time, so a retry
        // is allowed.
        return now - lastTime >= riseTime;
    }

    /**
     * Returns true while the configured protection time (in minutes) has not yet passed.
     */
    public static boolean isProtectionExpired() {
        // The default of 120 minutes becomes 7,200,000 ms.
        long protectionTime = PropStore.getLong("o_v_p.prop", "new_protection_time", 2 * 60L) * 60L * 1000L;
        long installTime = AppContext.getInstallTime();
        long now = System.currentTimeMillis();
        return now - installTime < protectionTime;
    }
}
