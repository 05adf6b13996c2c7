package clean;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Builds the view holder for one view type of a CardAdapter. */
public interface ViewHolderFactory {
    RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType);
}
