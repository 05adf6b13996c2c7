/*
 * Shows the WhatsApp cleaning card. The constructor fills the app_clean_wa title format with the
 * literal name "WhatsApp", sets a clean-now button label and logs a show event. bind writes the
 * subtitle itself from the card's totalSize and an advice string, the same way the WeChat holder
 * does. A root click forwards the bound WhatsAppCardData to that card's listener.
 */
package clean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlenix.utils.SizeFormatter;
import com.dranetix.av.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Locale;

public class WhatsAppCardHolder extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout root;
    private TextView title;
    private TextView subtitle;
    private TextView button;
    private ImageView icon;
    private WhatsAppCardData data;
    private final int viewType = 3;

    public WhatsAppCardHolder(Context context, View itemView) {
        super(context, itemView);

        root = itemView.findViewById(R.id.root);
        root.setOnClickListener(this);
        title = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_title);
        subtitle = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_subtitle);
        button = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_btn);

        // Locale.US keeps the formatted title independent of the device locale; the app name is a
        // fixed literal, not a resource.
        title.setText(String.format(Locale.US, resources.getString(R.string.app_clean_wa), "WhatsApp"));
        button.setText(resources.getString(com.miletix.filesgo.R.string.string_clean_now));

        // The icon view is looked up, but this class assigns no image to it, so it keeps whatever
        // it had from the layout.
        icon = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_img);

        // One show event is logged per constructed holder; rebinding a recycled row adds none.
        StatsReporter.logShow("Card WhatsApp Cleaner", "Card", "HomePage");
    }

    @Override
    public void bind(HomeCard card) {
        // When a Robust patch supports this method, its code has run, and the body is skipped.
        if (PatchProxy.proxy(new Object[]{card}, this, changeQuickRedirect, false, 20107, new Class[]{HomeCard.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(card);
        // items is cleared, but this bind does not hand it to the adapter again.
        items.clear();

        // Returns for a null card or another card class, keeping the earlier subtitle and data.
        if (card == null || !(card instanceof WhatsAppCardData)) {
            return;
        }
        this.data = (WhatsAppCardData) card;

        // fill card data
        ActivityCallbacks.ActivityCallback info = data.info;
        // With no info or a size of 0, the subtitle is cleared.
        if (info != null && info.totalSize > 0) {
            // Produces the same text as the WeChat card: the formatted size inside
            // home_item_clean_title, then a comma and the no-chat-log advice. A negative
            // totalSize, like 0, clears the subtitle instead.
            subtitle.setText(String.format(Locale.US, ResourceUtils.getStringById(com.miletix.filesgo.R.string.home_item_clean_title), SizeFormatter.formatSize(info.totalSize)) + "," + ResourceUtils.getStringById(R.string.rubbish_clean_advice_no_chatlog));
        } else {
            subtitle.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20108, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens until a WhatsApp card with a listener has been bound.
        if (data != null && data.listener != null) {
            data.listener.onCardClick(data);
        }
    }
}
