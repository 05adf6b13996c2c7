/*
 * Abstract list screen. Subclasses supply a title and a CommonRecyclerView.Callback, and onCreate
 * inflates activity_common_list, binds the recycler view, title and back button, installs the
 * callback and asks the list to load, then styles the status bar white. The chain onCreate →
 * initContent → bindViews → setupAdapter attaches the callback before refreshData is called. Most
 * methods go through PatchProxy.proxy first and run their own body only when the result is not
 * supported.
 */
package com.miletix.filesgo.ui.main.shortcuts;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenlenix.ui.activity.BaseActivity;
import com.zenlenix.ui.views.recyclerview.stickyrecyclerview.CommonRecyclerView;
import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class CommonListActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommonRecyclerView recyclerView;
    private View backButton;
    private TextView titleView;

    /**
     * Called from bindViews during onCreate, so implementations must not rely on state a subclass
     * sets up after super.onCreate returns.
     */
    public abstract CharSequence getTitleText();

    /**
     * Also called during onCreate; the callback it returns is attached before the first
     * refreshData.
     */
    public abstract CommonRecyclerView.Callback createCallback();

    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38100, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_common_list);
            initContent();
            // Runs after the content is bound; true selects the flag set for a light status bar.
            setStatusBarStyle(getResources().getColor(R.color.white), true);
        }
    }

    public void setStatusBarStyle(int color, boolean darkStatusBar) {
        if (!PatchProxy.proxy(new Object[]{new Integer(color), new Byte(darkStatusBar ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 38101, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            Window window = getWindow();
            window.setStatusBarColor(color);
            // System UI flags are applied only from API 23; below that, only the window color is
            // set.
            if (Build.VERSION.SDK_INT >= 23) {
                View decorView = window.getDecorView();
                if (darkStatusBar) {
                    // light status bar with dark icons, laid out fullscreen
                    decorView.setSystemUiVisibility(9216);
                } else {
                    decorView.setSystemUiVisibility(1280);
                }
            }
        }
    }

    private void initContent() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38103, new Class[0], Void.TYPE).isSupported) {
            // bindViews must run first, because refreshData dereferences recyclerView, which stays
            // null until findViewById assigns it.
            bindViews();
            this.recyclerView.refreshData();
        }
    }

    private void bindViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38104, new Class[0], Void.TYPE).isSupported) {
            this.recyclerView = (CommonRecyclerView) findViewById(R.id.id_common_list_recyclerView);
            this.titleView = (TextView) findViewById(R.id.tv_title);
            this.backButton = findViewById(R.id.iv_back);
            // This activity is the click listener; onClick filters clicks by the back button's id.
            this.backButton.setOnClickListener(this);
            this.titleView.setText(getTitleText());
            setupAdapter();
        }
    }

    private void setupAdapter() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38105, new Class[0], Void.TYPE).isSupported) {
            this.recyclerView.setCallback(createCallback());
        }
    }

    /**
     * Subclasses can override this to change what the back button does; by default it closes the
     * screen.
     */
    public void goBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38106, new Class[0], Void.TYPE).isSupported) {
            finish();
        }
    }

    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38107, new Class[]{View.class}, Void.TYPE).isSupported && v.getId() == R.id.iv_back) {
            goBack();
        }
    }
}
