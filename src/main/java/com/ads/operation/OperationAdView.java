/*
 * Contract for an operation ad: load it with a listener, show its view, release it.
 */
package com.ads.operation;

import android.content.Context;
import android.view.View;

public interface OperationAdView {
    void release();

    void load(Context context, OperationAdListener listener);

    View getView();
}
