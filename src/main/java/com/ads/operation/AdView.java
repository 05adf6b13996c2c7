/*
 * Contract the container uses to load, display and dispose of one ad view.
 */
package com.ads.operation;

import android.content.Context;
import android.view.View;

public interface AdView {
    void load(Context context, AdListener adListener);

    View getView();

    void destroy();
}
