/*
 * List row holder for an ad entry. It keeps the bound card as a CleanListItem and hides the whole
 * row when its close button is tapped.
 */
package clean;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dranetix.av.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AdItemViewHolder extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CleanListItem adItem;
    private FrameLayout rootLayout;
    private ImageView closeButton;

    public AdItemViewHolder(Context context, final View convertView) {
        super(context, convertView);
        rootLayout = (FrameLayout) convertView.findViewById(R.id.root);
        closeButton = (ImageView) convertView.findViewById(com.miletix.filesgo.R.id.ad_close);
        // The holder itself is the click listener, so onClick must tell the close button apart
        // from other views.
        closeButton.setOnClickListener(this);
    }

    @Override
    public void bind(HomeCard item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false,  18396, new Class[]{HomeCard.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(item);

        // The cast throws ClassCastException if a card of any other type is bound to this holder.
        adItem = (CleanListItem) item;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The close button takes the ad row off the page.
        if (v == closeButton) {
            // GONE takes the row out of the layout, not just out of sight.
            rootLayout.setVisibility(View.GONE);
        }
    }
}
