package clean;

import android.content.Context;
import android.view.View;

import com.miletix.filesgo.R;

/**
 * Result list: the power saver card (7).
 */
public class PowerSaverViewHolder extends ResultCardHolder {

    public PowerSaverViewHolder(Context context, View itemView) {
        super(context, itemView, R.string.result_card_power, R.string.result_card_desc_power);
    }
}
