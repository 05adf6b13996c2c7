/*
 * Holds the state of a toast-like LinearLayout: in and out animations, a handler, an item list, a
 * visibility flag and a listener for shown, hidden and clicked events. The constructor only sets
 * each of these to null or false.
 */
package com.miletix.filesgo.ui.main.shortcuts;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CleanIconToast extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private Handler handler;
    Animation inAnimation;
    private List<Object> items;
    private ToastListener listener;
    Animation outAnimation;
    private boolean visible;

    public interface ToastListener {
        void onToastShown();

        void onToastHidden();

        void onToastClicked();
    }

    /**
     * Every field starts as null or false, so code that reads them has to handle those starting
     * values.
     */
    public CleanIconToast(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = null;
        this.items = null;
        this.inAnimation = null;
        this.outAnimation = null;
        this.listener = null;
        this.handler = null;
        this.visible = false;
    }
}
