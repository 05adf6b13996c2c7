package com.miletix.filesgo.taskmanager;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * RAM figures in KB, read from /proc/meminfo. The total is never 0, because callers divide by it.
 */
public class MemoryInfo {
    static String MEMINFO = "/proc/meminfo";

    public static long getTotalMemory() {
        return Math.max(read("MemTotal:"), 1L);
    }

    public static long getAvailableMemory() {
        long available = read("MemAvailable:");
        // kernels before 3.14 have no MemAvailable line
        return available > 0 ? available : read("MemFree:") + read("Cached:");
    }

    public static long getFreeMemory() {
        return getAvailableMemory();
    }

    private static long read(String key) {
        try (BufferedReader reader = new BufferedReader(new FileReader(MEMINFO))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(key)) {
                    return Long.parseLong(line.substring(key.length()).replace("kB", "").trim());
                }
            }
        } catch (Exception e) {
        }
        return 0L;
    }
}
