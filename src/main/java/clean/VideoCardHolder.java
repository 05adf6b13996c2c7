/*
 * Shows the video-cleaning card in the home list. The constructor sets the video title, loads the
 * icon drawable through ResourceUtils and logs a show event. bind stores a VideoCardData and lets
 * the base class render its info into the subtitle; it clears items, but unlike the image and
 * memes holders it passes nothing to itemAdapter. A root click forwards the stored card to that
 * card's listener.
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

public class VideoCardHolder extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout root;
    private TextView title;
    private TextView subtitle;
    private TextView button;
    private ImageView icon;
    private VideoCardData data;
    private final int viewType = 4;
    private long clickTime = 0;

    public VideoCardHolder(Context context, View itemView) {
        super(context, itemView);
        root = itemView.findViewById(R.id.root);
        root.setOnClickListener(this);
        title = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_title);
        subtitle = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_subtitle);
        button = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_btn);
        title.setText(com.miletix.filesgo.R.string.string_video_cleaner);

        icon = itemView.findViewById(com.miletix.filesgo.R.id.home_bottom_list_item_img);
        // The drawable is fetched through ResourceUtils, whereas the image and memes holders call
        // setImageResource.
        icon.setImageDrawable(ResourceUtils.getDrawableById(com.miletix.filesgo.R.drawable.home_list_video));

        // One show event is logged per constructed holder, not per bind.
        StatsReporter.logShow("Card Videos Cleaner", "Card", "HomePage");
    }

    @Override
    public void bind(HomeCard card) {
        // A Robust patch that supports bind takes over, and the rest is skipped.
        if (PatchProxy.proxy(new Object[]{card}, this, changeQuickRedirect, false, 20086, new Class[]{HomeCard.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(card);
        items.clear();

        // For a null card or a card that is not a video card, data and the subtitle stay as the
        // last bind set them.
        if (card == null || !(card instanceof VideoCardData)) {
            return;
        }
        this.data = (VideoCardData) card;

        // fill card data
        ActivityCallbacks.ActivityCallback info = data.info;
        showInfo(subtitle, info);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20087, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clicks are ignored until a VideoCardData with a listener has been bound.
        if (data != null && data.listener != null) {
            data.listener.onCardClick(data);
        }
    }

}
