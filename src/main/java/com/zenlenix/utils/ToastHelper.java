package com.zenlenix.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One toast per helper: a new text replaces the one still showing.
 */
public class ToastHelper {
    private final Context context;
    private final int duration;
    private Toast toast;

    public ToastHelper(Context context, int duration) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.duration = duration;
    }

    public void show(CharSequence text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, duration);
        toast.show();
    }
}
