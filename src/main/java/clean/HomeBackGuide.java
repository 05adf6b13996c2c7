/*
 * Picks at most one prompt code per call to checkDialogType. It reads on/off switches, hour
 * windows and thresholds from home_back_guid.prop through PropUtils, timestamps and flags from
 * PrefUtils, and live readings of junk size, CPU temperature and memory use. The record* methods
 * store System.currentTimeMillis() stamps that the matching get* methods return, and
 * checkDialogType compares those stamps against per-prompt windows; a stamp never written reads as
 * 0 and leaves its window open. Static rubbishCount and shownCount are reset by each call that
 * passes the global switch, and memoryPercent caches the last memory reading for getMemoryPercent.
 */
package clean;

import android.content.Context;

import com.miletix.filesgo.taskmanager.MemoryInfo;
import com.miletix.filesgo.utils.JunkSizeCalculator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.selritec.scanner.base.ScanHelper;

public class HomeBackGuide {

    /**
     * Hook field passed to every PatchProxy.proxy call in this class; when the returned result
     * reports isSupported, that result is returned instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by checkDialogType to the sum of JunkSizeCalculator.getFlag and
     * DeviceUtils.getExtraCount when that sum is positive, and left at 0 otherwise; the returned
     * code does not depend on it.
     */
    public static int rubbishCount;
    public static int shownCount;
    private long lastShowTime = 0;
    private long totalMemory;
    private long availableMemory;
    /**
     * Used-memory percentage from the last refreshMemoryPercent call; stays 0 until the memory
     * branch of checkDialogType first runs.
     */
    private int memoryPercent = 0;
    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which is the
     * first getInstance that reaches its return, and class initialization runs once even under
     * concurrent calls.
     */
    public static class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final HomeBackGuide INSTANCE = new HomeBackGuide();
    }

    private HomeBackGuide() {
    }

    public static HomeBackGuide getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 20209, new Class[0], HomeBackGuide.class);
        if (result.isSupported) {
            return (HomeBackGuide) result.result;
        }
        return SingletonHolder.INSTANCE;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    /**
     * Returns 0 for no prompt, otherwise the code of the first eligible branch in this fixed
     * order: rubbish (2), then, only when show_other_dialog is 1, wechat (5), cpu (6), memory (8)
     * and full scan (7). A switch that is neither 0 nor 1 and a negative hour or threshold each
     * fall back to the value used when the key is absent.
     */
    public int checkDialogType(Context con, long wechatSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{con, new Long(wechatSize)}, this, changeQuickRedirect, false, 20210, new Class[]{Context.class, Long.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Context context = con.getApplicationContext();
        int isShowDialog = PropUtils.getInt(context, "home_back_guid.prop", "is_show_home_back_dialog", 1);
        // Any stored value other than 0 or 1 is treated as 1, so only an explicit 0 turns every
        // prompt off.
        if (isShowDialog != 0 && isShowDialog != 1) {
            isShowDialog = 1;
        }
        if (isShowDialog == 0) {
            return 0;
        }
        long nowTime = System.currentTimeMillis();
        // The counters are reset only after the global switch passes, so a disabled switch leaves
        // the previous call's values in place.
        rubbishCount = 0;
        shownCount = 0;
        int showTimeHour = PropUtils.getInt(context, "home_back_guid.prop", "home_back_dialog_show_range_time", 24);
        if (showTimeHour < 0) {
            showTimeHour = 24;
        }
        // The int hours are widened to long by the L constant before multiplying, so large
        // settings do not wrap; the default 24 gives 86,400,000 ms.
        long showTime = showTimeHour * 3600000L;
        // Shared cooldown for all prompts: nothing is shown while the stored
        // sp_home_back_guide_time is within showTime of now. An absent stamp reads as 0, so the
        // elapsed time exceeds any window.
        if (nowTime - PrefUtils.getLong(con, "sp_home_back_guide_time", 0L) <= showTime) {
            return 0;
        }
        if (ScanHelper.isEnabled(context) || DeviceUtils.getPendingCount(con) != 0) {
            int rubbishSize = JunkSizeCalculator.getFlag(con);
            rubbishSize += DeviceUtils.getExtraCount();
            if (rubbishSize > 0) {
                rubbishCount = rubbishSize;
            }
        }
        PropUtils.getInt(context, "home_back_guid.prop", "after_one_day_show_rubbish", 0);
        int isShowGarbage = PropUtils.getInt(context, "home_back_guid.prop", "rubbish_dialog_is_show", 1);
        if (isShowGarbage != 0 && isShowGarbage != 1) {
            isShowGarbage = 1;
        }
        PropUtils.getInt(context, "home_back_guid.prop", "av_dialog_is_show", 1);
        // Written as true on every call that gets past the cooldown, before any branch is chosen,
        // so it is also true when the method ends up returning 0.
        setWillShowDialog(con, true);
        if (1 == isShowGarbage) {
            //rubbish
            int rubbishTimeHour = PropUtils.getInt(context, "home_back_guid.prop", "rubbish_last_used_time", 72);
            if (rubbishTimeHour < 0) {
                rubbishTimeHour = 72;
            }
            long rubbishTime = rubbishTimeHour * 3600000L;
            // Chosen when the cleaned flag is false, or when more than rubbish_last_used_time
            // hours (default 72, i.e. 259,200,000 ms) have passed since the stored rubbish time;
            // the show event is logged before returning.
            if (!PrefUtils.getBoolean(con, "sp_home_back_guide_key_isrubbishcleaned", false) ||
                    nowTime - PrefUtils.getLong(con, "sp_home_back_guide_rubbish_time", 0L) > rubbishTime) {
                StatsReporter.logEvent("AppRetainingPpopUpShow", "PpopUp", "Junk Files");
                return 2;
            }
        }
        int isShowOtherDialog = PropUtils.getInt(context, "home_back_guid.prop", "show_other_dialog", 0);
        if (isShowOtherDialog != 0 && isShowOtherDialog != 1) {
            isShowOtherDialog = 0;
        }
        // Every branch below needs show_other_dialog to be 1, and both its default and its
        // fallback for invalid values are 0.
        if (1 == isShowOtherDialog) {
            //wechat
            int isShowWeChatDiaLog = PropUtils.getInt(context, "home_back_guid.prop", "we_chat_dialog_is_show", 1);
            if (isShowWeChatDiaLog != 0 && isShowWeChatDiaLog != 1) {
                isShowWeChatDiaLog = 1;
            }
            if (1 == isShowWeChatDiaLog) {
                int wechatInterval = PropUtils.getInt(context, "home_back_guid.prop", "we_chat_range_time", 72);
                if (wechatInterval < 0) {
                    wechatInterval = 72;
                }
                long wechatIntervalTime = wechatInterval * 3600000L;
                int compareSize = PropUtils.getInt(context, "home_back_guid.prop", "we_chat_rubbish_size", 100);
                if (compareSize < 0) {
                    compareSize = 100;
                }
                // compareSize is scaled by 1024000, so the default 100 requires wechatSize above
                // 102,400,000; the 72-hour default window runs from getWechatCleanTime, which is 0
                // until recordWechatCleanTime runs.
                if (wechatSize > compareSize * 1024000L && nowTime - getWechatCleanTime(con) > wechatIntervalTime) {
                    return 5;
                }
            }
            //cpu
            int isShowCPUDialog = PropUtils.getInt(context, "home_back_guid.prop", "cpu_dialog_is_show", 1);
            if (isShowCPUDialog != 0 && isShowCPUDialog != 1) {
                isShowCPUDialog = 1;
            }
            if (1 == isShowCPUDialog) {

                int hour = PropUtils.getInt(context, "home_back_guid.prop", "cpu_range_time", 24);
                if (hour < 0) {
                    hour = 24;
                }
                long time = hour * 3600000L;
                // The temperature is only read once the window since recordCpuUsedTime (default 24
                // hours) has passed.
                if (nowTime - getCpuUsedTime(con) > time) {
                    float temp = 0;
                    // If the read throws, temp stays 0; compareTemp is forced non-negative, so 0
                    // cannot exceed it and a failed read yields no CPU prompt.
                    try {
                        temp = CpuTempServiceProvider.getService(con).getCpuTemp();
                    } catch (Exception e) {
                    }
                    float compareTemp = PropUtils.getFloat(context, "home_back_guid.prop", "cpu_temperature", 50.0F);
                    if (compareTemp < 0) {
                        compareTemp = 50.0F;
                    }
                    if (temp > compareTemp) {
                        return 6;
                    }
                }

            }

            //memory
            int isShowMemoryDialog = PropUtils.getInt(context, "home_back_guid.prop", "memory_dialog_is_show", 1);
            if (isShowMemoryDialog != 0 && isShowMemoryDialog != 1) {
                isShowMemoryDialog = 1;
            }
            if (1 == isShowMemoryDialog) {

                int hour = PropUtils.getInt(context, "home_back_guid.prop", "memory_range_time", 12);
                if (hour < 0) {
                    hour = 12;
                }
                long time = hour * 3600000L;

                int memoryUsedRatio = PropUtils.getInt(context, "home_back_guid.prop", "memory_ratio", 60);
                if (memoryUsedRatio < 0) {
                    memoryUsedRatio = 60;
                }

                // refreshMemoryPercent is evaluated first, so the cached percentage is updated
                // whenever this branch is enabled, even inside the 12-hour default window. For
                // example, 3,000 used of 4,000 total gives 75, which exceeds the default 60.
                if (refreshMemoryPercent() > memoryUsedRatio && nowTime - getMemoryUsedTime(con) > time) {
                    return 8;
                }
            }

            //full scan
            int isShowFullScanDialog = PropUtils.getInt(context, "home_back_guid.prop", "full_scan_dialog_is_show", 1);
            if (isShowFullScanDialog != 0 && isShowFullScanDialog != 1) {
                isShowFullScanDialog = 1;
            }
            if (1 == isShowFullScanDialog) {
                boolean ifHadFullScan = PrefUtils.getBoolean(con, "sp_key_full_scan_is_used", false);
                int timehour = PropUtils.getInt(context, "home_back_guid.prop", "full_scan_range_time", 168);
                if (timehour < 0) {
                    timehour = 168;
                }
                long intervaltime = timehour * 3600000L;
                long lastKillTime = PrefUtils.getLong(con, "is_key_full_scan_used_time", 0L);
                // Returned when no full scan has been flagged, or when more than
                // full_scan_range_time hours (default 168, i.e. 604,800,000 ms) have passed since
                // is_key_full_scan_used_time.
                if (!ifHadFullScan || nowTime - lastKillTime > intervaltime) {
                    return 7;
                }
            }

        }
        // Reached when show_other_dialog is off or no enabled branch matched.
        return 0;
    }

    public void setGreenHandShowTime(Context context, long showTime) {
        if (PatchProxy.proxy(new Object[]{context, new Long(showTime)}, this, changeQuickRedirect, false, 20212, new Class[]{Context.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PrefUtils.putLong(context, "green_hand_show_time", showTime);
    }

    /**
     * checkDialogType calls this with true before it selects a branch.
     */
    public void setWillShowDialog(Context context, boolean isRefused) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(isRefused ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 20214, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PrefUtils.putBoolean(context, "is_key_iswillshow_dialog", isRefused);
    }

    public void setFirstEnterHome(Context context, boolean isfirst) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(isfirst ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 20215, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PrefUtils.putBoolean(context, "is_key_isfirst_enterhome", isfirst);
    }

    /**
     * False when the flag was never stored.
     */
    public boolean isFirstEnterHome(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 20216, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return PrefUtils.getBoolean(context, "is_key_isfirst_enterhome", false);
    }

    /**
     * Only stores the flag; the wechat branch of checkDialogType reads the clean timestamp
     * instead.
     */
    public void setWechatClean(Context context, boolean clean) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(clean ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 20221, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PrefUtils.putBoolean(context, "is_key_wechat_clean", clean);
    }

    /**
     * Starts the wechat window that checkDialogType measures through getWechatCleanTime.
     */
    public void recordWechatCleanTime(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 20223, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        PrefUtils.putLong(context, "key_wechat_clean_time", System.currentTimeMillis());
    }

    public long getWechatCleanTime(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 20224, new Class[]{Context.class}, Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return PrefUtils.getLong(context, "key_wechat_clean_time", 0L);
    }

    /**
     * Makes the cpu branch wait cpu_range_time hours before it reads the temperature again.
     */
    public void recordCpuUsedTime(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 20225, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        PrefUtils.putLong(context, "key_cpu_used_time", System.currentTimeMillis());
    }

    public long getCpuUsedTime(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 20226, new Class[]{Context.class}, Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return PrefUtils.getLong(context, "key_cpu_used_time", 0L);
    }

    /**
     * Starts the window checked by the memory branch through getMemoryUsedTime.
     */
    public void recordMemoryUsedTime(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 20227, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        PrefUtils.putLong(context, "key_memory_used_time", System.currentTimeMillis());
    }

    public long getMemoryUsedTime(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 20228, new Class[]{Context.class}, Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return PrefUtils.getLong(context, "key_memory_used_time", 0L);
    }

    /**
     * Returns the value cached by the last refreshMemoryPercent, not a fresh reading.
     */
    public int getMemoryPercent() {
        return memoryPercent;
    }

    private int refreshMemoryPercent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20231, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        this.totalMemory = MemoryInfo.getTotalMemory();
        this.availableMemory = MemoryInfo.getAvailableMemory();
        // Used share rounded down in long arithmetic: 4,000 total and 1,000 available give 3,000 *
        // 100 / 4,000 = 75. Both totals are also kept in fields.
        memoryPercent = (int) ((totalMemory - availableMemory) * 100 / totalMemory);
        return memoryPercent;
    }
}
