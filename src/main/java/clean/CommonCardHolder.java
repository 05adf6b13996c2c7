package clean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A home card on home_bottom_common_item: its title and icon, the size its scan result found, and
 * a tap reported to the card's listener.
 */
public class CommonCardHolder extends BaseViewHolder {
    protected final TextView title;
    protected final TextView subtitle;

    public CommonCardHolder(Context context, View itemView, int titleRes, int iconRes) {
        super(context, itemView);
        itemView.findViewById(com.dranetix.av.R.id.root).setOnClickListener(this);
        title = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_title);
        subtitle = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_subtitle);
        title.setText(titleRes);
        ((ImageView) itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_img)).setImageResource(iconRes);
    }

    /** The scan result the card shows, or null for a card without one. */
    protected ActivityCallbacks.ActivityCallback infoOf(HomeCard card) {
        return null;
    }

    @Override
    public void bind(HomeCard card) {
        super.bind(card);
        showInfo(subtitle, infoOf(card));
    }

    @Override
    public void onClick(View v) {
        if (card instanceof CardData && ((CardData) card).listener != null) {
            ((CardData) card).listener.onCardClick(card);
        }
    }
}
