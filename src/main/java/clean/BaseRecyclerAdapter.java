package clean;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a data list, telling its listener which row was tapped.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List<T> data = new ArrayList<>();
    protected OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    /** How many grid columns a row takes. */
    public interface ItemChildListener {
        int getSpanSize(GridLayoutManager layoutManager, int position);
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Redraws one row; a position outside the list is ignored. */
    public void refreshItem(int position) {
        if (position >= 0 && position < data.size()) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
