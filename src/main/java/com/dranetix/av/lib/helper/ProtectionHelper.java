package com.dranetix.av.lib.helper;

import android.content.Context;

import clean.PrefUtils;

/**
 * Real-time protection (AntivirusRtpService) is on unless turned off.
 */
public class ProtectionHelper {

    public static boolean isRealTimeProtectionEnabled(Context context) {
        return PrefUtils.getBoolean(context, "key_av_rtp_enabled", true);
    }

}
