package clean;

import android.content.Context;
import android.view.View;

import com.miletix.filesgo.R;

/**
 * Result list: the antivirus card (1).
 */
public class AntiVirusViewHolder extends ResultCardHolder {

    public AntiVirusViewHolder(Context context, View itemView) {
        super(context, itemView, R.string.result_card_antivirus, R.string.result_card_desc_antivirus);
    }
}
