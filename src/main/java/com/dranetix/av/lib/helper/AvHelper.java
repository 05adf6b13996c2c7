package com.dranetix.av.lib.helper;

import android.content.Context;

import clean.PrefUtils;

public class AvHelper {

    /**
     * True while the last full scan left threats on the device.
     */
    public static boolean isEnabled(Context context) {
        return PrefUtils.getInt(context, "key_av_threat_count", 0) > 0;
    }
}
