/*
 * Builds RecyclerView view holders for result-page cards from an integer card type.
 * createViewHolder first inflates a layout through createItemView. It then picks the holder class
 * for the same type and, for every card but type 102, logs a card-show event whose category label
 * comes from getCategoryTitle. Both proxied methods first ask PatchProxy whether to replace their
 * body; when the result reports support, its value is returned and the body below is skipped.
 * Unknown types yield a null view and a null holder.
 */
package com.miletix.filesgo.ui.result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import clean.AdViewHolder;
import clean.AntiVirusViewHolder;
import clean.PowerSaverViewHolder;
import clean.MemoryBoostViewHolder;
import clean.CpuCoolerViewHolder;
import clean.JuheAdViewHolder;
import clean.NotificationCleanerViewHolder;
import clean.JunkFilesViewHolder;
import clean.StatsReporter;

import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ResultCardFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps a card type to its layout. Types 100 and 102 get their own ad layouts, and the six
     * feature cards share one common layout. Any other type, for example 0 or 3, gives null. Views
     * are inflated with attachToRoot false so the RecyclerView can attach them itself.
     */
    private static View createItemView(final Context context, ViewGroup parent, int type) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, parent, new Integer(type)}, null, changeQuickRedirect, true, 18166, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, View.class);
        if (patchResult.isSupported) {
            return (View) patchResult.result;
        }
        View itemView;
        switch (type) {
            case 100:
                itemView = LayoutInflater.from(context).inflate(R.layout.native_ad, parent, false);
                break;
            case 102:
                itemView = LayoutInflater.from(context).inflate(R.layout.juhe_native_ad, parent, false);
                break;
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_common_result_new, parent, false);
                break;
            default:
                itemView = null;
        }
        return itemView;
    }

    /**
     * The view comes from createItemView for the same type, so each holder receives the layout
     * chosen there. For example, type 5 with result_category_type 302 logs the pair (Cpu Cooler,
     * Memory Boost) and returns a MemoryBoostViewHolder. Only the two ad holders also receive
     * type, adSence and position.
     */
    public static RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int type, String adSence, int position, int result_category_type) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, parent, new Integer(type), adSence, new Integer(position), new Integer(result_category_type)}, null, changeQuickRedirect, true, 18167, new Class[]{Context.class, ViewGroup.class, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (patchResult.isSupported) {
            return (RecyclerView.ViewHolder) patchResult.result;
        }
        View itemView = createItemView(context, parent, type);
        switch (type) {
            case 1:
                StatsReporter.logCardShow(getCategoryTitle(result_category_type), "Anti Virus");
                return new AntiVirusViewHolder(context, itemView);
            case 2:
                StatsReporter.logCardShow(getCategoryTitle(result_category_type), "Notification Cleaner");
                return new NotificationCleanerViewHolder(context, itemView);
            case 4:
                StatsReporter.logCardShow(getCategoryTitle(result_category_type), "Junk Files");
                return new JunkFilesViewHolder(context, itemView);
            case 5:
                StatsReporter.logCardShow(getCategoryTitle(result_category_type), "Memory Boost");
                return new MemoryBoostViewHolder(context, itemView);
            case 6:
                StatsReporter.logCardShow(getCategoryTitle(result_category_type), "Cpu Cooler");
                return new CpuCoolerViewHolder(context, itemView);
            case 7:
                StatsReporter.logCardShow(getCategoryTitle(result_category_type), "Power Saver");
                return new PowerSaverViewHolder(context, itemView);
            case 102:
                return new JuheAdViewHolder(context, itemView, type, adSence, position);
            case 100:
                StatsReporter.logCardShow(getCategoryTitle(result_category_type), "Ad");
                return new AdViewHolder(context, itemView, type, adSence, position);
            // Any other type logs nothing and returns null.
            default:
                return null;
        }
    }

    /**
     * Translates a result category code into the label sent with card-show events. Codes outside
     * the six listed, such as 301 or 306, give an empty string. Unlike the other two methods, it
     * has no PatchProxy check.
     */
    public static String getCategoryTitle(int result_category_type) {
        switch (result_category_type) {
            case 302:
                return "Cpu Cooler";
            case 303:
                return "Junk Files";
            case 304:
                return "Power Saver";
            case 305:
                return "Anti Virus";
            case 307:
                return "Memory Boost";
            case 308:
                return "Notification Cleaner";
            default:
                return "";
        }
    }
}
