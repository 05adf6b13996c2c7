package com.miletix.filesgo.ui.main.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import clean.PrefUtils;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.boost.NotificationBoostActivity;

/**
 * The home-screen boost widget: one button that opens the boost screen.
 */
public class SpeedWidgetProvider extends AppWidgetProvider {

    @Override
    public void onEnabled(Context context) {
        // the home page stops offering the boost entry once one is on the home screen
        PrefUtils.putBoolean(context, "SP_KEY_HAVE_SPEED_ICON", true);
    }

    @Override
    public void onDisabled(Context context) {
        PrefUtils.putBoolean(context, "SP_KEY_HAVE_SPEED_ICON", false);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intent intent = new Intent(context, NotificationBoostActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_statistic_constants_from_source", "Widget");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_speed);
        views.setOnClickPendingIntent(R.id.widget_speed_boost, pendingIntent);
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
