/*
 * Shows the WeChat cleaning card. The constructor fixes the title and the button's clean-up label.
 * bind formats the subtitle itself from the card's totalSize plus an advice string. A root click
 * forwards the bound WeChatCardData to that card's listener. Unlike the image, memes and video
 * holders, it does not call showInfo, and its constructor logs no show event.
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

public class WeChatCardHolder extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout root;
    private TextView title;
    private TextView subtitle;
    private TextView button;
    private ImageView icon;
    private WeChatCardData data;
    private final int viewType = 3;
    /**
     * This field is public and static, so one value is shared across every instance and can be
     * read without one.
     */
    public static long totalSize;

    public WeChatCardHolder(Context context, View itemView) {
        super(context, itemView);

        root = itemView.findViewById(R.id.root);
        root.setOnClickListener(this);
        title = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_title);
        subtitle = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_subtitle);
        button = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_btn);

        // The title and button text are set once here; bind never changes them, so recycled rows
        // keep them.
        title.setText(resources.getString(com.miletix.filesgo.R.string.string_we_chat_files));
        button.setText(ResourceUtils.getStringById(R.string.string_immediately_clean_up));

        icon = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_img);
        icon.setImageResource(com.miletix.filesgo.R.drawable.home_list_wechat);

    }

    @Override
    public void bind(HomeCard card) {
        // If a loaded Robust patch supports bind, it has run, and this body is skipped.
        if (PatchProxy.proxy(new Object[]{card}, this, changeQuickRedirect, false, 20152, new Class[]{HomeCard.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(card);
        // items is emptied before the type check, and nothing later in this bind refills it or
        // passes it to the adapter.
        items.clear();

        // A null card or one that is not a WeChat card leaves the previous subtitle and data
        // untouched.
        if (card == null || !(card instanceof WeChatCardData)) {
            return;
        }
        this.data = (WeChatCardData) card;

        // fill card data
        ActivityCallbacks.ActivityCallback info = data.info;
        // With no info or a size of 0, the subtitle is cleared.
        if (info != null && info.totalSize > 0) {
            // home_item_clean_title is filled with SizeFormatter's size text, then a comma and the
            // no-chat-log advice string are appended. Locale.US keeps String.format's output the
            // same on any device locale.
            subtitle.setText(String.format(Locale.US, ResourceUtils.getStringById(com.miletix.filesgo.R.string.home_item_clean_title), SizeFormatter.formatSize(info.totalSize)) + "," + ResourceUtils.getStringById(R.string.rubbish_clean_advice_no_chatlog));
        } else {
            // A negative totalSize lands here as well.
            subtitle.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20153, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clicks made before a WeChat card with a listener is bound do nothing.
        if (data != null && data.listener != null) {
            data.listener.onCardClick(data);
        }
    }
}
