/*
 * Builds the RecyclerView holder for each home-list item type. createViewHolder inflates the
 * layout that getLayoutId picks for the type, then wraps the view in the holder class matched to
 * that same type. Type numbers line up with the card models' getType values, so a type-12 card
 * gets an ApkCardHolder over home_bottom_common_item. Type 0 and every unlisted type, such as 5,
 * 9, 21 or 22, get HeaderViewHolder over layout_main_item, so both switches must be updated
 * together when a type is added.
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

public class CardViewHolderFactory implements ViewHolderFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, each requested view type is written to the debug log.
     */
    private boolean debug = false;

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // A supporting Robust patch returns its own holder, and the rest of this method is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, new Integer(viewType)}, this, changeQuickRedirect, false, 20160, new Class[]{Context.class, ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        RecyclerView.ViewHolder holder = null;
        if (debug) {
            Log.d("MainViewHolderFactory", ": " + viewType);
        }
        // The parent is passed so the layout's params are resolved, but with attachToRoot false,
        // because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
        // Each holder receives the already-inflated view, so its findViewById lookups must match
        // the layout chosen for the same type.
        switch (viewType) {
            case 0:
                holder = new HeaderViewHolder(context, view);
                break;
            case 1:
                holder = new ImageCleanCardHolder(context, view);
                break;
            case 2:
                holder = new WeChatCardHolder(context, view);
                break;
            case 3:
                holder = new WhatsAppCardHolder(context, view);
                break;
            case 4:
                holder = new FacebookCardHolder(context, view);
                break;
            case 6:
                holder = new UninstallCardHolder(context, view);
                break;
            case 7:
                holder = new VideoCardHolder(context, view);
                break;
            case 8:
                holder = new CpuCardHolder(context, view);
                break;
            case 10:
                holder = new AudioCardHolder(context, view);
                break;
            case 11:
                holder = new DownloadCardHolder(context, view);
                break;
            case 12:
                holder = new ApkCardHolder(context, view);
                break;
            case 13:
                holder = new DocumentCardHolder(context, view);
                break;
            case 14:
                holder = new LargeFilesCardHolder(context, view);
                break;
            case 15:
                holder = new DuplicateCardHolder(context, view);
                break;
            case 16:
                holder = new MemesCardHolder(context, view);
                break;
            // Unknown types fall back to the header holder, which pairs with the default layout in
            // getLayoutId.
            default:
                holder = new HeaderViewHolder(context, view);
                break;
        }
        return holder;
    }

    /**
     * Maps a view type to a layout resource. Type 0 and unknown types use layout_main_item, while
     * types 1–4, 6–8 and 10–16 all share home_bottom_common_item. For example, type 5 gets
     * layout_main_item and type 7 gets home_bottom_common_item.
     */
    public int getLayoutId(int viewType) {
        // This starting value is overwritten by every branch of the switch, including default.
        int resource = R.layout.layout_main_item;
        switch (viewType) {
            case 0:
                resource = R.layout.layout_main_item;
                break;
            case 1:
                resource = R.layout.home_bottom_common_item;
                break;
            case 2:
                resource = R.layout.home_bottom_common_item;
                break;
            case 3:
                resource = R.layout.home_bottom_common_item;
                break;
            case 4:
                resource = R.layout.home_bottom_common_item;
                break;
            case 6:
                resource = R.layout.home_bottom_common_item;
                break;
            case 7:
                resource = R.layout.home_bottom_common_item;
                break;
            case 8:
                resource = R.layout.home_bottom_common_item;
                break;
            case 10:
                resource = R.layout.home_bottom_common_item;
                break;
            case 11:
                resource = R.layout.home_bottom_common_item;
                break;
            case 12:
                resource = R.layout.home_bottom_common_item;
                break;
            case 13:
                resource = R.layout.home_bottom_common_item;
                break;
            case 14:
                resource = R.layout.home_bottom_common_item;
                break;
            case 15:
                resource = R.layout.home_bottom_common_item;
                break;
            case 16:
                resource = R.layout.home_bottom_common_item;
                break;
            default:
                resource = R.layout.layout_main_item;
                break;
        }
        return resource;
    }

}
