package com.zenlenix.utils;

import java.util.Locale;

/**
 * Byte sizes for display: a number with one decimal (none for bytes) and its unit.
 */
public class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** {number, unit}, e.g. 1536 gives {"1.5", "KB"}. */
    public static String[] splitSize(long bytes) {
        double value = Math.max(bytes, 0);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        String number = unit == 0 ? String.valueOf((long) value) : formatNumber((float) value);
        return new String[]{number, UNITS[unit]};
    }

    public static String formatSize(long bytes) {
        String[] parts = splitSize(bytes);
        return parts[0] + parts[1];
    }

    public static String formatNumber(float number) {
        return String.format(Locale.US, "%.1f", number);
    }
}
