/*
 * Base for the ad views placed in the container. Each constructor inflates the subclass layout
 * into this frame, lets the subclass find its children, and makes the whole frame its own click
 * listener. Callers then call load, which keeps the listener and asks the subclass to bind data
 * and report back through it. A click first notifies that listener, then hands the view to the
 * subclass.
 */
package com.ads.operation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbstractOperationView
        extends FrameLayout
        implements View.OnClickListener, AdView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public AbstractOperationView(Context context) {
        super(context);
        initView(context);
    }

    public AbstractOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AbstractOperationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected AdListener adListener;

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13737, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (adListener != null) {
            adListener.onAdClicked(this);
        }
        onContentClick(v);
    }

    @Override
    public void load(Context context, AdListener adListener) {
        if (PatchProxy.proxy(new Object[]{context, adListener}, this, changeQuickRedirect, false, 13738, new Class[]{Context.class, AdListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before bindData so that subclass callbacks, even ones made synchronously inside
        // bindData, find the listener.
        this.adListener = adListener;

        bindData(context);
    }

    /**
     * Runs from the superclass constructor, before any subclass field initializer, so a subclass
     * field given an initializer would overwrite what setupViews stores in it.
     */
    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13739, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        inflate(context, getLayoutId(), this);

        setupViews(context);

        setOnClickListener(this);
    }

    public abstract void onContentClick(View v);

    public abstract void setupViews(Context context);

    public abstract void bindData(Context context);

    public abstract int getLayoutId();

    @Override
    public View getView() {
        return this;
    }
}
