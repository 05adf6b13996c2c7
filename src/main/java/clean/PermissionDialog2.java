/*
 * A centered dialog asks for storage access. Construction runs initView, which binds the layout
 * and sends access-button taps to onClick, then initWindow, which sizes the window from the screen
 * width. A tap requests WRITE_EXTERNAL_STORAGE through PermissionUtils and dismisses the dialog.
 * When the permission result comes back, the listener given to setListener hears onAgree.
 * refreshDesc fills the description separately and adds a second hint while phone-state access is
 * missing.
 */
package clean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenlenix.utils.ConnectionUtils;
import com.kot.applock.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tbu.lib.permission.PermissionCallback;
import com.tbu.lib.permission.ui.PermissionUtils;

/**
 * 请求存储权限的弹窗
 */

public class PermissionDialog2 extends Dialog implements View.OnClickListener {

    private TextView accessButton;
    private int mode = 0;
    private TextView descView;
    /**
     * The constructor context cast to Activity. refreshDesc reads strings from it, show checks
     * that it is alive, and onClick passes it to the permission request.
     */
    protected Activity activity;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Views are bound before the window is sized. This constructor keeps the Dialog default for
     * back-key cancelling.
     */
    public PermissionDialog2(Context context) {
        super(context, R.style.dialog);
        initView(context);
        initWindow(context);
    }

    public PermissionDialog2(Context context, boolean cancelable) {
        super(context, R.style.dialog);
        initView(context);
        // setCancelable runs between binding views and sizing the window. Passing false stops the
        // back key from cancelling; outside touches are already blocked in initView.
        setCancelable(cancelable);
        initWindow(context);
    }

    /**
     * Converts dp to whole pixels by scaling with the display density and rounding half up: 86 dp
     * at density 2.0 gives 172.5 and then 172.
     */
    public static int dipToPx(Context context, float dipValue) {
        // When PatchProxy.isSupport reports support, the result of accessDispatch is returned and
        // the body below never runs. The other guarded methods in this class follow the same
        // pattern.
        if (PatchProxy.isSupport(new Object[]{context, new Float(dipValue)}, null, changeQuickRedirect, true, 20247, new Class[]{Context.class, float.class}, int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(dipValue)}, null, changeQuickRedirect, true, 20247, new Class[]{Context.class, float.class}, int.class)).intValue();
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 20248, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 20248, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Precondition: the context passed to either constructor must be an Activity, or this cast
        // throws ClassCastException.
        activity = (Activity) context;
        setContentView(com.miletix.filesgo.R.layout.layout_dialog_permission_in);

        accessButton = findViewById(R.id.tv_access);

        descView = findViewById(com.dranetix.av.R.id.tv_desc);

        accessButton.setOnClickListener(this);
        // Taps outside the dialog never close it, so the access button, or the back key when
        // cancelable, is the way out.
        setCanceledOnTouchOutside(false);
        super.setOnDismissListener(new OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

    }

    /**
     * Neither constructor calls this, so the description keeps the layout's text until a caller
     * invokes it after construction.
     */
    public void refreshDesc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20249, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20249, new Class[0], Void.TYPE);
            return;
        }
        String desc = activity.getString(com.miletix.filesgo.R.string.string_permission_dialog_hint2);
        // With READ_PHONE_STATE missing, hint3 is appended to hint2 with a joining word. With it
        // granted, hint2 alone is used.
        if (!PermissionUtils.hasPermission(activity, "android.permission.READ_PHONE_STATE")) {
            desc = desc + "和" + activity.getString(com.miletix.filesgo.R.string.string_permission_dialog_hint3);
        }
        // The combined hint is passed as the format argument of string_permission_in_desc.
        descView.setText(activity.getString(com.miletix.filesgo.R.string.string_permission_in_desc, desc));
    }

    private void initWindow(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 20250, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 20250, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // For a 1080 px wide screen at density 2.0, the margin is 172 px, so the window width
        // becomes 908 px, centered.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = context.getResources().getDisplayMetrics().widthPixels - dipToPx(context, 86f);
        getWindow().setAttributes(params);

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 20251, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 20251, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (v.getId() == R.id.tv_access) {
            // Repeated taps within the ConnectionUtils fast-click window are dropped, so only one
            // permission request starts.
            if (ConnectionUtils.isFastClick()) {
                return;
            }
            // The request starts before dismiss. Its callback reads the listener field when the
            // result arrives, so closing the dialog does not cut that path.
            requestStoragePermission(activity);
            this.dismiss();
        }
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20252, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20252, new Class[0], Void.TYPE);
            return;
        }
        // show is skipped when ConnectionUtils.isActivityAlive reports false for the owning
        // activity.
        if (ConnectionUtils.isActivityAlive(activity)) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20253, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20253, new Class[0], Void.TYPE);
            return;
        }
        // Any Throwable from the framework dismiss is caught and dropped, so dismiss never throws
        // to its callers, onClick included.
        try {
            super.dismiss();
        } catch (Throwable e) {
        }
    }

    /**
     * May stay null. The permission callback checks it before calling onAgree.
     */
    private PermissionDialog.AgreeCallback listener;

    public void setListener(PermissionDialog.AgreeCallback l) {
        listener = l;
    }

    /**
     * Requests only WRITE_EXTERNAL_STORAGE. The anonymous callback runs the base onResult first,
     * then notifies the listener.
     */
    private void requestStoragePermission(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 20254, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 20254, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        PermissionUtils.requestPermissions(context, new PermissionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(boolean granted, String... permissions) {
                if (PatchProxy.isSupport(new Object[]{new Byte(granted ? (byte) 1 : (byte) 0), permissions}, this, changeQuickRedirect, false, 20208, new Class[]{Boolean.TYPE, String[].class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(granted ? (byte) 1 : (byte) 0), permissions}, this, changeQuickRedirect, false, 20208, new Class[]{Boolean.TYPE, String[].class}, Void.TYPE);
                    return;
                }
                super.onResult(granted, permissions);
                // onAgree is called after every result, whether granted is true or false, as long
                // as a listener is set.
                if (listener != null) {
                    listener.onAgree();
                }
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
