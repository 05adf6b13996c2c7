/*
 * Builds a tip message naming whichever of the phone-state and storage permissions the app still
 * lacks, and forwards taps to an OnConfirmListener. refreshTip re-runs buildTipText so the text
 * can follow permission changes. The content view holding R.id.tip must already be set when it
 * runs, or the setText call has no view to act on.
 */
package clean;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tbu.lib.permission.ui.PermissionUtils;

import java.util.Locale;

public class PermissionTipDialog extends Dialog implements DialogInterface.OnShowListener, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private OnConfirmListener listener;
    private Context context;
    private TextView tipView;

    public interface OnConfirmListener {

        public abstract void onConfirm();

    }

    protected PermissionTipDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void buildTipText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20271, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean phone, storage;
        String phoneString = "";
        String andString = "";
        String storageString = "";
        // Replaces the constructor's context with the dialog's own context.
        context = getContext();
        phone = PermissionUtils.hasPermission(context, "android.permission.READ_PHONE_STATE");
        if (!phone) {
            phoneString = context.getString(R.string.permission_read_phone_info);
        }
        storage = PermissionUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (!storage) {
            storageString = context.getString(R.string.permission_storage);
        }
        // The joining word is added only when both permissions are missing; with only phone
        // missing, the format gets the phone text and two empty strings.
        if (!TextUtils.isEmpty(phoneString) && !TextUtils.isEmpty(storageString)) {
            andString = context.getString(R.string.permission_and);
        }
        // Locale.US keeps formatting independent of the device locale; the app name fills the
        // first placeholder, followed by phone, joiner and storage texts.
        String tipText = String.format(Locale.US, context.getString(R.string.string_main_dialog_tip_new), context.getString(com.dranetix.av.R.string.string_app_name), phoneString, andString, storageString);
        tipView = (TextView) findViewById(R.id.tip);
        tipView.setText(tipText);
    }

    public void refreshTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20272, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        buildTipText();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20273, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Taps do nothing until a listener has been assigned.
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

    }
}
