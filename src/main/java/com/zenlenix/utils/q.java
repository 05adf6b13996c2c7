package com.zenlenix.utils;

import java.io.File;
import java.io.FileFilter;
import java.util.Set;

/**
 * Lists the files under a folder.
 */
public class q {

    /** Adds every file under path (that filter accepts) to out; stops when checker's time is up. */
    public static void a(String path, Set<String> out, int depth, FileFilter filter, n checker) {
        File[] children = new File(path).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (checker != null && checker.a()) {
                return;
            }
            if (child.isDirectory()) {
                a(child.getAbsolutePath(), out, depth + 1, filter, checker);
            } else if (filter == null || filter.accept(child)) {
                out.add(child.getAbsolutePath());
            }
        }
    }
}
