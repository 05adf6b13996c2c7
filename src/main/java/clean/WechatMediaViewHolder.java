/*
 * Row holder for media entries such as audio, video, thumbnails and emoji. bind stores the rubbish
 * item, picks the title and icon from its display type and shows its formatted size. Both the
 * click view and the root layout forward to onClick, which posts a RubbishItemClickEvent with the
 * stored item on the default EventBus.
 */
package clean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlenix.utils.SizeFormatter;
import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

public class WechatMediaViewHolder extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private com.scanengine.clean.files.ui.listitem.RubbishItem item;

    private final TextView nameView;
    private final TextView descView;
    private final ImageView picIcon;

    public WechatMediaViewHolder(Context context, View convertView) {
        super(context, convertView);
        convertView.findViewById(R.id.click).setOnClickListener(this);
        // Two click targets lead to the same handler, so a tap on either one posts the same event.
        convertView.findViewById(com.dranetix.av.R.id.root_layout).setOnClickListener(this);
        nameView = (TextView) convertView.findViewById(R.id.name);
        descView = (TextView) convertView.findViewById(com.dranetix.av.R.id.desc);
        picIcon = (ImageView) convertView.findViewById(R.id.pic_icon);
    }

    @Override
    public void bind(HomeCard item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false,  18375, new Class[]{HomeCard.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(item);

        items.clear();
        // A null or non-rubbish card leaves item and the views as the previous bind set them.
        if (item != null && item instanceof com.scanengine.clean.files.ui.listitem.RubbishItem) {
            this.item = (com.scanengine.clean.files.ui.listitem.RubbishItem) item;
            picIcon.setImageResource(getMediaIconRes(this.item.displayType));
            nameView.setText(getMediaNameRes(this.item.displayType));
            descView.setText(SizeFormatter.formatSize(this.item.size));

        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,  18376, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onClick(v);
        // The posted item may be the one from an earlier bind, or null if no rubbish card was ever
        // bound.
        EventBus.getDefault().post(new RubbishItemClickEvent(item));
    }

    /**
     * Unlisted types fall out of the switch to the captured-photo title. For example, 128 shows
     * audios, while 130 shows captured photo.
     */
    private int getMediaNameRes(int weChatRubbishItemType) {
        switch (weChatRubbishItemType) {
            case 128:
                return R.string.string_audios;
            case 145:
                return R.string.thomb_photo;
            case 146:
                return R.string.emoji_photo;
            case 151:
                return R.string.string_videos;
        }
        return R.string.captured_photo;
    }

    /**
     * Only emoji (146) and video (151) get their own icons. Audios, thumbnails and all other types
     * use the photo icon.
     */
    private int getMediaIconRes(int weChatRubbishItemType) {
        switch (weChatRubbishItemType) {
            case 146:
                return R.drawable.ic_wechat_emoji;
            case 151:
                return R.drawable.ic_weichat_video;
            default:
                return R.drawable.ic_wechat_photo;
        }
    }


}
