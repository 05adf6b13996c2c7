/*
 * Builds view holders for the rubbish list. createViewHolder inflates the layout that
 * getLayoutResId picks for the view type, then wraps it in the holder class for that same type.
 * The two switches are separate, so a new type needs a case in both. Otherwise it gets the space
 * layout and DefaultItemViewHolder.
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

public class ListItemViewHolderFactory implements ViewHolderFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Picks the item layout for the given view type.
     */
    public int getLayoutResId(int viewType) {
        // Types without a case here, including 2, 20, 23, 26, 29, 32, 35 and 40, get the space
        // layout.
        switch (viewType) {
            case 1: {
                return R.layout.layout_wechat_cache;
            }
            case 3: {
                return R.layout.layout_wechat_text_commond;
            }
            // Types 5, 7, 10, 13 and 14 share this layout and, in createViewHolder, the media
            // holder.
            case 5:
            case 7:
            case 10:
            case 13:
            case 14:
            {
                return R.layout.layout_wechat_recommend;
            }
            case 17: {
                return R.layout.layout_wechat_text_commond1;
            }
            default: {
                return R.layout.layout_wechat_space;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false,  18387, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // attachToRoot is false because RecyclerView attaches the view itself. parent is passed
        // only so that layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(getLayoutResId(viewType), parent, false);
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 1:
            {
                holder = new WechatCacheViewHolder(context,view);
                break;
            }
            case 2: {
                holder = new AdItemViewHolder(context, view);
                break;
            }
            // Types 3 and 17 share the space holder, although getLayoutResId gives them different
            // text layouts.
            case 3:
            case 17: {
                holder = new WechatSpaceViewHolder(context, view);
                break;
            }
            case 5:
            case 7:
            case 10:
            case 13:
            case 14:
            {
                holder = new WechatMediaViewHolder(context, view);
                break;
            }
            case 20:
            case 23:
            case 32:
            case 35:
            case 40:
            {
                holder = new DefaultItemViewHolder(context, view);
                break;
            }
            // Types 26 and 29 get the chat holder but inflate the default layout from
            // getLayoutResId.
            case 26:
            case 29:
            {
                holder = new WechatChatViewHolder(context, view);
                break;
            }
            default: {
                // Unknown types are logged and still get a default holder, so the unpatched path
                // never returns null.
                Log.i("factory", "listItemForRubbish.displayType :" + viewType);
                holder = new DefaultItemViewHolder(context, view);
            }
        }
        return holder;
    }

}
