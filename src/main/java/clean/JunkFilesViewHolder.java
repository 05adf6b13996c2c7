package clean;

import android.content.Context;
import android.view.View;

import com.miletix.filesgo.R;

/**
 * Result list: the junk files card (4).
 */
public class JunkFilesViewHolder extends ResultCardHolder {

    public JunkFilesViewHolder(Context context, View itemView) {
        super(context, itemView, R.string.result_card_junk, R.string.result_card_desc_junk);
    }
}
