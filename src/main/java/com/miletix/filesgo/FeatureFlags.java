package com.miletix.filesgo;

/**
 * Build switches of the home screen.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** There is no news page in this app, so the news tab stays hidden. */
    public static boolean isNewsEnabled() {
        return false;
    }
}
