/*
 * Splits app lists by last-use time taken from UsageStatsManager. Both methods query usage buckets
 * and match them to AppInfo entries by package name. They write the latest use time into each
 * matched AppInfo's lastUsedTime, then move entries between lists. filterRecentlyUsedApps looks
 * back three years and moves apps used in the last 28 days to a caller's list. extractRecentApps
 * looks back 28 days and removes the apps it finds from the caller's list. The AppInfo objects are
 * changed in place and shared between input and output lists.
 */
package com.miletix.filesgo.utils;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import clean.AppInfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RecentAppUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the apps from leftAppInfoList that have usage records but none in the last 28 days,
     * and adds apps used within 28 days to movedAppList. Apps with no matching record appear in
     * neither list. leftAppInfoList is not changed, and movedAppList must accept add.
     */
    public static List<AppInfo> filterRecentlyUsedApps(Context context, List<AppInfo> leftAppInfoList, List<AppInfo> movedAppList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, leftAppInfoList, movedAppList}, null, changeQuickRedirect, true, 21573,
                new Class[]{Context.class, List.class, List.class}, List.class);

        if (proxyResult.isSupported) {
            return (List<AppInfo>) proxyResult.result;
        }

        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -3);
        long startTime = calendar.getTimeInMillis();
        long endTime = System.currentTimeMillis();
        List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_YEARLY, startTime, endTime);
        List<AppInfo> recentlyUsedApps = new ArrayList<>();
        Set<AppInfo> appInfoSet = new HashSet<>();
        // With no usage records at all, the result is empty and movedAppList is left untouched.
        if (usageStatsList.isEmpty()) {
            return recentlyUsedApps;
        }

        for (AppInfo appInfo : leftAppInfoList) {
            for (UsageStats usageStats : usageStatsList) {
                // A package can appear in several yearly buckets; lastUsedTime keeps the latest
                // value across the matching buckets.
                if (usageStats.getPackageName().equals(appInfo.packageName) && usageStats.getLastTimeUsed() > 1262275200L) {
                    // add returns true on the first matching bucket, which sets the time outright;
                    // later buckets keep the larger value, so the maximum wins whatever order the
                    // buckets come in.
                    appInfo.lastUsedTime = appInfoSet.add(appInfo) ? usageStats.getLastTimeUsed()
                            : Math.max(appInfo.lastUsedTime, usageStats.getLastTimeUsed());
                }
            }
        }

        recentlyUsedApps.addAll(appInfoSet);
        //将28天内使用过的app移到movedAppList
        Iterator<AppInfo> iterator = recentlyUsedApps.iterator();
        while (iterator.hasNext()) {
            AppInfo appInfo = iterator.next();
            // 28 days is 28 × 86,400,000 = 2,419,200,000 ms, which is above int's maximum; the
            // long literal keeps the product from overflowing.
            if (appInfo.lastUsedTime > System.currentTimeMillis() - 28L * 24 * 60 * 60 * 1000) {
                iterator.remove();
                movedAppList.add(appInfo);
            }
        }

        return recentlyUsedApps;
    }

    /**
     * Returns the apps from appInfoList whose last use falls inside the past 28 days. It also
     * removes those same apps, matched by package name, from appInfoList, so that list must be
     * modifiable.
     */
    public static List<AppInfo> extractRecentApps(Context context, List<AppInfo> appInfoList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, appInfoList}, null, changeQuickRedirect, true, 21574,
                new Class[]{Context.class, List.class}, List.class);

        if (proxyResult.isSupported) {
            return (List<AppInfo>) proxyResult.result;
        }

        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -28);
        long startTime = calendar.getTimeInMillis();
        long endTime = System.currentTimeMillis();
        List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_WEEKLY, startTime, endTime);
        List<AppInfo> recentlyUsedApps = new ArrayList<>();
        Set<AppInfo> appInfoSet = new HashSet<>();
        if (usageStatsList.isEmpty()) {
            return recentlyUsedApps;
        }
        for (AppInfo appInfo : appInfoList) {
            for (UsageStats usageStats : usageStatsList) {
                // The same fixed threshold as filterRecentlyUsedApps, plus the 28-day window start;
                // lastUsedTime keeps the latest value across the matching buckets.
                if (usageStats.getPackageName().equals(appInfo.packageName) && usageStats.getLastTimeUsed() > 1262275200L
                        && usageStats.getLastTimeUsed() >= startTime) {
                    appInfo.lastUsedTime = appInfoSet.add(appInfo) ? usageStats.getLastTimeUsed()
                            : Math.max(appInfo.lastUsedTime, usageStats.getLastTimeUsed());
                }
            }
        }
        recentlyUsedApps.addAll(appInfoSet);
        //将最近使用过的app从appInfoList中移除
        Iterator<AppInfo> iterator = appInfoList.iterator();
        // Each remaining entry is compared by package name against every recent app, so the cost
        // grows with the product of both list sizes.
        while (iterator.hasNext()) {
            AppInfo appInfo = iterator.next();
            for (AppInfo recentApp : recentlyUsedApps) {
                if (recentApp.packageName.equals(appInfo.packageName)) {
                    iterator.remove();
                    break;
                }
            }
        }
        return recentlyUsedApps;
    }
}
