/*
 * Decides when to post one background cleaning reminder and builds that notification.
 * scheduleCheck starts a loop on a dedicated HandlerThread that runs every 15 seconds. When
 * shouldShowNotify passes, the loop measures an app cache size and starts a scan through the
 * shared ActivityCallbacks scanner. The scan's onFinish posts a message back to the loop, where
 * chooseNotification compares the stored results with thresholds from prefs and a prop file, then
 * posts one weighted-random type to notifyHandler. notifyHandler calls a show method that fills a
 * RemoteViews layout and posts it, and NCCancelBroadcastReceiver logs a swipe-away event for each
 * notification id.
 */
package com.miletix.filesgo.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import clean.StatsReporter;
import clean.CommonNotification;
import clean.ActivityCallbacks;
import clean.NotificationPolicy;
import clean.NotificationUtil;
import clean.NotifyTimeUnit;
import clean.PropUtils;
import clean.PrefUtils;
import clean.AppCachePaths;
import clean.ScanItem;

import com.miletix.filesgo.App;
import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NCUtils {

    /**
     * Sum of totalSize over scan results whose type is not in the ignored list. startScan resets
     * it to zero, and it is read by chooseNotification, showJunkNotification and the cancel
     * receiver.
     */
    public long totalJunkSize = 0;
    /**
     * These two results are assigned only from scan results of types 1014 and 1016. startScan
     * never clears them, so a value from an earlier scan stays in place if a later scan does not
     * report that type.
     */
    public ActivityCallbacks.ActivityCallback largeImageInfo = null;
    public ActivityCallbacks.ActivityCallback wechatInfo = null;
    /**
     * Total size returned by AppCachePaths.scanAppDirCache on the loop thread just before each
     * scan. It is compared with 1 MiB and also shown by the video notification.
     */
    public long videoCacheSize = 0;
    /**
     * Last whole-number RAM usage percentage computed by showMemoryNotification. The cancel
     * receiver reports it when that notification is dismissed.
     */
    public int memoryUsagePercent = 0;
    /**
     * Junk-notification reason used as a stats label: "First", "Space" or "Size". It is only
     * overwritten when one of those conditions holds, so otherwise it keeps its previous value.
     */
    public String junkReason = "";

    /**
     * Candidate notification types 1 to 5, rebuilt from empty on each chooseNotification call.
     * These are the same numbers as the what values handled by notifyHandler.
     */
    private List<Integer> pendingTypes = new ArrayList<>();

    /**
     * True from the start of a check-triggered scan until its onFinish. While it is true,
     * shouldShowNotify returns false, so the 15-second ticks do not start overlapping scans.
     */
    private boolean scanning = false;

    /**
     * Created lazily by initLoopThread and cleared by stopLoop. The handler's non-null state is
     * what the rest of the class tests to see whether the loop is alive.
     */
    private HandlerThread loopThread = null;
    private Handler loopHandler = null;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that first initialises InstanceHolder. That thread must therefore have a looper. Its what
     * codes 1 to 6 map to the six show methods, and any exception they throw is caught and
     * printed.
     */
    private Handler notifyHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            try {
                // The show time is written before dispatch, so it is stored even when the show
                // method throws or NotificationPolicy blocks posting. shouldShowNotify then waits
                // the full nc_show_space interval either way.
                PrefUtils.putLong(App.application, "key_nc_out_show_time", System.currentTimeMillis());
                switch (msg.what) {
                    case 1:
                        showJunkNotification();
                        break;
                    case 2:
                        showWechatNotification();
                        break;
                    case 3:
                        showVideoNotification();
                        break;
                    case 4:
                        showImageNotification();
                        break;
                    case 5:
                        showMemoryNotification();
                        break;
                    case 6:
                        showHomeNotification();
                        break;
                    default:
                        break;
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };

    private NCUtils() {
    }

    /**
     * Lazy singleton through the holder class. Every caller, including the cancel receiver, reads
     * the same shared fields.
     */
    public static NCUtils getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Starts the loop thread once and installs its handler. Message 1 is the periodic check, and
     * message 2 is sent by the scan listener to pick a notification. Both run on nc-loop-thread,
     * off the notifyHandler thread.
     */
    private void initLoopThread() {
        if (loopHandler == null) {
            loopThread = new HandlerThread("nc-loop-thread");
            loopThread.start();
            loopHandler = new Handler(loopThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            try {
                                if (shouldShowNotify()) {
                                    // Set before the scans so later ticks skip the check until
                                    // onFinish clears it.
                                    scanning = true;

                                    // Runs synchronously on the loop thread before the
                                    // asynchronous scan starts. videoCacheSize is therefore up to
                                    // date by the time onFinish triggers chooseNotification.
                                    ScanItem rubbishInfo = AppCachePaths.scanAppDirCache(App.application, null);
                                    videoCacheSize = rubbishInfo.totalSize;

                                    startScan();
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }

                            // The next tick is queued whether the check passed, failed or threw.
                            // This keeps the loop going every 15 seconds until stopLoop sets the
                            // handler to null.
                            if (loopHandler != null) {
                                loopHandler.sendEmptyMessageDelayed(1, 15 * 1000L);
                            }

                            break;
                        case 2:
                            try {
                                // Runs only after a scan finishes, so totalJunkSize, wechatInfo
                                // and largeImageInfo hold that scan's results.
                                chooseNotification();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
        }
    }

    /**
     * Safe to call repeatedly. Pending ticks are removed before one immediate tick is sent, so two
     * calls still leave a single 15-second chain rather than two.
     */
    public void scheduleCheck() {
        initLoopThread();

        loopHandler.removeMessages(1);
        loopHandler.sendEmptyMessage(1);
    }

    /**
     * Drops pending ticks and quits the looper. A scan still running can finish later, but its
     * onFinish sees the null handler and posts nothing, so no notification is chosen.
     */
    public void stopLoop() {
        if (loopHandler != null) {
            loopHandler.removeMessages(1);
            loopThread.quit();
            loopThread = null;
            loopHandler = null;
        }
    }

    /**
     * Zeroes the junk total and resets the scanner state, then registers a one-shot listener
     * before starting the scan. Results flow in through onResult, and onFinish clears scanning,
     * posts message 2 and unregisters the listener.
     */
    public void startScan() {
        totalJunkSize = 0;

        ActivityCallbacks.getInstance().resetState();
        ActivityCallbacks.ScanListener callback = new ActivityCallbacks.ScanListener() {
            @Override
            public void onProgress(String path, int type, long timestamp) {
            }

            @Override
            public void onResult(ActivityCallbacks.ActivityCallback item) {
                // The listed types are ignored. Types 1014 and 1016 are kept as whole result
                // objects. Every other type adds its totalSize to the junk total. For example,
                // results of 30 MB for one other type and 5 MB for type 1014 give totalJunkSize 30
                // MB.
                switch (item.type) {
                    case 1013:
                    case 1012:
                    case 1003:
                    case 1004:
                    case 1008:
                    case 1009:
                    case 1010:
                    case 1011:
                    case 1006:
                    case 1015:
                    case 2001:
                        break;
                    case 1014:
                        largeImageInfo = item;
                        break;
                    case 1016:
                        wechatInfo = item;
                        break;
                    default:
                        totalJunkSize += item.totalSize;
                        break;
                }
            }

            @Override
            public void onProgress(int scanprogress) {
            }

            @Override
            public void onFinish() {
                // Clearing the flag lets the next tick pass the scan check. The removeScanListener
                // call keeps repeated scans from piling up stale listeners on the shared scanner.
                scanning = false;

                if (loopHandler != null)
                    loopHandler.sendEmptyMessage(2);

                ActivityCallbacks.getInstance().removeScanListener(this);
            }
        };
        ActivityCallbacks scanner = ActivityCallbacks.getInstance();
        scanner.addScanListener(callback);
        scanner.startScan();
    }

    /**
     * Builds the candidate list from five independent checks, each gated by a pref switch that
     * defaults to on, then posts one type to notifyHandler. The home notification is posted only
     * when no type qualifies.
     */
    private void chooseNotification() {
        pendingTypes.clear();

        if (PrefUtils.getBoolean(App.application, "key_nc_out_junk_switch", true)) {
            // Before any scan has been recorded, the junk notification is posted at once with
            // reason "First". The method returns early and skips every other candidate.
            if (!com.selritec.scanner.base.ScanRecord.hasScanned(App.application)) {
                junkReason = "First";
                notifyHandler.sendEmptyMessage(1);
                return;
            } else {
                int spaceSmall = PropUtils.getInt(App.application, "nc_out_config.prop", "nc_not_use_junk_space", 70);
                // Config values below 1 are raised to 1, so a zero or negative prop value still
                // needs at least one hour since the last scan.
                spaceSmall = (spaceSmall < 1) ? 1 : spaceSmall;

                int junkSize = PropUtils.getInt(App.application, "nc_out_config.prop", "nc_can_clean_junk_size", 100);
                junkSize = (junkSize < 1) ? 1 : junkSize;


                long lastShowTime = com.selritec.scanner.base.ScanRecord.getLastScanTime(App.application);
                long diffNow = System.currentTimeMillis() - lastShowTime;

                boolean spaceLarge = false;
                boolean isSizeLarge = false;

                long[] sizes = StorageSpaceUtils.getUsedAndTotal(App.application);
                if (sizes != null && sizes.length == 2) {
                    // Storage usage as a percentage, truncated to an int. For example, 52 GB used
                    // of 64 GB gives 81.25, which truncates to 81 and is at least 80, so the space
                    // condition holds.
                    float useP = (float) sizes[0] * 100 / sizes[1];
                    if ((int) useP >= 80) {
                        junkReason = "Space";
                        spaceLarge = true;
                    }
                }

                // The prop value is in MiB. With the default 100, the threshold is 100 × 1048576 =
                // 104,857,600 bytes. Multiplying by a long literal keeps the product from
                // overflowing int.
                isSizeLarge = totalJunkSize >= junkSize * 1048576L;

                if (isSizeLarge) {
                    // If both the space and size conditions hold, "Size" replaces "Space" as the
                    // reported reason.
                    junkReason = "Size";
                }

                // Junk is a candidate only if at least spaceSmall hours have passed since the last
                // recorded scan and storage or junk size is large. With the default 70, that is 70
                // × 3600 × 1000 = 252,000,000 ms. Math.abs treats a clock set backwards the same
                // as time passed forwards.
                if ((Math.abs(diffNow) >= spaceSmall * 3600L * 1000L) && (isSizeLarge || spaceLarge)) {
                    pendingTypes.add(Integer.valueOf(1));
                }
            }
        }

        if (PrefUtils.getBoolean(App.application, "key_nc_out_wechat_switch", true)) {
            // WeChat and video candidates both need at least 1048576 bytes (1 MiB). A missing
            // wechatInfo simply leaves type 2 out.
            if (wechatInfo != null && wechatInfo.totalSize >= 1048576)
                pendingTypes.add(Integer.valueOf(2));
        }

        if (PrefUtils.getBoolean(App.application, "key_nc_out_shortvideo_switch", true)) {
            if (videoCacheSize >= 1048576)
                pendingTypes.add(Integer.valueOf(3));
        }

        if (PrefUtils.getBoolean(App.application, "key_nc_out_compress_switch", true)) {
            if (hasRecentLargeImage(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, App.application.getContentResolver()))
                pendingTypes.add(Integer.valueOf(4));
        }

        if (PrefUtils.getBoolean(App.application, "key_nc_out_boost_switch", true)) {
            long freeMem = com.miletix.filesgo.taskmanager.MemoryInfo.getFreeMemory();
            long totalMem = com.miletix.filesgo.taskmanager.MemoryInfo.getTotalMemory();

            if (totalMem > 0) {
                // Example: 4000 MB total and 1000 MB free gives 75, which meets the default 65 and
                // adds type 5. A non-positive total skips the check to avoid dividing by zero.
                float useP = (float) (totalMem - freeMem) * 100 / totalMem;
                int percentDes = PropUtils.getInt(App.application, "nc_out_config.prop", "nc_use_memory_p", 65);
                if ((int) useP >= percentDes) {
                    pendingTypes.add(Integer.valueOf(5));
                }
            }
        }

        if (pendingTypes.size() > 0) {
            // Weighted random pick: each type is repeated according to its weight
            List<Integer> allTypes = new ArrayList<>();
            if (pendingTypes.contains(Integer.valueOf(1))) {
                allTypes.addAll(Arrays.asList(Integer.valueOf(1), Integer.valueOf(1), Integer.valueOf(1), Integer.valueOf(1), Integer.valueOf(1)));
            }

            if (pendingTypes.contains(Integer.valueOf(2))) {
                allTypes.addAll(Arrays.asList(Integer.valueOf(2), Integer.valueOf(2), Integer.valueOf(2)));
            }

            if (pendingTypes.contains(Integer.valueOf(3))) {
                allTypes.addAll(Arrays.asList(Integer.valueOf(3), Integer.valueOf(3), Integer.valueOf(3)));
            }

            if (pendingTypes.contains(Integer.valueOf(4))) {
                allTypes.addAll(Arrays.asList(Integer.valueOf(4), Integer.valueOf(4)));
            }

            if (pendingTypes.contains(Integer.valueOf(5))) {
                allTypes.addAll(Arrays.asList(Integer.valueOf(5), Integer.valueOf(5)));
            }

            // Math.random is in [0,1), so the index ranges from 0 to size minus 1. For example,
            // with types 1 and 4 pending the list holds seven entries and type 1 is picked with
            // probability 5/7.
            int index = (int) (0 + (allTypes.size() * Math.random()));
            if (index >= 0 && index < allTypes.size()) {
                int type = allTypes.get(index);

                notifyHandler.sendEmptyMessage(type);
            }
        } else {
            // The home notification is only a fallback for when no other candidate qualified, and
            // it has its own switch.
            if (PrefUtils.getBoolean(App.application, "key_nc_out_home_switch", true))
                notifyHandler.sendEmptyMessage(6);
        }
    }

    private boolean hasPermission() {
        return com.tbu.lib.permission.ui.PermissionChecker.hasPermissions(App.application,
                com.zenlenix.permission.PermissionNames.storagePermissions);
    }

    /**
     * Returns true as soon as one image added in the last 48 hours is at least 1 MiB. It returns
     * false for a URI without "image" in it, for a null cursor and for an empty result.
     */
    public static boolean hasRecentLargeImage(Uri source, ContentResolver resolver) {
        if (!source.toString().contains("image"))
            return false;
        long dateDes = System.currentTimeMillis() - 1000L * 60 * 60 * 48;
        // MediaStore DATE_ADDED is stored in seconds, so the millisecond cutoff is divided by 1000
        // before it is bound to the selection argument.
        dateDes /= 1000;
        Cursor cursor = resolver.query(source,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED},
                MediaStore.Images.Media.DATE_ADDED + ">?",
                new String[]{dateDes + ""},
                null);
        if (null == cursor) {
        } else {
            try {
                int count = cursor.getCount();
                if (cursor.moveToFirst() && count > 0) {
                    while (true) {
                        // A row with a null _ID ends the scan of rows rather than being skipped.
                        // The path and date-added values are read but not used in the decision.
                        if (null == cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID))) {
                            break;
                        }
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                        long addToDataBase = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                        // 1 × 1024 × 1024 = 1,048,576 bytes. The finally block still closes the
                        // cursor on this early return.
                        if (size >= 1 * 1024 * 1024)
                            return true;

                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }

        return false;
    }

    /**
     * The checks run in this order: no scan running, the cleaning reminder switched on, no activity
     * in the foreground, storage permission, a recorded background time, the gap since the last shown notification, the time
     * since the app went to the background, and the screen on.
     */
    private boolean shouldShowNotify() {
        if (scanning) {
            return false;
        }
        if (!SettingPrefs.isSwitchOn(App.application)) return false;
        if (com.miletix.filesgo.ActivityLifecycleTracker.foregroundCount > 0) return false;
        if (!hasPermission()) {
            return false;
        }
        long bgTime = PrefUtils.getLong(App.application, "key_app_background_time", 0L);
        if (bgTime <= 0) {
            return false;
        }
        long showTime = PrefUtils.getLong(App.application, "key_nc_out_show_time", 0L);
        int showSpace = PropUtils.getInt(App.application, "nc_out_config.prop", "nc_show_space", 40);
        showSpace = (showSpace < 1) ? 1 : showSpace;
        long diffThis = System.currentTimeMillis() - showTime;
        // The default nc_show_space of 40 requires 40 × 3,600,000 = 144,000,000 ms since the last
        // show time. A stored time of 0 always passes, because the difference is the whole epoch
        // time.
        if (Math.abs(diffThis) < 1000L * 60 * 60 * showSpace) {
            return false;
        }

        int notUseSpace = PropUtils.getInt(App.application, "nc_out_config.prop", "nc_not_use_app_space", 24);
        notUseSpace = (notUseSpace < 1) ? 1 : notUseSpace;
        long bgDiff = System.currentTimeMillis() - bgTime;
        // The default requires 24 hours since the app went to the background, which is 86,400,000
        // ms. A missing background time has already returned false above, so a fresh install never
        // passes.
        if (Math.abs(bgDiff) < 1000L * 60 * 60 * notUseSpace) {
            return false;
        }

        WindowManager wm = (WindowManager) App.application.getSystemService(Context.WINDOW_SERVICE);
        // Only reminders shown while the default display is fully on get through. Any other
        // display state returns false, and the loop simply tries again on a later tick.
        if (wm.getDefaultDisplay().getState() != Display.STATE_ON) {
            return false;
        }

        return true;
    }

    /**
     * Channels exist only on API 26 and above, so older versions skip this. Repeating the creation
     * call on every post is allowed by NotificationManager and keeps the channel present.
     */
    private static void createNotificationChannel(Context context, NotificationManager notificationManager, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name =
                    context.getString(R.string.notification_channel_name);// The user-visible name of the channel.
            String description =
                    context.getString(R.string.notification_channel_des);// The user-visible description of the channel.

            NotificationChannel mChannel =
                    new NotificationChannel("super_lite_notification_channelid", name, importance);
            // Configure the notification channel.
            mChannel.setDescription(description);

            notificationManager.createNotificationChannel(mChannel);
        }
    }

    private static void createDefaultChannel(Context context, NotificationManager notificationManager) {
        createNotificationChannel(context, notificationManager, NotificationManager.IMPORTANCE_HIGH);
    }

    private static void showNotification(Context context, CommonNotification commonNotification) {
        if (context == null || commonNotification == null) {
            return;
        }
        if (!NotificationPolicy.canShow()) {
            return;
        }
        NotificationManager notificationManager = NotificationUtil.getNotificationManager(context);
        if (notificationManager == null) {
            return;
        }
        createDefaultChannel(context, notificationManager);
        Notification notification;
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "super_lite_notification_channelid");
        // The request code comes from the key's hashCode, so the junk and WeChat notifications,
        // which share a key, share it too. With FLAG_UPDATE_CURRENT, a later PendingIntent
        // matching an earlier one replaces its extras.
        int generateId = commonNotification.key.hashCode();
        PendingIntent intent = null;
        // jumpType 1 delivers the intent as a broadcast. Any other value starts an activity, which
        // is what every show method here uses with jumpType 0 or the builder default.
        if (commonNotification.jumpType == 1) {
            intent =
                    PendingIntent.getBroadcast(context, generateId, commonNotification.intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            intent =
                    PendingIntent.getActivity(context, generateId, commonNotification.intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        // The delete intent sends the notification id explicitly to NCCancelBroadcastReceiver. Its
        // extra key matches the one the receiver reads, so dismissals are logged per id.
        Intent intentCancel = new Intent();
        intentCancel.setAction("com.miletix.filesgo.utils.NCCancelBroadcastReceiver");
        intentCancel.setClass(context, NCCancelBroadcastReceiver.class);
        intentCancel.setPackage(context.getPackageName());
        intentCancel.putExtra("super_lite_notification_channelid", commonNotification.id);

        PendingIntent pendingIntentCancel =
            PendingIntent.getBroadcast(context, generateId, intentCancel,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        RemoteViews remoteView = buildRemoteViews(context, commonNotification);
        // Without a layout nothing is posted. The channel has already been created at this point.
        if (remoteView == null) {
            return;
        }
        builder.setContent(remoteView).setContentIntent(intent)
                .setDeleteIntent(pendingIntentCancel)
                .setOngoing(false).setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_small_icon))
                .setSmallIcon(R.drawable.ic_notification_small_icon);

        // Heads-up settings apply only when the config allows them and the notification has style
        // 1. Otherwise the channel's high importance and the builder defaults decide how it
        // appears.
        if (com.zenlenix.utils.HeadsUpConfig.isEnabled(true) && commonNotification.style == 1) {
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        notification = builder.build();

        // Posting with a fixed id per type replaces an earlier notification of the same type
        // rather than stacking a new one.
        notificationManager.notify(commonNotification.id, notification);
    }

    /**
     * Fills only the views whose source fields are non-empty or positive, so the layout's own
     * defaults remain for the rest. The value text is set only when its string form is non-empty.
     */
    private static RemoteViews buildRemoteViews(Context context, CommonNotification commonNotification) {
        if (commonNotification == null) {
            return null;
        }

        int layoutId = getLayoutForKey(commonNotification.key);
        if (layoutId == -1) {
            return null;
        }
        String firstContentStr =
                commonNotification.value instanceof String ? (String) commonNotification.value : String.valueOf(commonNotification.value);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        if (!TextUtils.isEmpty(firstContentStr)) {
            remoteViews.setTextViewText(R.id.tv_notification_value, firstContentStr);
            if ("key_battery_20_percent".equals(commonNotification.key) || "key_sys_cache".equals(commonNotification.key) || "key_rt_mem_speed".equals(commonNotification.key)) {
                int usePercent = 0;
                try {
                    usePercent = Integer.parseInt(firstContentStr);
                } catch (NumberFormatException e) {
                }
                // The progress bar is only touched for numeric values from 1 to 99. Battery under
                // 20, or cache or memory above 80 or under 20, use the red bar. For example,
                // memory at 81 shows red and 50 shows yellow.
                if (usePercent > 0 && usePercent < 100) {
                    if ("key_battery_20_percent".equals(commonNotification.key) && usePercent < 20 || (("key_sys_cache".equals(commonNotification.key) || "key_rt_mem_speed".equals(commonNotification.key)) && (usePercent > 80 || usePercent < 20))) {
                        remoteViews.setViewVisibility(R.id.pb_notification_yellow, View.GONE);
                        remoteViews.setViewVisibility(R.id.pb_notification_red, View.VISIBLE);
                        remoteViews.setProgressBar(R.id.pb_notification_red, 100, usePercent, false);
                    } else {
                        remoteViews.setViewVisibility(R.id.pb_notification_red, View.GONE);
                        remoteViews.setViewVisibility(R.id.pb_notification_yellow, View.VISIBLE);
                        remoteViews.setProgressBar(R.id.pb_notification_yellow, 100, usePercent, false);
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(commonNotification.unit)) {
            remoteViews.setTextViewText(R.id.tv_notification_unit, commonNotification.unit);
        }

        if (!TextUtils.isEmpty(commonNotification.title)) {
            // Title and content are parsed as HTML, so markup in the string resources is rendered.
            // The value, unit and button are set as plain text.
            remoteViews.setTextViewText(R.id.tv_notification_title, Html.fromHtml(commonNotification.title));
        }

        if (commonNotification.iconRes > 0) {
            remoteViews.setImageViewResource(R.id.iv_notification_icon, commonNotification.iconRes);
        }

        if (!TextUtils.isEmpty(commonNotification.content)) {
            remoteViews.setTextViewText(R.id.tv_notification_content, Html.fromHtml(commonNotification.content));
        }

        if (!TextUtils.isEmpty(commonNotification.buttonText)) {
            remoteViews.setTextViewText(R.id.tv_notification_btn, commonNotification.buttonText);
        }
        return remoteViews;
    }

    /**
     * Any key that is empty or unmatched falls back to the same default layout, so this lookup
     * never returns -1.
     */
    private static int getLayoutForKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return R.layout.layout_notification_antivirus_never_scan;
        }

        switch (key) {
            case "key_nsize_rubbish":
                return R.layout.layout_notification_junk_many_junk;

            case "key_rt_mem_speed":
                return R.layout.layout_notification_boost_ram_used;

            case "key_nc_image":
                return R.layout.layout_notification_image;

            case "key_nc_home":
                return R.layout.layout_notification_home;

            default:
                return R.layout.layout_notification_antivirus_never_scan;
        }
    }

    /**
     * Splits the byte total into a number and a unit for separate text views, then posts with id
     * 1002 and logs a "Show" event with junkReason and the raw byte count.
     */
    private void showJunkNotification() {
        String[] result = com.zenlenix.utils.SizeFormatter.splitSize(totalJunkSize);
        showNotification(App.application,
                new CommonNotification.Builder().setKey("key_nsize_rubbish").setJumpType(0).setIntent(createContentIntent(1002)).setValue(result[0]).setUnit(result[1])
                        .setIconRes(R.drawable.ic_notification_junk_green_clean).setTitle(App.application.getString(R.string.junk_files))
                        .setContent(App.application.getResources().getString(R.string.string_immediately_clean_up))
                        .setButtonText(App.application.getString(R.string.string_app_clean_btn_clean))
                        .setId(1002).build());

        StatsReporter.logEvent("Junk Files", "Notific Event", junkReason, totalJunkSize + "", "Show");
    }

    private void showWechatNotification() {
        // A null wechatInfo is shown and logged as zero bytes, so the notification still posts if
        // the field was never set.
        String[] result = com.zenlenix.utils.SizeFormatter.splitSize(wechatInfo == null ? 0L : wechatInfo.totalSize);
        showNotification(App.application,
                new CommonNotification.Builder().setKey("key_nsize_rubbish").setJumpType(0).setIntent(createContentIntent(8013)).setValue(result[0]).setUnit(result[1])
                        .setIconRes(R.drawable.ic_notification_wechat_clean).setTitle(App.application.getString(R.string.string_we_chat_file))
                        .setContent(App.application.getResources().getString(R.string.string_immediately_clean_up))
                        .setButtonText(App.application.getString(R.string.string_app_clean_btn_clean))
                        .setId(8013).build());

        StatsReporter.logEvent("WeChat Cleaner", "Notific Event", "", (wechatInfo != null ? wechatInfo.totalSize : 0L) + "", "Show");
    }

    private void showVideoNotification() {
        String[] result = com.zenlenix.utils.SizeFormatter.splitSize(videoCacheSize);
        showNotification(App.application,
                new CommonNotification.Builder().setKey("key_nc_image").setJumpType(0).setIntent(createContentIntent(8014)).setValue(result[0]).setUnit(result[1])
                        .setIconRes(R.drawable.ic_notification_video_clean).setTitle(App.application.getString(R.string.string_short_video_cache))
                        .setContent(App.application.getResources().getString(R.string.string_immediately_clean_up))
                        .setButtonText(App.application.getString(R.string.string_app_clean_btn_clean))
                        .setId(8014).build());

        StatsReporter.logEvent("VideoLite", "Notific Event", "", videoCacheSize + "", "Show");
    }

    private void showImageNotification() {
        String[] result = com.zenlenix.utils.SizeFormatter.splitSize(largeImageInfo == null ? 0L : largeImageInfo.totalSize);
        showNotification(App.application, new CommonNotification.Builder().setKey("key_nc_image").setJumpType(0).setIntent(createContentIntent(8015)).setValue(result[0]).setUnit(result[1])
                .setIconRes(R.drawable.ic_notification_image_clean).setTitle(App.application.getString(R.string.image_compress_file))
                .setContent(App.application.getResources().getString(R.string.image_compress_desc))
                .setButtonText(App.application.getString(R.string.image_compress_btn))
                .setId(8015).build());

        StatsReporter.logEvent("LitPic", "Notific Event", "", (largeImageInfo != null ? largeImageInfo.totalSize : 0L) + "", "Show");
    }

    private void showMemoryNotification() {
        // Memory usage is measured again here, so the percentage shown can differ from the one
        // that passed the threshold in chooseNotification. If the total is not positive, the
        // previous memoryUsagePercent is kept.
        long freeMem = com.miletix.filesgo.taskmanager.MemoryInfo.getFreeMemory();
        long totalMem = com.miletix.filesgo.taskmanager.MemoryInfo.getTotalMemory();

        if (totalMem > 0) {
            float useP = (float) (totalMem - freeMem) * 100 / totalMem;
            memoryUsagePercent = (int) useP;
        }

        showNotification(App.application,
                new CommonNotification.Builder().setKey("key_rt_mem_speed").setTimeUnit(NotifyTimeUnit.HOURS)
                        .setValue(String.valueOf(memoryUsagePercent)).setUnit("%")
                        .setTitle(App.application.getString(R.string.ram_portion)).setTitleRes(R.string.ram_portion)
                        .setButtonText(App.application.getString(R.string.boost_btn))
                        .setIntent(createContentIntent(1005))
                        .setId(1005).build());

        StatsReporter.logEvent("Memory Boost", "Notific Event", "", memoryUsagePercent + "", "Show");
    }

    private void showHomeNotification() {
        // This is the only show method whose content-intent code (8001) differs from its
        // notification id (8016). The receiver matches on the id.
        showNotification(App.application, new CommonNotification.Builder().setKey("key_nc_home").setJumpType(0).setIntent(createContentIntent(8001)).setIconRes(R.drawable.ic_notification_home_clean)
                .setTitle(App.application.getString(R.string.string_nc_out_home_title))
                .setContent(App.application.getResources().getString(R.string.string_nc_out_home_desc))
                .setButtonText(App.application.getString(R.string.str_review))
                .setId(8016).build());

        StatsReporter.logEvent("Home", "Notific Event", "", "", "Show");
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the application context, not an activity, starts
     * the activity. The extras carry the target code and a source tag set to "Notification".
     */
    private Intent createContentIntent(int toWho) {
        Intent intent = new Intent(App.application, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_notification", toWho);
        intent.putExtra("key_statistic_constants_from_source", "Notification");
        return intent;
    }

    /**
     * Holder idiom: the instance is created when this class is first loaded, and the class
     * loader's initialisation locking makes that happen once.
     */
    public static class InstanceHolder {
        private static NCUtils instance = new NCUtils();
    }

    /**
     * Logs a "Slip" event for the dismissed notification using the singleton's current fields.
     * These may have changed since the notification was shown.
     */
    public static class NCCancelBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives -1, which matches no case, so nothing is logged.
            int channelId = intent.getIntExtra("super_lite_notification_channelid", -1);
            switch (channelId) {
                case 1002:
                    StatsReporter.logEvent("Junk Files", "Notific Event", NCUtils.getInstance().junkReason, NCUtils.getInstance().totalJunkSize + "", "Slip");
                    break;

                case 8013:
                    StatsReporter.logEvent("WeChat Cleaner", "Notific Event", "", (NCUtils.getInstance().wechatInfo != null ? NCUtils.getInstance().wechatInfo.totalSize : 0L) + "", "Slip");
                    break;

                case 8014:
                    StatsReporter.logEvent("VideoLite", "Notific Event", "", NCUtils.getInstance().videoCacheSize + "", "Slip");
                    break;

                case 8015:
                    StatsReporter.logEvent("LitPic", "Notific Event", "", (NCUtils.getInstance().largeImageInfo != null ? NCUtils.getInstance().largeImageInfo.totalSize : 0L) + "", "Slip");
                    break;

                case 1005:
                    StatsReporter.logEvent("Memory Boost", "Notific Event", "", NCUtils.getInstance().memoryUsagePercent + "", "Slip");
                    break;
                case 8016:
                    StatsReporter.logEvent("Home", "Notific Event", "", "", "Slip");
                    break;
            }
        }
    }
}
