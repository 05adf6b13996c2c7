/*
 * Shows a text-only settings row. The switch in the inflated row layout is hidden, and bind fills
 * the title and description from string resources. Nothing in this holder reads or writes a stored
 * setting.
 */
package clean;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NotificationTextViewHolder extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;
    private TextView descView;
    private Context context;
    private SettingItem item;

    public NotificationTextViewHolder(Context context, View parent) {
        super(parent);
        this.context = context;
        titleView = parent.findViewById(R.id.name);
        descView = parent.findViewById(com.dranetix.av.R.id.desc);
        // A click listener is registered on the row root, but onClick is empty, so a tap on this
        // row has no effect.
        parent.findViewById(com.dranetix.av.R.id.root).setOnClickListener(this);
        parent.findViewById(com.dranetix.av.R.id.switch_btn).setVisibility(View.GONE);
    }

    @Override
    public void bind(HomeCard card) {

        if(PatchProxy.proxy(new Object[]{card}, this, changeQuickRedirect, false, 18600, new Class[]{HomeCard.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(card);
        // super.bind runs first for every card; the texts are set only when the card is a
        // SettingItem.
        if (card == null || !(card instanceof SettingItem)) {
            return;
        }

        item = (SettingItem) card;
        if (titleView != null) {
            titleView.setText(context.getResources().getString(R.string.string_setting_list_item_open_notification));
        }
        if (descView != null) {
            descView.setText(context.getResources().getString(R.string.string_setting_list_item_notification_desc));
        }
    }

    @Override
    public void onClick(View v) {
    }

}
