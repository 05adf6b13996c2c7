/*
 * Puts launcher shortcuts on the home screen in two ways. addShortcut skips the work when a
 * preference already holds the current channel under the shortcut's key, while create pins without
 * any check. Both use ShortcutManager pin requests from API 26 and launcher INSTALL_SHORTCUT
 * broadcasts below it. On API 26 and up, addShortcut first calls isShortcutExists, which reads the
 * launcher's favorites provider, and passes AddShortcutReceiver as the pin callback target.
 */
package com.miletix.filesgo.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import clean.AppChannelUtils;
import clean.PrefUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShortCutUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 添加快捷方式
     */
    public static void addShortcut(Context context, String name, int icon, ComponentName componentName, String keyName, boolean forceUpdate) {
        if (PatchProxy.proxy(new Object[]{context, name, icon, componentName, keyName, new Byte(forceUpdate ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 21418, new Class[]{Context.class, String.class, int.class, ComponentName.class, String.class, boolean.class},
                Void.TYPE).isSupported) {
            return;
        }
        int channel = AppChannelUtils.getChannel(context);
        // The channel stored under keyName marks the shortcut as done. If it equals the current
        // channel, nothing happens unless forceUpdate is set: stored 3 with current 3 returns,
        // while stored 3 with current 4 goes on.
        if (PrefUtils.getInt(context, keyName, 0) == channel)
            if (!forceUpdate)
                return;
        if (Build.VERSION.SDK_INT >= 26) {
            // 8.0系统及以上需要先判断快捷方式是否存在
            if (isShortcutExists(context, name)) {
                return;
            }
            ShortcutManager mShortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
            // When pinning is not supported, no request is made, yet the channel is still recorded
            // below.
            if (mShortcutManager.isRequestPinShortcutSupported()) {
                Intent shortcutInfoIntent = new Intent();
                shortcutInfoIntent.setComponent(componentName);
                shortcutInfoIntent.setAction(Intent.ACTION_MAIN);
                ShortcutInfo info = new ShortcutInfo.Builder(context, keyName)
                        .setIcon(Icon.createWithResource(context, icon))
                        .setShortLabel(name)
                        .setIntent(shortcutInfoIntent)
                        .build();

                // The callback intent names AddShortcutReceiver directly. Request code 0 makes
                // every call share one PendingIntent, which FLAG_UPDATE_CURRENT refreshes and
                // FLAG_IMMUTABLE keeps from being filled in.
                PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(context, 0,
                        new Intent(context, AddShortcutReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                mShortcutManager.requestPinShortcut(info, shortcutCallbackIntent.getIntentSender());
            }
        } else {
            //创建点击后的动作（intent）
            Intent intent = new Intent();
            intent.setComponent(componentName);
            intent.setAction(Intent.ACTION_MAIN);
            // This UNINSTALL_SHORTCUT broadcast carries the same target intent and name and is
            // sent before the install broadcast, asking the launcher to drop a matching shortcut
            // first.
            Intent stupidIntent = new Intent();
            stupidIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
            stupidIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
            stupidIntent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");

            //这里创建快捷方式（intent）
            Intent addShortcutIntent = new Intent();
            //设置名称（intent）
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
            //设置图标（intent）
            Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(context, icon);
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
            // 发送广播
            addShortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            // Only without forceUpdate do both broadcasts carry duplicate=false; with forceUpdate
            // the extra is absent.
            if (!forceUpdate) {
                stupidIntent.putExtra("duplicate", false);
                addShortcutIntent.putExtra("duplicate", false);
            }

            // A failing broadcast is only logged, and the channel is still stored afterwards.
            try {
                context.sendBroadcast(stupidIntent);
                context.sendBroadcast(addShortcutIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The channel is recorded after any pin request or broadcast, whether or not the user or
        // the launcher accepted it.
        PrefUtils.putInt(context, keyName, channel);
    }

    /**
     * Pins a launcher shortcut that opens the given intent: through ShortcutManager from Android
     * 8, else through the launcher's install broadcast.
     */
    public static void create(Activity activity, String id, int icon, String label, Intent target) {
        if (Build.VERSION.SDK_INT >= 26) {
            ShortcutManager manager = (ShortcutManager) activity.getSystemService(Context.SHORTCUT_SERVICE);
            // A null manager or no pin support ends the call with nothing done and nothing
            // reported.
            if (manager != null && manager.isRequestPinShortcutSupported()) {
                ShortcutInfo info = new ShortcutInfo.Builder(activity, id)
                        .setIcon(Icon.createWithResource(activity, icon))
                        .setShortLabel(label)
                        .setIntent(target)
                        .build();
                // No callback is passed here. Unlike addShortcut, there is no existence check or
                // preference marker, so repeated calls repeat the request.
                manager.requestPinShortcut(info, null);
            }
        } else {
            Intent install = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            install.putExtra(Intent.EXTRA_SHORTCUT_INTENT, target);
            install.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
            install.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(activity, icon));
            install.putExtra("duplicate", false);
            activity.sendBroadcast(install);
        }
    }

    /**
     * Target of the pin callback that addShortcut sets up; onReceive is empty, so the callback
     * arrives and is ignored.
     */
    public static class AddShortcutReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AddShortcutReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * 检查是否安装带有指定名字的快捷方式
     *
     * @param context 上下文
     * @param title   快捷方式名字
     * @return 安装返回true，反之
     */
    public static boolean isShortcutExists(Context context, String title) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, title}, null, changeQuickRedirect, true, 21421,
                new Class[]{Context.class, String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        String url;
        // Only these stock launcher providers are queried. With another launcher the query may
        // return null or throw, and either way the result is false.
        if (Build.VERSION.SDK_INT < 8) {
            url = "content://com.android.launcher.settings/favorites?notify=true";
        } else if (Build.VERSION.SDK_INT < 19) {
            url = "content://com.android.launcher2.settings/favorites?notify=true";
        } else {
            url = "content://com.android.launcher3.settings/favorites?notify=true";
        }

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(url), null, "title=?", new String[]{title}, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String intents = cursor.getString(cursor.getColumnIndex("intent"));
                    // The intent column holds a ';'-separated intent string. For a segment such as
                    // package=com.example.app, substring(8) drops the 8 characters of "package="
                    // and leaves com.example.app to compare with this app's package.
                    String[] sections = intents.split(";");
                    for (String section : sections) {
                        if (section.startsWith("package=")) {
                            String realPackage = section.substring(8);
                            if (context.getPackageName().equals(realPackage)) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the query or the parsing is logged, and the method returns false.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early return of true.
            if (cursor != null) cursor.close();
        }
        return false;
    }

}
