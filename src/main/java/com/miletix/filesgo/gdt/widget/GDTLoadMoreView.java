/*
 * Builds a full-width "load more" footer by inflating layout_gdt_load_more into itself. The footer
 * starts hidden, so a caller must make it visible to show it. The ConstructorMarker constructor
 * fills in Kotlin-style default arguments, then hands off to the three-argument constructor, which
 * runs initView.
 */
package com.miletix.filesgo.gdt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import clean.ConstructorMarker;

import com.miletix.filesgo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GDTLoadMoreView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    /**
     * Bit 2 of i2 replaces attributeSet with null and bit 4 replaces i with -1. For example, the
     * two-argument constructor passes 4, so attrs is kept and defStyleAttr becomes -1.
     */
    public GDTLoadMoreView(Context context, AttributeSet attributeSet, int i, int i2, ConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? (AttributeSet) null : attributeSet, (i2 & 4) != 0 ? -1 : i);
    }

    public GDTLoadMoreView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
    }

    public GDTLoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    private final void initView() {
        // When a Robust redirect is installed and supports this method, it replaces the body
        // entirely, and none of the setup below runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22139, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Width is MATCH_PARENT, height is WRAP_CONTENT and gravity is Gravity.CENTER.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2, 17));
        LayoutInflater.from(getContext()).inflate(R.layout.layout_gdt_load_more, this);
        // GONE, so the view takes no space until it is shown.
        setVisibility(GONE);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
