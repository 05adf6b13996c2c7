/*
 * Base for activities that open and close with a shared-element animation on one view. onCreate
 * inflates the subclass layout when getLayoutId is not -1, finds the view given by
 * getTransitionViewId and names it "transition_comment". It then installs enter and return
 * transitions on the window. The enter set only animates that view, while the return set also
 * animates between two colours the subclass supplies. Subclasses provide the layout, view id and
 * colour resources, and may override getHideView to hide a view before going back.
 */
package com.zenlenix.ui.activity;

import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.core.view.ViewCompat;

import com.selritec.scanner.base.BaseEventLoggerActivity;

import clean.ColorTransition;
import clean.SharedEnterTransition;
import clean.SharedReturnTransition;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class BaseTransitionActivity extends BaseEventLoggerActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate and passed to both shared transitions, so it must be assigned before
     * setupTransitions runs.
     */
    View transitionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31468, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // A value of -1 means the subclass supplies its content some other way, yet findViewById
        // below still needs the target view present.
        if (getLayoutId() != -1) {
            setContentView(getLayoutId());
        }
        transitionView = findViewById(getTransitionViewId());
        // The view in the calling activity must carry the same transition name for the shared
        // element to be matched.
        ViewCompat.setTransitionName(transitionView, "transition_comment");
        // Runs only after transitionView is assigned, because both transition builders read it.
        setupTransitions();
    }

    private void setupTransitions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31469, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getWindow().setSharedElementEnterTransition(createEnterTransition());
        getWindow().setSharedElementReturnTransition(createReturnTransition());
    }

    private TransitionSet createEnterTransition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31470, new Class[0], TransitionSet.class);
        if (result.isSupported) {
            return (TransitionSet) result.result;
        }
        TransitionSet transitionSet = new TransitionSet();

        // Enter: 300 ms with acceleration, targeted only at the transition view.
        Transition tf1 = new SharedEnterTransition(transitionView);
        transitionSet.addTransition(tf1);
        tf1.addTarget(getTransitionViewId());
        tf1.setInterpolator(new AccelerateInterpolator());
        tf1.setDuration(300);
        return transitionSet;
    }

    private TransitionSet createReturnTransition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31471, new Class[0], TransitionSet.class);
        if (result.isSupported) {
            return (TransitionSet) result.result;
        }
        TransitionSet transitionSet = new TransitionSet();

        // Return is shorter than enter, 200 ms against 300 ms.
        Transition tf1 = new SharedReturnTransition(transitionView);
        tf1.addTarget(getTransitionViewId());
        tf1.setDuration(200);
        tf1.setInterpolator(new AccelerateInterpolator());
        transitionSet.addTransition(tf1);

        // Both colour resources are resolved here to colour ints. The colour change shares the
        // target, 200 ms duration and interpolator of the shape change, so both run together.
        Transition colorTf = new ColorTransition(getResources().getColor(getStartColorRes()), getResources().getColor(getEndColorRes()));
        colorTf.addTarget(getTransitionViewId());
        colorTf.setDuration(200);
        colorTf.setInterpolator(new AccelerateInterpolator());
        transitionSet.addTransition(colorTf);

        return transitionSet;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31472, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The view is made INVISIBLE, keeping its layout space, before super.onBackPressed starts
        // the return transition.
        if (getHideView() != null) {
            getHideView().setVisibility(View.INVISIBLE);
        }
        super.onBackPressed();
    }

    /**
     * Returns null by default, so a back press hides nothing unless a subclass overrides this.
     */
    public View getHideView() {
        return null;
    }

    public abstract int getLayoutId();

    public abstract int getTransitionViewId();

    public abstract int getStartColorRes();

    public abstract int getEndColorRes();
}
