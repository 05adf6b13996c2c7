package clean;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over the caller's own list of cards. The caller changes the list first and then tells
 * the adapter, which only notifies the view.
 */
public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ViewHolderFactory factory;
    private List<HomeCard> cards;

    public CardAdapter(Context context, List<HomeCard> cards, ViewHolderFactory factory) {
        this.context = context;
        this.cards = cards;
        this.factory = factory;
    }

    public List<HomeCard> getCards() {
        return cards;
    }

    public void setItems(List<HomeCard> cards) {
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        return cards.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return factory.createViewHolder(context, parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).bind(cards.get(position));
        }
    }

    /**
     * The card is already in the list at position. Others may have joined since, so the whole
     * list is refreshed.
     */
    public void addCard(HomeCard card, int position) {
        notifyDataSetChanged();
    }

    /** The card has already left the list. */
    public void removeCard(HomeCard card) {
        notifyDataSetChanged();
    }

    public void refreshCardAt(int position) {
        notifyItemChanged(position);
    }
}
