/*
 * Full-width placeholder that inflates layout_home_gdt_place_view and works through the
 * LayoutPointHeader inside it. At construction it registers itself as that header's CleanMarker,
 * and setIGDTPlaceListener passes a CleanListener through to the same header. Child lookups go
 * through findCachedView, which remembers findViewById results by id.
 */
package com.miletix.filesgo.gdt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import clean.CleanListener;
import clean.CleanMarker;
import clean.ConstructorMarker;

import com.miletix.filesgo.R;
import com.miletix.filesgo.gdt.refresh.LayoutPointHeader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public final class GDTUnionPlaceHolderView extends FrameLayout implements CleanMarker {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HashMap views;

    /**
     * Same default-argument scheme as the two-argument constructor: an i2 of 4 keeps attrs and
     * sets defStyleAttr to -1.
     */
    public GDTUnionPlaceHolderView(Context context, AttributeSet attributeSet, int i, int i2, ConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? (AttributeSet) null : attributeSet, (i2 & 4) != 0 ? -1 : i);
    }

    public GDTUnionPlaceHolderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public GDTUnionPlaceHolderView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2, 17));
        // Inflation must come before the header lookup on the next line. Without it findCachedView
        // finds nothing, and the setIGDTGrantListener call throws NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.layout_home_gdt_place_view, this);
        ((LayoutPointHeader) findCachedView(R.id.layout_p_header)).setIGDTGrantListener((CleanMarker) this);
    }

    /**
     * This only forwards to the header. If the header id is missing from the inflated layout, the
     * lookup yields null and the call throws.
     */
    public final void setIGDTPlaceListener(CleanListener cleanListener) {
        if (PatchProxy.proxy(new Object[]{cleanListener}, this, changeQuickRedirect, false, 22145, new Class[]{CleanListener.class}, Void.TYPE).isSupported) {
            return;
        }
        ((LayoutPointHeader) findCachedView(R.id.layout_p_header)).setIGDTPlaceListener(cleanListener);
    }

    public View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false,
                22146, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The map is created lazily on the first lookup.
        if (this.views == null) {
            this.views = new HashMap();
        }
        // The int id is autoboxed to an Integer key. An id that was not found is stored as null,
        // which get cannot tell apart from absent, so later calls for that id repeat findViewById.
        View view = (View) this.views.get(i);
        if (view != null) {
            return view;
        }
        // Once found, a view is returned from the cache from then on, even if the child under that
        // id is later replaced.
        View view2 = findViewById(i);
        this.views.put(i, view2);
        return view2;
    }
}
