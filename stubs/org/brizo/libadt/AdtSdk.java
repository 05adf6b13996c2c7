// Stand-in for the Adt ad tracking SDK (org.brizo.libadt), which no registry serves. It tracks
// nothing; it keeps the switch the app sets.
package org.brizo.libadt;

public final class AdtSdk {
    private static boolean enabled;

    private AdtSdk() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
