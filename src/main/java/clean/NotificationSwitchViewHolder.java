/*
 * Shows the settings row whose switch turns the notification feature on or off, backed by
 * SettingPrefs.isSwitchOn and setSwitchOn. bind sets the title and a description wrapped in
 * parentheses, then sets the switch to the stored value without animation. A tap on the row flips
 * the holder's checked flag, animates the switch, saves the flag and calls SwitchActions.turnOn or
 * turnOff to match.
 */
package clean;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.miletix.filesgo.R;
import com.miletix.filesgo.utils.SettingPrefs;
import com.miletix.filesgo.utils.SwitchActions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NotificationSwitchViewHolder extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;
    private TextView descView;
    private SwitchButton switchButton;
    protected boolean checked;

    private Context context;
    private SettingItem item;

    public NotificationSwitchViewHolder(Context context, View parent) {
        super(parent);
        this.context = context;
        titleView = parent.findViewById(R.id.name);
        descView = parent.findViewById(com.dranetix.av.R.id.desc);
        switchButton = parent.findViewById(com.dranetix.av.R.id.switch_btn);
        // The whole row is the click target, so tapping the title or the description also toggles
        // the setting.
        parent.findViewById(com.dranetix.av.R.id.root).setOnClickListener(this);
    }

    @Override
    public void bind(HomeCard card) {

        if(PatchProxy.proxy(new Object[]{card}, this, changeQuickRedirect, false, 18601, new Class[]{HomeCard.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(card);
        // Null or non-SettingItem cards still reach super.bind but leave the title, description
        // and switch as they were.
        if (card == null || !(card instanceof SettingItem)) {
            return;
        }

        item = (SettingItem) card;
        if (titleView != null) {
            titleView.setText(context.getResources().getString(R.string.string_setting_list_item_open_notification1));
        }

        if (descView != null) {
            // For example, a description string "X" is shown as "(X)".
            String formatStr = "(" + context.getString(R.string.string_setting_list_item_notification_desc1) + ")";
            descView.setText(formatStr);
        }

        // Reloaded from SettingPrefs on every bind, so a recycled holder shows this row's stored
        // state rather than the last state it displayed.
        checked = isNotificationEnabled();
        applyChecked(checked);
    }

    public void applyChecked(boolean checked) {
        if(PatchProxy.proxy(new Object[]{new Byte(checked ? (byte)1 : 0)}, this, changeQuickRedirect, false, 18602, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.checked = checked;
        if (switchButton != null) {
            // No animation here, unlike setChecked, which onClick uses so the user sees the switch
            // slide.
            switchButton.setCheckedImmediately(checked);
        }
    }

    private boolean isNotificationEnabled() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18603, new Class[0], Boolean.TYPE);
        if(result.isSupported) {
            return (Boolean) result.result;
        }
        return SettingPrefs.isSwitchOn(context);
    }

    @Override
    public void onClick(View v) {
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18604, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The order is local flag, then view, then stored setting, then SwitchActions, so
        // SwitchActions runs only after the new value is saved.
        checked = !checked;
        setChecked(checked);
        SettingPrefs.setSwitchOn(context, checked);
        if (checked) {
            SwitchActions.turnOn(context);
        } else {
            SwitchActions.turnOff(context);
        }
    }

    public void setChecked(boolean checked) {

        if(PatchProxy.proxy(new Object[]{new Byte(checked ? (byte)1 : 0)}, this, changeQuickRedirect, false, 18605, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.checked = checked;
        if (switchButton != null) {
            switchButton.setChecked(checked);
        }
    }
}
