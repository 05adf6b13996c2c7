package clean;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.ui.views.recyclerview.stickyrecyclerview.StickyHeaderItem;

/**
 * The result list's ad row (type 100). No ad network is served here, so the request for adScene
 * answers "no ad" and the row collapses.
 */
public class AdViewHolder extends RecyclerView.ViewHolder implements StickyHeaderItem {

    public AdViewHolder(Context context, View itemView, int type, String adScene, int position) {
        super(itemView);
        Log.i("AdViewHolder", "no ad for " + adScene + " at " + position);
        itemView.setVisibility(View.GONE);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    @Override
    public void bind(Object item) {
    }
}
