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
 * The photos offered for compression, as a grid of thumbnails; a tap reports the row.
 */
public class CompressImageAdapter extends BaseRecyclerAdapter<RubbishItem> {

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cleaner_grid, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        RubbishItem item = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.file_name)).setText(item.name);
        holder.itemView.findViewById(R.id.file_check).setVisibility(View.GONE);
        Glide.with(holder.itemView).load(item.path).placeholder(R.drawable.cleaner_file_icon).into((ImageView) holder.itemView.findViewById(R.id.file_icon));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (onItemClickListener != null && at != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(CompressImageAdapter.this, v, at);
                }
            }
        });
    }
}
