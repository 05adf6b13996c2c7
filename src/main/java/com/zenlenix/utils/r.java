package com.zenlenix.utils;

/**
 * Path normalising.
 */
public class r {

    /** Collapses repeated separators and drops a trailing one. */
    public static String b(String path) {
        if (path == null) {
            return null;
        }
        String normal = path.replaceAll("/+", "/");
        return normal.length() > 1 && normal.endsWith("/") ? normal.substring(0, normal.length() - 1) : normal;
    }
}
