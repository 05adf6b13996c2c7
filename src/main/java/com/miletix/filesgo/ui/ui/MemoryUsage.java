package com.miletix.filesgo.ui.ui;

import android.content.Context;

import com.miletix.filesgo.taskmanager.MemoryInfo;

public class MemoryUsage {

    /**
     * The used share of RAM (0 to 1), rounded to the given number of decimals.
     */
    public static float getUsedRatio(Context context, int decimals) {
        long total = MemoryInfo.getTotalMemory();
        double ratio = (double) (total - MemoryInfo.getAvailableMemory()) / total;
        double scale = Math.pow(10, decimals);
        return (float) (Math.round(ratio * scale) / scale);
    }
}
