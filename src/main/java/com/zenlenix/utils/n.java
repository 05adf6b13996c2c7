package com.zenlenix.utils;

/**
 * A time budget for a walk of the disk: once it is spent, the walk stops.
 */
public class n {
    private final String tag;
    private final long deadline;

    public n(String tag, long timeoutMs) {
        this.tag = tag;
        this.deadline = System.currentTimeMillis() + timeoutMs;
    }

    /** Whether the time is up. */
    public boolean a() {
        return System.currentTimeMillis() > deadline;
    }
}
