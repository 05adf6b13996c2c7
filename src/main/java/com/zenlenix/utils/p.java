package com.zenlenix.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The external storage root.
 */
public class p {

    public static class a {
        /** The root path, ending in "/". */
        public String a;
    }

    /** The mounted external storage, or null when there is none. */
    public static a c(Context context) {
        File root = Environment.getExternalStorageDirectory();
        if (root == null || !root.isDirectory()) {
            return null;
        }
        a dir = new a();
        dir.a = root.getAbsolutePath() + "/";
        return dir;
    }
}
