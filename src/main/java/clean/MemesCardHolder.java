/*
 * Shows the memes card in the home list, using the shared list-item layout. The constructor wires
 * the root click, sets the memes title and icon and logs a show event. bind lets the base class
 * render the card's info into the subtitle and refreshes the adapter. A click hands the bound card
 * to that card's listener.
 */
package clean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranetix.av.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MemesCardHolder extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView title;
    private TextView subtitle;
    private TextView button;
    private ImageView icon;
    private MemesCardData data;
    private final int viewType = 5;

    public MemesCardHolder(Context context, View itemView) {
        super(context, itemView);

        // The root view is not kept as a field; only its click listener, this holder, is needed.
        View root = itemView.findViewById(R.id.root);
        root.setOnClickListener(this);

        title = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_title);
        subtitle = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_subtitle);
        button = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_btn);

        // This is logged once per constructed holder; binding a recycled row does not log it
        // again.
        StatsReporter.logShow("Card Memes Cleaner", "Card", "HomePage");

        title.setText(com.miletix.filesgo.R.string.string_memes);

        icon = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_img);
        icon.setImageResource(com.miletix.filesgo.R.drawable.home_list_memes);

    }

    @Override
    public void bind(HomeCard card) {
        // If a Robust patch supports bind, the patched version has run and this body is skipped.
        if (PatchProxy.proxy(new Object[]{card}, this, changeQuickRedirect, false, 20090, new Class[]{HomeCard.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(card);
        // The list is emptied ahead of the type check, so the setItems call below starts from an
        // empty list.
        items.clear();

        // Returns early for a null card or a card that is not a memes card, keeping data from any
        // earlier bind.
        if (card == null || !(card instanceof MemesCardData)) {
            return;
        }
        this.data = (MemesCardData) card;

        // fill card data
        ActivityCallbacks.ActivityCallback info = data.info;
        showInfo(subtitle, info);

        itemAdapter.setItems(items);
        itemAdapter.refresh();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20091, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing until a memes card with a listener has been bound.
        if (data != null && data.listener != null) {
            data.listener.onCardClick(data);
        }
    }
}
