/*
 * Shows a bottom-anchored, full-width dialog whose agree button requests external storage write
 * permission and then reports back through AgreeCallback. Agree taps are throttled to one request
 * per 2000 ms, the back key is swallowed while touching outside still cancels, and show only
 * proceeds when ConnectionUtils.canShow allows it. When the permission request completes, the
 * dialog dismisses itself, calls onAgree and logs whether any permission was denied.
 */
package clean;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenlenix.utils.ActivityUtils;
import com.zenlenix.utils.ConnectionUtils;
import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tbu.lib.permission.PermissionCallback;
import com.tbu.lib.permission.ui.PermissionUtils;

public class PermissionDialog extends Dialog implements DialogInterface.OnShowListener, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private AgreeCallback callback;
    private boolean debug = false;
    /**
     * Time of the last accepted agree tap; starting at 0 lets the first tap through, because the
     * current time is far more than 2000 ms past it.
     */
    private long lastClickTime = 0;
    /**
     * Used by the canShow check in show, while requestPermission is handed getContext() instead.
     */
    private Context context;

    public interface AgreeCallback {
        public void onAgree();
    }

    /**
     * The content view is set before initViews so that findViewById can find btn_agree.
     */
    public PermissionDialog(Context context) {
        super(context, R.style.main_permission_dialog);
        setContentView(R.layout.layout_permission_dialog2);
        this.context = context;
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20188, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        findViewById(R.id.btn_agree).setOnClickListener(this);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // Matches the display width so the bottom-anchored dialog spans the screen.
        params.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(params);
        // Consuming KEYCODE_BACK stops the back key from closing the dialog; other keys return
        // false and get default handling.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    public void setCallback(AgreeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20189, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_agree:
                long clickTime = System.currentTimeMillis();
                // The click is logged before the throttle, so ignored rapid taps are still
                // counted. With taps at t and t+1500 ms, only the first requests permission; a tap
                // at t+2000 ms passes again.
                StatsReporter.logClick(null, "AccessAquireAgree", null);
                if (clickTime - lastClickTime >= 2000) {
                    lastClickTime = clickTime;
                    requestPermission(getContext());
                    return;
                }
                return;
            default:
                if (debug) {
                    Log.e("PermissionDialog", "Unexpected value:" + view.getId());
                    return;
                }
                return;
        }
    }

    private void requestPermission(Context mContext) {
        if (PatchProxy.proxy(new Object[]{mContext}, this, changeQuickRedirect, false, 20190, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mContext != null) {
            // Logs whether notification display is already granted at the moment the user agrees.
            StatsReporter.logAction("Homepage", "Allow", "", "", PermissionUtils.hasPermission(mContext, "notification_display") ? "Enable" : "Disable");
        }
        PermissionUtils.requestPermissions(mContext, new PermissionCallback() {
            @Override
            public void onResult(boolean success, String... deniedPermissions) {
                if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : 0), deniedPermissions}, this, changeQuickRedirect, false, 20241, new Class[]{Boolean.TYPE, String[].class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onResult(success, deniedPermissions);
                // A null or empty denied list counts as success, both for this event and for the
                // result value 1 below; the success argument itself is not consulted.
                if (deniedPermissions == null || deniedPermissions.length == 0) {
                    StatsReporter.logEvent("AccessAquireSuccess", null, null);
                }
                // Dismissal comes before onAgree, so the callback runs with the dialog already
                // closing.
                ActivityUtils.dismissSafely(PermissionDialog.this);
                if (callback != null) {
                    callback.onAgree();
                }
                StatsReporter.logResult("Splash Page Guide", "Popup Window", "Splash", (deniedPermissions == null || deniedPermissions.length == 0) ? 1 : 0, 0);
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20191, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (ConnectionUtils.canShow(context)) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20193, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Throwables from the platform dismiss are swallowed so a dismiss on a dialog whose window
        // is gone does not crash the caller.
        try {
            super.dismiss();
        } catch (Throwable th) {
        }
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

    }

}
