package com.zenlenix.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: colours the status bar and the page, and says which shared
 * decorations (swipe back, tab bar, floating window) the screen accepts.
 */
public class BaseActivity extends AppCompatActivity {
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    /** Dark status bar icons on a light status bar. */
    public void setStatusBarLightMode(boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** The page colour: the status bar and the window behind the content. */
    public void setThemeColor(int color) {
        setStatusBarColor(color);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public boolean isTabHidden() {
        return true;
    }

    public boolean isFloatingEnabled() {
        return true;
    }
}
