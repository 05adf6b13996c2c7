package clean;

import android.content.Context;
import android.view.View;

/**
 * The holder of the cards that have no view of their own (header, banner and spacer types); a
 * tap is reported to the card's listener.
 */
public class HeaderViewHolder extends BaseViewHolder {

    public HeaderViewHolder(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (card instanceof CardData && ((CardData) card).listener != null) {
            ((CardData) card).listener.onCardClick(card);
        }
    }
}
