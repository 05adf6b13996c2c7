/*
 * Builds RecyclerView view holders for the settings list from an int card type. createViewHolder
 * inflates the layout that getLayoutId picks for the type and wraps the view in the holder class
 * for that type. Types 1, 3 and 4 share the switch row layout, and each of those holders shows or
 * hides parts of it.
 */
package clean;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HomeViewHolderFactory implements ViewHolderFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When set to true, each createViewHolder call logs the card type under the tag
     * "HomeViewHolderFactory".
     */
    private boolean debug = false;
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup viewGroup, int cardType) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, viewGroup, new Integer(cardType)}, this, changeQuickRedirect, false, 18613, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if(result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        RecyclerView.ViewHolder viewHolder = null;
        if(debug) Log.d("HomeViewHolderFactory", ": " + cardType);
        // With attachToRoot false, viewGroup supplies only the layout params, and the RecyclerView
        // adds the view to itself later.
        View layoutView = LayoutInflater.from(context).inflate(getLayoutId(cardType), viewGroup, false);
        // card types: 0 default, 1 notification text, 3 notification switch, 4 lock screen switch
        switch (cardType) {
            case 0:
                viewHolder = new DefaultSettingViewHolder(context, layoutView);
                break;
            case 1:
                viewHolder = new NotificationTextViewHolder(context, layoutView);
                break;
            case 3:
                viewHolder = new NotificationSwitchViewHolder(context, layoutView);
                break;
            case 4:
                viewHolder = new LockScreenSwitchViewHolder(context, layoutView);
                break;
            default:
                break;
        }
        // Returns null for any type other than 0, 1, 3 or 4.
        return viewHolder;
    }

    public int getLayoutId(int cardType) {
        // Types without a case, such as 2, keep layout id 0.
        int layoutId = 0;
        switch (cardType) {
            case 0:
                layoutId = R.layout.item_setting_default;
                break;
            case 3:
            case 1:
                layoutId = R.layout.item_setting_switch;
                break;
            case 4:
                layoutId = R.layout.item_setting_switch;
                break;
        }
        return layoutId;
    }
}
