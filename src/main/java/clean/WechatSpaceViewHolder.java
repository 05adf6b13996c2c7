/*
 * Holder for the text rows that ListItemViewHolderFactory creates for types 3 and 17. It forwards
 * bind to BaseViewHolder and keeps no state of its own.
 */
package clean;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WechatSpaceViewHolder extends BaseViewHolder implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    public WechatSpaceViewHolder(Context context, View convertView) {
        super(context, convertView);
    }

    @Override
    public void bind(HomeCard item) {
        // A supported patch replaces the call, and the base bind is then skipped.
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false,  18391, new Class[]{HomeCard.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(item);
    }


}
