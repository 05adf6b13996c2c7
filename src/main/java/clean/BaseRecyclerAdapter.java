package clean;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over its own data list that reports taps on a row with the row's
 * position. Subclasses build the holders and bind one item each.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    /** Grid span of a row. */
    public interface ItemChildListener {
        int getSpanSize(GridLayoutManager layoutManager, int position);
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        if (position >= 0 && position < data.size()) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (onItemClickListener != null && at != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseRecyclerAdapter.this, v, at);
                }
            }
        });
        bind(holder, data.get(position), position);
    }

    protected abstract void bind(RecyclerView.ViewHolder holder, T item, int position);
}
