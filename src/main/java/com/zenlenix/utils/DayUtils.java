package com.zenlenix.utils;

public class DayUtils {
    /** The day count a duration falls in: the first day is day 1. */
    public static int toDayCount(long millis) {
        return (int) (Math.max(millis, 0) / TimeUtils.DAY) + 1;
    }
}
