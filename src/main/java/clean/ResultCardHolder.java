package clean;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.result.ResultCard;
import com.zenlenix.ui.views.recyclerview.stickyrecyclerview.StickyHeaderItem;

/**
 * A feature card of the result list: its title and line, and a tap that opens the feature
 * through the card's listener.
 */
public abstract class ResultCardHolder extends RecyclerView.ViewHolder implements StickyHeaderItem, View.OnClickListener {
    private ResultCard card;

    protected ResultCardHolder(Context context, View itemView, int title, int desc) {
        super(itemView);
        ((TextView) itemView.findViewById(R.id.result_card_title)).setText(title);
        ((TextView) itemView.findViewById(R.id.result_card_desc)).setText(desc);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(Object item) {
        card = item instanceof ResultCard ? (ResultCard) item : null;
    }

    @Override
    public void onClick(View v) {
        if (card != null && card.clickListener != null) {
            card.clickListener.onCardClick(card);
        }
    }
}
