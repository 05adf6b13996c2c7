package com.selritec.scanner.base;

/**
 * Whether the boost or the power-save overlay window is showing. The screens that show those
 * windows set the flags; the result transition waits while either is set.
 */
public class OverlayState {
    private static volatile boolean boostShowing;
    private static volatile boolean powerSaveShowing;

    public static boolean isBoostShowing() {
        return boostShowing;
    }

    public static boolean isPowerSaveShowing() {
        return powerSaveShowing;
    }

    public static void setBoostShowing(boolean showing) {
        boostShowing = showing;
    }

    public static void setPowerSaveShowing(boolean showing) {
        powerSaveShowing = showing;
    }
}
