package com.zenlenix.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CleanStatsUtilsTest {
    @Test
    public void cleanedBytesAddUpAndShowWithTheirUnit() {
        Application app = RuntimeEnvironment.getApplication();
        assertArrayEquals(new String[]{"0", "B"}, CleanStatsUtils.getCleanedSize(app));
        CleanStatsUtils.addCleanedSize(app, 1024);
        CleanStatsUtils.addCleanedSize(app, 512);
        assertArrayEquals(new String[]{"1.5", "KB"}, CleanStatsUtils.getCleanedSize(app));
        assertEquals("1023B", SizeFormatter.formatSize(1023));
        assertEquals("1.0GB", SizeFormatter.formatSize(1L << 30));
    }
}
