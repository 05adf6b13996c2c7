package clean;

import android.content.Context;
import android.view.View;

import com.miletix.filesgo.R;

/**
 * Result list: the memory boost card (5).
 */
public class MemoryBoostViewHolder extends ResultCardHolder {

    public MemoryBoostViewHolder(Context context, View itemView) {
        super(context, itemView, R.string.result_card_boost, R.string.result_card_desc_boost);
    }
}
