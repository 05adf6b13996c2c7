package com.miletix.filesgo.utils;

import android.app.Notification;
import com.miletix.filesgo.ui.main.MainActivity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import clean.NotificationUtil;

import com.miletix.filesgo.R;

/**
 * The ongoing tool notification: boost, CPU, clean and settings buttons (and the logo), each
 * opening MainActivity with extra_from_activity_stack_navigator 100 and its extra_action_type.
 * It shows while the settings' notification switch (first tool) and the system's permission to
 * notify (second tool) are both on.
 */
public class NotificationBarHelper {
    public static final int NOTIFICATION_ID = 1000;
    private static final String CHANNEL = "tool_bar_channel";

    public static boolean isFirstToolOn(Context context) {
        return SettingPrefs.isSwitchOn(context);
    }

    public static boolean isSecondToolOn(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void show(Context context) {
        refresh(context, -1);
    }

    /**
     * Posts the bar again, or removes it when a tool is off. type is the permission event that
     * asked for it (-1: none).
     */
    public static void refresh(Context context, int type) {
        NotificationManager manager = NotificationUtil.getNotificationManager(context);
        if (!isFirstToolOn(context) || !isSecondToolOn(context)) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.nb_channel), NotificationManager.IMPORTANCE_LOW));
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_notification_toolbar);
        views.setOnClickPendingIntent(R.id.iv_nb_logo, action(context, -1));
        views.setOnClickPendingIntent(R.id.tv_nb_boost, action(context, 1));
        views.setOnClickPendingIntent(R.id.tv_nb_cpu, action(context, 2));
        views.setOnClickPendingIntent(R.id.tv_nb_clean, action(context, 5));
        views.setOnClickPendingIntent(R.id.tv_nb_setting, action(context, -3));
        Notification notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_notification_small_icon)
                .setContent(views)
                .setContentIntent(action(context, -1))
                .setOngoing(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    private static PendingIntent action(Context context, int actionType) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("extra_from_activity_stack_navigator", 100);
        intent.putExtra("extra_action_type", actionType);
        return PendingIntent.getActivity(context, 100 + actionType, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
