package clean;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.utils.SizeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the card and row holders of a CardAdapter: {@link #bind} receives the card.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final Context context;
    protected final Resources resources;
    /** Sub-items of the bound card, shown through {@link #itemAdapter}. */
    protected final List<Object> items = new ArrayList<>();
    protected final ItemAdapter itemAdapter = new ItemAdapter();
    protected HomeCard card;

    /** Told when the user taps a card. */
    public interface CardCallback {
        void onCardClick(HomeCard card);
    }

    /** The sub-items a card shows, refreshed after each bind. */
    public static class ItemAdapter {
        private final List<Object> shown = new ArrayList<>();
        private List<?> pending = shown;

        public void setItems(List<?> items) {
            pending = items;
        }

        public void refresh() {
            List<Object> copy = new ArrayList<>(pending);
            shown.clear();
            shown.addAll(copy);
        }

        public int getCount() {
            return shown.size();
        }
    }

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.resources = context.getResources();
    }

    public BaseViewHolder(View itemView) {
        this(itemView.getContext(), itemView);
    }

    public void bind(HomeCard card) {
        this.card = card;
    }

    /** Shows the size a scan result found; with nothing found the text is left as it is. */
    protected void showInfo(TextView view, ActivityCallbacks.ActivityCallback info) {
        if (view != null && info != null && info.totalSize > 0) {
            view.setText(SizeFormatter.formatSize(info.totalSize));
        }
    }

    @Override
    public void onClick(View v) {
    }
}
