package com.zenlenix.utils;

import android.os.Build;

/**
 * Vendor ROMs that have their own permission screens the accessibility guide knows.
 */
public class RomUtils {
    private static boolean isMaker(String... names) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        for (String name : names) {
            if (maker.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isVendorRom1() {
        return isMaker("xiaomi", "redmi");
    }

    public static boolean isVendorRom2() {
        return isMaker("huawei", "honor");
    }

    public static boolean isVendorRom3() {
        return isMaker("oppo", "realme", "oneplus");
    }

    public static boolean isVendorRom4() {
        return isMaker("vivo");
    }

    /**
     * Whether a widget pin request shows its dialog here; the MIUI, OPPO and vivo launchers drop it
     * without their own permission.
     */
    public static boolean canPinWidget() {
        return !isVendorRom1() && !isVendorRom3() && !isVendorRom4();
    }
}
