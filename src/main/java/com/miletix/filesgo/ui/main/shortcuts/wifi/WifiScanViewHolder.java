/*
 * Shows one row of the Wi-Fi scan list: a title chosen from a WifiScanItem's securityType, plus a
 * progress bar, an animated tick and a warning icon that the owner toggles one by one. The row
 * starts fully transparent and only shows once fadeIn runs, so an owner that never calls fadeIn
 * leaves it hidden. bind must store a WifiScanItem before updateTitle is called, since the title
 * reads that item. The icon setters hide with INVISIBLE rather than GONE, so a hidden icon keeps
 * its layout space and the row does not shift as states change.
 */
package com.miletix.filesgo.ui.main.shortcuts.wifi;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlenix.ui.views.HookAnimFramelayout;
import com.zenlenix.utils.AnimatorUtils;
import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.main.shortcuts.ShortcutViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WifiScanViewHolder extends ShortcutViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int selectedPosition = -1;

    private Context context;

    private ProgressBar progressBar;

    private HookAnimFramelayout tickView;

    private TextView titleView;
    private ImageView warningIcon;

    /**
     * Null until bind receives a WifiScanItem; a later bind with null or another type keeps the
     * last item.
     */
    private WifiScanItem wifiItem;

    public WifiScanViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;

        progressBar = itemView.findViewById(R.id.id_wifi_scan_item_icon_progressBar);
        tickView = itemView.findViewById(R.id.id_wifi_scan_item_icon_tick);
        warningIcon = itemView.findViewById(R.id.id_wifi_scan_item_icon_warning);
        titleView = itemView.findViewById(R.id.id_wifi_scan_item_title);

        tickView.setIsCanAnim(true);
        itemView.setAlpha(0f);
    }

    @Override
    public void bind(Object data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 20556, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data == null) {
            return;
        }
        if (data instanceof WifiScanItem) {
            wifiItem = (WifiScanItem) data;
            updateTitle();
        }
    }

    public void setProgressVisible(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20557, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // findViewById returns null when the layout lacks the id, so each setter checks its view
        // before changing visibility.
        if (progressBar != null) {
            progressBar.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setTickVisible(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20558, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (tickView != null) {
            // The tick animates only when going from hidden to shown; a visible request on a tick
            // already shown leaves it shown.
            if (!isVisible) {
                tickView.setVisibility(View.INVISIBLE);
            } else if (tickView.getVisibility() != View.VISIBLE) {
                tickView.setVisibility(View.VISIBLE);
                tickView.startAnim(225, 0);
            }
        }
    }

    public void setWarningVisible(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20559, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (warningIcon != null) {
            warningIcon.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Requires bind to have stored a WifiScanItem first, since wifiItem.securityType is read
     * directly. Types 0 to 5 each select their own string.
     */
    public void updateTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20560, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (titleView != null) {
            Resources resources = context.getResources();
            int resId = 0;
            switch (wifiItem.securityType) {
                case 0:
                    resId = R.string.string_wifi_scan_type_locked;
                    break;
                case 1:
                    resId = R.string.string_no_captive_portal;
                    break;
                case 2:
                    resId = R.string.string_wifi_scan_type_dns;
                    break;
                case 3:
                    resId = R.string.string_wifi_scan_type_arp;
                    break;
                case 4:
                    resId = R.string.string_wifi_scan_type_ssl;
                    break;
                case 5:
                    resId = R.string.string_wifi_scan_type_encrypted;
                    break;
                default:
                    break;
            }
            titleView.setText(resources.getString(resId));
        }
    }

    /**
     * Animates itemView's alpha through 0 and then 1 over 500 ms, starting after startDelay
     * milliseconds. Passing larger delays to later rows makes them appear one after another. Each
     * call builds and starts a new animator and does not cancel an earlier one.
     */
    public void fadeIn(long startDelay) {
        if (PatchProxy.proxy(new Object[]{new Long(startDelay)}, this, changeQuickRedirect, false, 20561, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (itemView != null) {
            ObjectAnimator objectAnimator = AnimatorUtils.ofFloat(itemView, "alpha", new float[]{0f, 1f}).setDuration(500L);
            objectAnimator.setStartDelay(startDelay);
            objectAnimator.start();
        }
    }
}
