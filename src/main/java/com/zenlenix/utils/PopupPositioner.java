package com.zenlenix.utils;

import android.view.View;
import android.widget.PopupWindow;

public class PopupPositioner {
    public static void showAsDropDown(PopupWindow popup, View anchor, int xOff, int yOff) {
        if (popup != null && anchor.getWindowToken() != null && !popup.isShowing()) {
            popup.showAsDropDown(anchor, xOff, yOff);
        }
    }

    public static void dismiss(PopupWindow popup) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
