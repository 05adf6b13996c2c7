/*
 * A share sheet shown as a bottom sheet fragment. onCreateDialog inflates the share layout, sends
 * its clicks to onClick and stores the sheet's BottomSheetBehavior, which onStart and onClick
 * later drive, so both depend on that step. A share tap first checks that the share target's
 * package is installed and shows a toast if not. Otherwise it reads the share link from a property
 * file, reports a stats event, and shares the page when the link is non-empty. Every tap other
 * than one on the root view ends by moving the sheet to state 5.
 */
package clean;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zenlenix.utils.PackageUtils;
import com.miletix.filesgo.R;
import com.miletix.filesgo.utils.WeChatShare;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShareDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Set in onCreateDialog. onStart and onClick dereference it, so they rely on the dialog having
     * been created first.
     */
    private BottomSheetBehavior behavior;

    public static ShareDialog newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 20236, new Class[0], ShareDialog.class)) {
            return (ShareDialog) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 20236, new Class[0], ShareDialog.class);
        }
        return new ShareDialog();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20237, new Class[]{Bundle.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20237, new Class[]{Bundle.class}, Dialog.class);
        }
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View v = View.inflate(getContext(), R.layout.dialog_share, null);
        bindClicks(v);
        // After the content is set, the sheet container's own background is made transparent, so
        // only the inflated layout's background shows.
        dialog.setContentView(v);
        ((View) v.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The parent of the inflated view is the sheet container, which is the view
        // BottomSheetBehavior.from expects.
        behavior = BottomSheetBehavior.from((View) v.getParent());
        return dialog;
    }

    private void bindClicks(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 20238, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 20238, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The root gets a listener too, so taps on it reach onClick and are ignored there instead
        // of passing through.
        view.findViewById(R.id.cl_rot_view).setOnClickListener(this);
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.tv_share_wechat_circle).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20239, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20239, new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        behavior.setState(3);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 20240, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 20240, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Root taps return before any check, leaving the sheet state unchanged.
        if (v.getId() == R.id.cl_rot_view) {
            return;
        }
        if (!PackageUtils.isInstalled(getContext(), "com.tencent.mm")) {
            Toast.makeText(getContext(), "您未安装微信应用", Toast.LENGTH_SHORT).show();
        } else {
            // The empty default means a missing property leaves link empty. The stats event is
            // still reported, but nothing is shared.
            String link = PropUtils.getString(AppContext.getContext(), "w_c_i_d.prop", "share_link", "");
            switch (v.getId()) {
                case R.id.tv_share_wechat:
                    StatsReporter.reportEvent( "my_page", "share_weixin_partner", null);
                    if (!TextUtils.isEmpty(link)) {
                        WeChatShare.getInstance().shareWebpage(getString(R.string.share_title), getString(R.string.share_tips), link, 0);
                    }
                    break;
                // The two share paths differ only in the event name and in the last argument
                // passed to shareWebpage.
                case R.id.tv_share_wechat_circle:
                    StatsReporter.reportEvent( "my_page", "share_weixin_groug", null);
                    if (!TextUtils.isEmpty(link)) {
                        WeChatShare.getInstance().shareWebpage(getString(R.string.share_title), getString(R.string.share_tips), link, 1);
                    }
                    break;
            }
        }
        // Reached after the toast as well as after sharing, so the sheet state changes on every
        // non-root tap.
        behavior.setState(5);
    }
}
