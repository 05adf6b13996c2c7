package com.zenlenix.utils;

/** The version name App sets at start. */
public class AppVersion {
    public static String versionName;
}
