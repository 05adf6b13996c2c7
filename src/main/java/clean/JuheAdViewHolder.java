package clean;

import android.content.Context;
import android.view.View;

/**
 * The result list's aggregated-network ad row (type 102); like AdViewHolder it gets no ad.
 */
public class JuheAdViewHolder extends AdViewHolder {

    public JuheAdViewHolder(Context context, View itemView, int type, String adScene, int position) {
        super(context, itemView, type, adScene, position);
    }
}
