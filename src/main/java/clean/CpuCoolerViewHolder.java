package clean;

import android.content.Context;
import android.view.View;

import com.miletix.filesgo.R;

/**
 * Result list: the CPU cooler card (6).
 */
public class CpuCoolerViewHolder extends ResultCardHolder {

    public CpuCoolerViewHolder(Context context, View itemView) {
        super(context, itemView, R.string.result_card_cpu, R.string.result_card_desc_cpu);
    }
}
