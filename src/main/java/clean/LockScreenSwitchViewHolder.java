/*
 * Shows one settings row whose switch controls the lock screen feature and keeps it in step with
 * SettingPrefs. bind reads the stored setting and sets the switch without animation. A tap
 * anywhere on the row flips the checked flag, animates the switch, saves the new value and calls
 * SwitchActions to turn the lock screen on or off. checked is reloaded on every bind, so a
 * recycled holder does not carry over the previous row's state.
 */
package clean;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.miletix.filesgo.utils.SettingPrefs;
import com.miletix.filesgo.utils.SwitchActions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.nox.R;

public class LockScreenSwitchViewHolder extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;
    private TextView nameView;
    private TextView descView;
    private SwitchButton switchButton;
    protected boolean checked;

    private Context context;
    private SettingItem item;

    public LockScreenSwitchViewHolder(Context context, View parent) {
        super(parent);
        this.context = context;
        titleView = parent.findViewById(R.id.title);
        nameView = parent.findViewById(com.miletix.filesgo.R.id.name);
        descView = parent.findViewById(com.dranetix.av.R.id.desc);
        switchButton = parent.findViewById(com.dranetix.av.R.id.switch_btn);
        // The listener is on the root view, so a tap anywhere on the row toggles the setting, not
        // only a tap on the switch.
        parent.findViewById(com.dranetix.av.R.id.root).setOnClickListener(this);
        // The switch row layout also has name and description views; this row shows only the title
        // and the switch.
        nameView.setVisibility(View.GONE);
        descView.setVisibility(View.GONE);
    }

    @Override
    public void bind(HomeCard card) {

        if(PatchProxy.proxy(new Object[]{card}, this, changeQuickRedirect, false, 18608, new Class[]{HomeCard.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(card);
        // super.bind still runs for a null or non-SettingItem card, but the title and switch are
        // left unchanged.
        if (card == null || !(card instanceof SettingItem)) {
            return;
        }

        item = (SettingItem) card;
        if (titleView != null) {
            titleView.setText(context.getResources().getString(com.miletix.filesgo.R.string.string_setting_list_item_lock_screen));
        }

        checked = isLockScreenEnabled();
        applyChecked(checked);
    }

    public void applyChecked(boolean checked) {
        if(PatchProxy.proxy(new Object[]{new Byte(checked ? (byte)1 : 0)}, this, changeQuickRedirect, false, 18609, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.checked = checked;
        if (switchButton != null) {
            // setCheckedImmediately moves the switch without animation, which fits binding a row
            // as it scrolls into view.
            switchButton.setCheckedImmediately(checked);
        }
    }

    private boolean isLockScreenEnabled() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18610, new Class[0], Boolean.TYPE);
        if(result.isSupported) {
            return (Boolean) result.result;
        }
        return SettingPrefs.isLockScreenOn(context);
    }

    @Override
    public void onClick(View v) {
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18611, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is flipped from the holder's own copy rather than re-read from SettingPrefs. It
        // is then written back, so the stored value follows the switch.
        checked = !checked;
        setChecked(checked);
        SettingPrefs.setLockScreenOn(context, checked);
        if (checked) {
            SwitchActions.turnOnLockScreen(context);
        } else {
            SwitchActions.turnOffLockScreen(context);
        }
    }

    public void setChecked(boolean checked) {

        if(PatchProxy.proxy(new Object[]{new Byte(checked ? (byte)1 : 0)}, this, changeQuickRedirect, false, 18612, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.checked = checked;
        if (switchButton != null) {
            switchButton.setChecked(checked);
        }
    }
}
