package clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miletix.filesgo.R;
import com.scanengine.clean.files.ui.listitem.RubbishItem;

/**
 * The photos offered for compression, as a grid of thumbnails.
 */
public class CompressImageAdapter extends BaseRecyclerAdapter<RubbishItem> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cleaner_grid, parent, false)) {
        };
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, RubbishItem item, int position) {
        ((TextView) holder.itemView.findViewById(R.id.file_name)).setText(item.name);
        holder.itemView.findViewById(R.id.file_check).setVisibility(View.GONE);
        Glide.with(holder.itemView).load(item.path).placeholder(R.drawable.cleaner_file_icon).into((ImageView) holder.itemView.findViewById(R.id.file_icon));
    }
}
