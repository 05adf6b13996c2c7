/*
 * Row holder for the chat-app cache entry. bind keeps the bound rubbish item and, for display type
 * 1, shows its formatted size with a cache label and a tip. A click on the click view posts a
 * RubbishItemClickEvent for that item on the default EventBus.
 */
package clean;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenlenix.utils.SizeFormatter;
import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

public class WechatCacheViewHolder extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private com.scanengine.clean.files.ui.listitem.RubbishItem item;

    private final TextView nameView;
    private final TextView descView;

    public WechatCacheViewHolder(Context context, View convertView) {
        super(context, convertView);
        convertView.findViewById(R.id.click).setOnClickListener(this);
        nameView = (TextView) convertView.findViewById(R.id.name);
        descView = (TextView) convertView.findViewById(com.dranetix.av.R.id.desc);
    }

    @Override
    public void bind(HomeCard item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false,  18397, new Class[]{HomeCard.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(item);

        // The inherited items list is emptied on every bind, before the new card is checked.
        items.clear();
        // A null card or one of another type leaves item as the earlier bind set it, so a later
        // click posts that old item, or null.
        if (item != null && item instanceof com.scanengine.clean.files.ui.listitem.RubbishItem) {
            this.item = (com.scanengine.clean.files.ui.listitem.RubbishItem) item;
            // Other display types keep whatever texts the views held before.
            if (1 == this.item.displayType) {//wechat cache
                // The name is the formatted size followed by a fixed Chinese word for cache.
                nameView.setText(SizeFormatter.formatSize(this.item.size) + "缓存");
                descView.setText(R.string.we_chat_cache_rubbish_subtitle_tip);//微信缓存清理提示
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,  18398, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onClick(v);
        // The event carries whatever item the last matching bind stored, which may be null.
        EventBus.getDefault().post(new RubbishItemClickEvent(item));
    }

}
