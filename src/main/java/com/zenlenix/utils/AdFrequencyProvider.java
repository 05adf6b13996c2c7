package com.zenlenix.utils;

import android.content.Context;

import clean.PropUtils;

/**
 * How many deletes in the file cleaners pass between two ad chances (result_ads_config.prop,
 * delete_ad_frequency, default 3).
 */
public class AdFrequencyProvider {
    private static AdFrequencyProvider instance;
    private final Context context;

    private AdFrequencyProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdFrequencyProvider getInstance(Context context) {
        if (instance == null) {
            instance = new AdFrequencyProvider(context);
        }
        return instance;
    }

    public int getFrequency() {
        return PropUtils.getInt(context, "result_ads_config.prop", "delete_ad_frequency", 3);
    }
}
