package clean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miletix.filesgo.R;
import com.scanengine.clean.files.ui.listitem.RubbishItem;
import com.zenlenix.utils.SizeFormatter;

import org.greenrobot.eventbus.EventBus;

/**
 * App-clean card without a holder of its own (logs, moments and mini-program caches, files and
 * the tip card): a label and a size; a tap posts RubbishItemClickEvent.
 */
public class DefaultItemViewHolder extends BaseViewHolder implements View.OnClickListener {
    private RubbishItem item;
    private final TextView nameView;
    private final TextView descView;
    private final ImageView picIcon;

    public DefaultItemViewHolder(Context context, View convertView) {
        super(context, convertView);
        convertView.setOnClickListener(this);
        nameView = (TextView) convertView.findViewById(R.id.name);
        descView = (TextView) convertView.findViewById(R.id.desc);
        picIcon = (ImageView) convertView.findViewById(R.id.pic_icon);
    }

    @Override
    public void bind(HomeCard card) {
        super.bind(card);
        if (!(card instanceof RubbishItem)) {
            return;
        }
        item = (RubbishItem) card;
        picIcon.setImageResource(item.displayType == 130 ? R.drawable.ic_wechat_save : R.drawable.ic_wechat_chat);
        nameView.setText(getNameRes(item.displayType));
        descView.setText(item.displayType == 152 ? "" : SizeFormatter.formatSize(item.size));
    }

    private int getNameRes(int displayType) {
        switch (displayType) {
            case 2:
                return R.string.app_clean_logs;
            case 136:
                return R.string.app_clean_moments_cache;
            case 137:
                return R.string.app_clean_mini_program_cache;
            case 130:
                return R.string.app_clean_doc;
            case 152:
                return R.string.app_clean_tip;
            default:
                return R.string.item_main_cache_junk;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        EventBus.getDefault().post(new RubbishItemClickEvent(item));
    }
}
