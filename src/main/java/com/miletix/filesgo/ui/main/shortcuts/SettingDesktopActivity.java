/*
 * Shows a list with one "one tap boost" entry and turns taps on it into home-screen entries.
 * onCreate records which page opened the activity and sets a white status bar. The list callback
 * from createCallback fills the list through addBoostItem, whose item sends clicks to
 * wifiCallback. From there, case 0 either asks the launcher to pin the speed widget (initContent)
 * or adds a plain shortcut (bindViews), and case 2 adds a Wi-Fi scan shortcut. Each method first
 * passes its arguments to PatchProxy.proxy and skips its own body when the result reports
 * isSupported.
 */
package com.miletix.filesgo.ui.main.shortcuts;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import clean.ListItem;
import clean.StatsReporter;

import com.zenlenix.ui.views.recyclerview.stickyrecyclerview.CommonRecyclerView;
import com.zenlenix.utils.ToastHelper;
import clean.AppContext;
import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.main.shortcuts.wifi.WifiScanActivity;
import com.miletix.filesgo.ui.main.widget.SpeedWidgetProvider;
import com.miletix.filesgo.utils.ShortCutUtils;
import com.zenlenix.utils.RomUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class SettingDesktopActivity extends CommonListActivity {
    /**
     * Every PatchProxy.proxy call in this class is given this redirect, along with the method's
     * own id; a supported result makes the method return early, or return result.result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context appContext;
    private ToastHelper toast;
    /**
     * Replaced in onCreate with "Desktop" or "ShortcutPage" and read only by bindViews as the page
     * name of its click log.
     */
    private String sourcePage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38021, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.appContext = this.getApplicationContext();
        // An extra value of 1 means the activity was opened from the desktop; any other value,
        // including a missing extra that defaults to -1, counts as the shortcut page.
        if (this.getIntent().getIntExtra("from", -1) == 1) {
            this.sourcePage = "Desktop";
        } else {
            this.sourcePage = "ShortcutPage";
        }

        // Passing true selects the light-status-bar flag, so the status bar icons are drawn dark
        // on the white color.
        this.setStatusBarStyle(this.getResources().getColor(R.color.white), true);
    }

    @Override
    public void setStatusBarStyle(int color, boolean isDarkStatusBar) {
        if (PatchProxy.proxy(new Object[]{color, new Byte(isDarkStatusBar ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38022, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Window window = this.getWindow();
        window.setStatusBarColor(color);
        // Below API 23 only the color is applied, because SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists
        // from API 23.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }

        View decor = window.getDecorView();
        if (isDarkStatusBar) {
            //显示黑字符
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            //显示白字符
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public CommonRecyclerView.Callback createCallback() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38023, new Class[0], CommonRecyclerView.Callback.class);
        if (result.isSupported) {
            return (CommonRecyclerView.Callback) result.result;
        } else {
            // The list asks this callback for its rows and for a view holder per viewType; the
            // rows come from addBoostItem and the holders from ShortcutViewFactory.
            return new CommonRecyclerView.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void loadItems(List<ListItem> items) {
                    if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 38148, new Class[]{List.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    SettingDesktopActivity.this.addBoostItem(items);
                }

                @Override
                public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
                    PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 38147, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
                    if (holderResult.isSupported) {
                        return (RecyclerView.ViewHolder) holderResult.result;
                    } else {
                        return ShortcutViewFactory.createViewHolder(context, parent, viewType);
                    }
                }
            };
        }
    }

    /**
     * Appends exactly one row, so the list never has more than this entry; its click goes to
     * wifiCallback, which is already set because field initializers run when the activity is
     * constructed.
     */
    private void addBoostItem(List<ListItem> itemList) {
        if (PatchProxy.proxy(new Object[]{itemList}, this, changeQuickRedirect, false, 38024, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        ShortcutItem item = new ShortcutItem(0);
        item.iconRes = R.drawable.ic_clean_shortcut;
        item.label = this.getString(R.string.string_setting_list_item_one_tab_boost);
        item.clickListener = this.wifiCallback;
        itemList.add(item);
    }

    /**
     * Reached only from case 0 of wifiCallback when pin requests are supported; null extras and a
     * null callback mean the launcher reports nothing back to this activity.
     */
    private void initContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38026, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Repeats the API 26 check because requestPinAppWidget exists only from Android O.
        if (Build.VERSION.SDK_INT >= 26) {
            StatsReporter.logEvent("RequestBoostWidget", "", "HomePage");
            ComponentName bin = new ComponentName(this, SpeedWidgetProvider.class);
            AppWidgetManager appWidgetManager = this.getSystemService(AppWidgetManager.class);
            appWidgetManager.requestPinAppWidget(bin, null, null);
        }
    }

    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This is the path taken when widget pinning isn't available. It logs the click under
        // sourcePage, then passes the title, icon, OneTapCleanActivity target and key
        // "one_tap_clean_shortcut" to ShortCutUtils.addShortcut.
        StatsReporter.logClick(this.sourcePage, "One Tap Boost", (String) null);
        ShortCutUtils.addShortcut(this.getApplicationContext(),
                this.getString(R.string.string_setting_list_item_one_tab_boost), R.drawable.ic_clean_shortcut,
                new ComponentName(this.getApplicationContext(),
                        OneTapCleanActivity.class),
                "one_tap_clean_shortcut",
                true);
    }


    @Override
    public CharSequence getTitleText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38028, new Class[0], CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        } else {
            return this.getString(R.string.string_setting_list_item_desktop_shortcut);
        }
    }

    /**
     * The ToastHelper is built on the first call and kept, so later calls reuse the first call's
     * context and duration and only change the text.
     */
    private void showToast(Context context, CharSequence text, int duration) {
        if (PatchProxy.proxy(new Object[]{context, text, duration}, this, changeQuickRedirect, false, 38029, new Class[]{Context.class, CharSequence.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.toast == null) {
            this.toast = new ToastHelper(context, duration);
        }

        this.toast.show(text);
    }

    /**
     * onItemClick branches on its argument: 0 pins the widget or adds the boost shortcut, 2 shows
     * a success toast and adds the Wi-Fi scan shortcut, and any other value does nothing.
     */
    public ShortcutViewHolder.ItemClickListener wifiCallback = new ShortcutViewHolder.ItemClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onItemClick(int from) {
            if (PatchProxy.proxy(new Object[]{from}, this, changeQuickRedirect, false, 38134, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            switch (from) {
                case 0:
                    // 19 is the default. It becomes 102 only on API 26+ when RomUtils.canPinWidget allows
                    // it and the launcher supports pin requests, and only 102 leads to
                    // initContent.
                    int widgetType = 19;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Context appContext = AppContext.getContext();
                        AppWidgetManager appWidgetManager = appContext.getSystemService(AppWidgetManager.class);
                        // The && chain stops early, so isRequestPinAppWidgetSupported is only
                        // asked on API 26+ and only when RomUtils.canPinWidget returns true.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && RomUtils.canPinWidget() && appWidgetManager.isRequestPinAppWidgetSupported()) {
                            widgetType = 102;
                        }
                    }
                    if (widgetType == 102) {
                        SettingDesktopActivity.this.initContent();
                    } else {
                        SettingDesktopActivity.this.bindViews();
                    }
                    break;
                // Case 1 and all unlisted values fall into an empty branch.
                case 1:
                default:
                    break;
                case 2:
                    // The success toast is shown before addShortcut runs, with duration 0, and
                    // both use the application context taken from appContext.
                    StatsReporter.logClick("WifiSettingPage", "Create Wifi", (String) null);
                    SettingDesktopActivity.this.showToast(SettingDesktopActivity.this.appContext.getApplicationContext(), SettingDesktopActivity.this.appContext.getString(R.string.string_wifi_create_succ), 0);
                    ShortCutUtils.addShortcut(SettingDesktopActivity.this.appContext.getApplicationContext(), SettingDesktopActivity.this.appContext.getString(R.string.string_wifi_security), R.drawable.icon_wifi_shortcut, new ComponentName(SettingDesktopActivity.this.appContext.getApplicationContext(), WifiScanActivity.class), "shortcut_key_wifi_scan", true);
            }

        }
    };
}
