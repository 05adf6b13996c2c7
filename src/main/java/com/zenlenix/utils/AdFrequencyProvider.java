package com.zenlenix.utils;

import android.content.Context;

import clean.PropUtils;

/**
 * How many file deletions pass between two ads in the file cleaners (result_ads_config.prop).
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
        return PropUtils.getInt(context, "result_ads_config.prop", "file_clean_ad_frequency", 3);
    }
}
