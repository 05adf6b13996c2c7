package clean;

import android.content.Context;
import android.view.View;

/**
 * The holder of the cards that have no view of their own (header, banner and spacer types).
 */
public class HeaderViewHolder extends BaseViewHolder {

    public HeaderViewHolder(Context context, View itemView) {
        super(context, itemView);
    }
}
