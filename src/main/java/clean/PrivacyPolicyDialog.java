/*
 * Collects two consents through selectable image views, then requests external storage write
 * permission and reports through PrivacyCallback. The agree button's background mirrors whether
 * both boxes are selected. Once both are set, its taps are throttled to one request per 2000 ms;
 * otherwise a toast asks for agreement. The two text links open web pages whose addresses come
 * from system properties with built-in defaults, and the decline view posts a PrivacyDisallowEvent
 * on the default EventBus. hasAgreedPrivacy reads a stored agreement flag without needing an
 * instance.
 */
package clean;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlenix.utils.ActivityUtils;
import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.setting.SettingActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tbu.lib.permission.PermissionCallback;
import com.tbu.lib.permission.ui.PermissionUtils;

@Deprecated
public class PrivacyPolicyDialog extends Dialog implements DialogInterface.OnShowListener, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView agreeButton;
    private PrivacyCallback callback;
    private long lastClickTime;
    private boolean debug;
    private Context context;
    private ImageView privacyCheckBox;
    private ImageView userAgreeCheckBox;

    protected PrivacyPolicyDialog(Context context) {
        super(context);
        this.context = context;
    }

    public interface PrivacyCallback {
        public void onAgree();
    }

    public static boolean hasAgreedPrivacy(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 20242, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Reads through AppContext.getContext() and ignores the context argument; returns false
        // when the flag is absent.
        return PrefUtils.getBoolean(AppContext.getContext(), "key_has_agreement_splash", false);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20244, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_privacy:
                // System.getProperty returns the built-in default unless the named property is
                // set; the user agreement link below works the same way.
                SettingActivity.openWebPage(context, System.getProperty("policy.privacy.url", "https://policy.example/policy/app/new_privacy.html"));
                return;
            case R.id.tv_useragree:
                SettingActivity.openWebPage(context, System.getProperty("policy.user.url", "https://policy.example/policy/app/user_privacy.html"));
                return;
            case R.id.btn:
                // The background is refreshed on every tap, before the throttle check.
                if (privacyCheckBox.isSelected() && userAgreeCheckBox.isSelected()) {
                    agreeButton.setBackground(context.getResources().getDrawable(com.dranetix.av.R.drawable.selector_blue_btn));
                } else {
                    agreeButton.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_unselect_btn));
                }
                long clickTime = System.currentTimeMillis();
                // lastClickTime only moves on an accepted request, so within 2000 ms of one, a tap
                // with a box cleared returns without the toast. A toast duration of 0 is
                // Toast.LENGTH_SHORT.
                if (clickTime - lastClickTime >= 2000) {
                    if (privacyCheckBox.isSelected() && userAgreeCheckBox.isSelected()) {
                        lastClickTime = clickTime;
                        if (debug) {
                            Log.d("PermissionDialog", "onClick----: " + lastClickTime);
                        }
                        requestStoragePermission();
                        return;
                    }
                    Toast.makeText(AppContext.getContext(), context.getString(R.string.please_agreement_and_privacy), 0).show();
                    return;
                }
                return;
            case R.id.iv_privacy:
                // Toggles the selected state, then restyles the agree button from both boxes.
                if (privacyCheckBox.isSelected()) {
                    privacyCheckBox.setSelected(false);
                } else {
                    privacyCheckBox.setSelected(true);
                }
                if (privacyCheckBox.isSelected() && userAgreeCheckBox.isSelected()) {
                    agreeButton.setBackground(context.getResources().getDrawable(com.dranetix.av.R.drawable.selector_blue_btn));
                    return;
                } else {
                    agreeButton.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_unselect_btn));
                    return;
                }
            case R.id.iv_useragree:
                // Same toggle-and-restyle as the privacy box.
                if (userAgreeCheckBox.isSelected()) {
                    userAgreeCheckBox.setSelected(false);
                } else {
                    userAgreeCheckBox.setSelected(true);
                }
                if (privacyCheckBox.isSelected() && userAgreeCheckBox.isSelected()) {
                    agreeButton.setBackground(context.getResources().getDrawable(com.dranetix.av.R.drawable.selector_blue_btn));
                    return;
                } else {
                    agreeButton.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_unselect_btn));
                    return;
                }
            case R.id.dis_allow:
                // The dialog does not dismiss itself here; handling is left to subscribers of
                // PrivacyDisallowEvent.
                org.greenrobot.eventbus.EventBus.getDefault().post(new PrivacyDisallowEvent());
                return;
            default:
                return;
        }
    }

    private void requestStoragePermission() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20245, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PermissionUtils.requestPermissions(context, new PermissionCallback() {
            @Override
            public void onResult(boolean success, String... deniedPermissions) {
                if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : 0), deniedPermissions}, this, changeQuickRedirect, false, 20187, new Class[]{Boolean.TYPE, String[].class}, Void.TYPE).isSupported) {
                    return;
                }
                // No success event is logged here. The result is 1 when no permission was denied,
                // and dismissal happens before onAgree.
                super.onResult(success, deniedPermissions);
                ActivityUtils.dismissSafely(PrivacyPolicyDialog.this);
                if (callback != null) {
                    callback.onAgree();
                }
                StatsReporter.logResult("Splash Page Guide", "Popup Window", "Splash", (deniedPermissions == null || deniedPermissions.length == 0) ? 1 : 0, 0);
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20246, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Throwables from the platform dismiss are swallowed, and their message is logged only
        // when debug is true.
        try {
            super.dismiss();
        } catch (Throwable e) {
            if (debug) {
                Log.d("PermissionDialog", "error:" + e.getMessage());
            }
        }
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

    }
}
