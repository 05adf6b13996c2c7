package com.zenlenix.utils;

public class TimeUtils {
    public static final long DAY = 24L * 60 * 60 * 1000;

    /** Days to milliseconds. */
    public static long toMillis(int days) {
        return days * DAY;
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
