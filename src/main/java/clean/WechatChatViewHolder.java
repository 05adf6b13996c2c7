/*
 * Row holder for chat-image entries. bind picks the icon and title from the item's display type
 * and shows the item's formatted size. A click on the root view posts a RubbishItemClickEvent for
 * the bound item on the default EventBus. Type 131 maps to chat photos, 141 to saved photos with
 * its own icon, and any other type to the cache-junk title with the chat icon.
 */
package clean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlenix.utils.SizeFormatter;
import com.dranetix.av.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

public class WechatChatViewHolder extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private com.scanengine.clean.files.ui.listitem.RubbishItem item;

    private final TextView nameView;
    private final TextView descView;
    private final ImageView picIcon;

    public WechatChatViewHolder(Context context, View convertView) {
        super(context, convertView);
        convertView.findViewById(R.id.root).setOnClickListener(this);
        nameView = (TextView) convertView.findViewById(com.miletix.filesgo.R.id.name);
        descView = (TextView) convertView.findViewById(R.id.desc);
        picIcon = (ImageView) convertView.findViewById(com.miletix.filesgo.R.id.pic_icon);
    }

    @Override
    public void bind(HomeCard item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false,  18379, new Class[]{HomeCard.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(item);
        // Clears the inherited items list before reading the new card.
        items.clear();
        // instanceof already rejects null, so a null or non-rubbish card leaves the previous item
        // and view contents in place.
        if (item != null && item instanceof com.scanengine.clean.files.ui.listitem.RubbishItem) {
            this.item = (com.scanengine.clean.files.ui.listitem.RubbishItem) item;
            picIcon.setImageResource(getChatIconRes(this.item.displayType));
            // The int overload of setText looks up a string resource rather than printing a
            // number.
            nameView.setText(getChatNameRes(this.item.displayType));
            descView.setText(SizeFormatter.formatSize(this.item.size));
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,  18380, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onClick(v);
        // item is null if no rubbish card has been bound yet, and the event then carries null.
        EventBus.getDefault().post(new RubbishItemClickEvent(item));
    }

    /**
     * For example, 141 gives the saved-photo string, and an unlisted type such as 999 falls to the
     * cache-junk string.
     */
    private int getChatNameRes(int weChatRubbishItemType) {
        switch (weChatRubbishItemType) {
            case 131:
                return com.miletix.filesgo.R.string.chat_photo;
            case 141:

                return com.miletix.filesgo.R.string.save_photo;
            default:
                return com.miletix.filesgo.R.string.item_main_cache_junk;
        }
    }

    /**
     * Only 141 gets the save icon. 131 and every other type use the chat icon.
     */
    private int getChatIconRes(int weChatRubbishItemType) {
        switch (weChatRubbishItemType) {
            case 141:
                return com.miletix.filesgo.R.drawable.ic_wechat_save;
            default:
                return com.miletix.filesgo.R.drawable.ic_wechat_chat;
        }
    }


}
