/*
 * Base activity that adds a slide-in/slide-out transition and, when hasStatusBar() is true, makes
 * the status bar translucent and puts a colored spacer of status-bar height above whatever content
 * is set. onCreate adds the window flag, and the setContentView overloads wrap the content in a
 * vertical LinearLayout built by createRootLayout. setStatusBarColor and hideStatusBar then act on
 * the spacer stored in statusBarView. Most methods first call PatchProxy.proxy and skip their own
 * body when the result reports isSupported, returning proxy.result instead where a value is
 * expected.
 */
package com.miletix.filesgo.ui.main.shortcuts;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.zenlenix.utils.DensityUtils;
import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CommonBaseActivity extends FragmentActivity {
    /**
     * Passed to every PatchProxy.proxy call in this class; the returned result decides whether
     * each method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Spacer under the translucent status bar. Only createRootLayout creates it, so it stays null
     * until setContentView runs with hasStatusBar() true, and each such call replaces it.
     */
    protected View statusBarView;

    /**
     * Subclasses return false to skip the enter animation applied in onCreate.
     */
    public boolean shouldSlideIn() {
        return true;
    }

    public boolean shouldSlideOut() {
        return true;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38044, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // The enter transition and the translucent flag are both set before super.onCreate,
            // ahead of any content view.
            if (shouldSlideIn()) {
                overridePendingTransition(R.anim.slide_right_in, R.anim.no_slide);
            }
            if (hasStatusBar()) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Inflates with attachToRoot true into the wrapper, so the layout's own root LayoutParams are
     * resolved against the LinearLayout.
     */
    public void setContentView(int layoutResID) {
        if (!PatchProxy.proxy(new Object[]{new Integer(layoutResID)}, this, changeQuickRedirect, false, 38045, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (hasStatusBar()) {
                ViewGroup root = createRootLayout();
                LayoutInflater.from(this).inflate(layoutResID, root, true);
                super.setContentView(root);
                return;
            }
            super.setContentView(layoutResID);
        }
    }

    public void setContentView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38046, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (hasStatusBar()) {
                ViewGroup root = createRootLayout();
                // Full width with weight 1, so the given view takes all the height below the
                // status-bar spacer.
                root.addView(view, new LinearLayout.LayoutParams(-1, -1, 1.0f));
                super.setContentView(root);
                return;
            }
            super.setContentView(view);
        }
    }

    /**
     * Builds a vertical LinearLayout whose first child is the spacer, sized by
     * DensityUtils.getStatusBarHeight. setStatusBarColor is called after statusBarView is
     * assigned, so its null check passes and the default color is applied.
     */
    private ViewGroup createRootLayout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38047, new Class[0], ViewGroup.class);
        if (proxy.isSupported) {
            return (ViewGroup) proxy.result;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        this.statusBarView = new View(this);
        setStatusBarColor(getResources().getColor(R.color.default_color_status_bar));
        root.addView(this.statusBarView, new LinearLayout.LayoutParams(-1, DensityUtils.getStatusBarHeight(this)));
        return root;
    }

    /**
     * Drives both the translucent flag in onCreate and the wrapping in setContentView. Because
     * each calls it separately, an override should return the same value every time, or content
     * may be wrapped without a translucent bar, or the reverse.
     */
    public boolean hasStatusBar() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38048, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return DensityUtils.isTranslucentStatusSupported();
    }

    /**
     * Does nothing while statusBarView is null, for example before setContentView or when
     * hasStatusBar() is false.
     */
    public void setStatusBarColor(int color) {
        if (!PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 38049, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && this.statusBarView != null) {
            this.statusBarView.setBackgroundColor(color);
        }
    }

    /**
     * GONE removes the spacer from layout, so the content below moves up into its space.
     */
    public void hideStatusBar() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38050, new Class[0], Void.TYPE).isSupported && this.statusBarView != null) {
            this.statusBarView.setVisibility(View.GONE);
        }
    }

    /**
     * Any exception from launching, such as no activity matching the intent, is printed and
     * swallowed; the caller gets no signal that nothing started.
     */
    public void startActivity(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 38051, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            try {
                super.startActivity(intent);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }

    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38052, new Class[0], Void.TYPE).isSupported) {
            super.onStart();
        }
    }

    public void finish() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38053, new Class[0], Void.TYPE).isSupported) {
            super.finish();
            // The exit transition is set right after super.finish() so that it applies to this
            // closing.
            if (shouldSlideOut()) {
                overridePendingTransition(R.anim.no_slide, R.anim.slide_right_out);
            }
        }
    }

    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38054, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
        }
    }

    /**
     * Preference files opened through this activity are resolved against the application context
     * rather than this activity's own context, with the given name and mode passed through.
     */
    public SharedPreferences getSharedPreferences(String name, int mode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, new Integer(mode)}, this, changeQuickRedirect, false, 38055, new Class[]{String.class, Integer.TYPE}, SharedPreferences.class);
        if (proxy.isSupported) {
            return (SharedPreferences) proxy.result;
        }
        return getApplicationContext().getSharedPreferences(name, mode);
    }
}
