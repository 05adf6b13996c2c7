package com.miletix.filesgo.utils;

import android.content.Context;

import java.util.Locale;

/**
 * Temperature text in whole degrees: unit 1 is Celsius ("52℃"), any other Fahrenheit ("126℉").
 */
public final class TemperatureUtils {
    public static final int CELSIUS = 1;

    private TemperatureUtils() {
    }

    public static String formatTemperature(Context context, float celsius, int unit) {
        if (unit == CELSIUS) {
            return String.format(Locale.US, "%d℃", Math.round(celsius));
        }
        return String.format(Locale.US, "%d℉", Math.round(celsius * 9 / 5 + 32));
    }
}
