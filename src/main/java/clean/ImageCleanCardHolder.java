/*
 * Shows the image-cleaning card in the home list. The constructor finds the row's views, sets the
 * fixed title and icon, hides the divider and logs a show event. bind stores an ImageCardData,
 * lets the base class render its info into the subtitle and refreshes the adapter. onClick passes
 * the stored card to that card's listener.
 */
package clean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranetix.av.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class ImageCleanCardHolder extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout root;
    private TextView title;
    private TextView subtitle;
    private TextView button;
    private ImageView icon;
    private View divider;
    private ImageCardData data;
    private final int viewType = 4;
    private HashMap<String, ListItemGroup> cache = new HashMap<>();
    private long clickTime = 0;

    public ImageCleanCardHolder(Context context, View itemView) {
        super(context, itemView);
        root = itemView.findViewById(R.id.root);
        root.setOnClickListener(this);
        title = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_title);
        subtitle = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_subtitle);
        button = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_btn);
        divider = itemView.findViewById(com.miletix.filesgo.R.id.view_line);
        // Only this holder hides the divider; the other holders leave it as the layout defines it.
        divider.setVisibility(View.GONE);
        title.setText(R.string.image_clean);

        icon = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_img);
        icon.setImageResource(com.miletix.filesgo.R.drawable.home_list_pic);

        // This is logged in the constructor, so it counts holder creations, not rebinds of
        // recycled rows.
        StatsReporter.logShow("Card Image Cleaner", "Card", "HomePage");
    }

    @Override
    public void bind(HomeCard card) {
        // A supporting Robust patch replaces this whole bind.
        if (PatchProxy.proxy(new Object[]{card}, this, changeQuickRedirect, false, 20140, new Class[]{HomeCard.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(card);
        // The list is cleared before the type check, and nothing in this method adds to it
        // afterwards, so setItems below starts from an empty list.
        items.clear();

        // For a null card or another card class, the method returns and leaves data and the
        // subtitle as an earlier bind set them.
        if (card == null || !(card instanceof ImageCardData)) {
            return;
        }
        this.data = (ImageCardData) card;

        // fill card data
        ActivityCallbacks.ActivityCallback info = data.info;
        // The WeChat and WhatsApp holders build this text themselves instead of calling showInfo.
        showInfo(subtitle, info);

        itemAdapter.setItems(items);
        itemAdapter.refresh();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20141, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A click before a successful bind, or on a card with no listener, does nothing.
        if (data != null && data.listener != null) {
            data.listener.onCardClick(data);
        }
    }

}
