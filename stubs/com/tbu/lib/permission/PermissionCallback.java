// Stand-in for the permission library (com.tbu.lib.permission), which no registry serves.
// The result of a permission request; callers override onResult and chain to super.
package com.tbu.lib.permission;

import android.util.Log;

import java.util.Arrays;

public abstract class PermissionCallback {
    /** granted is true when nothing was denied; denied lists what was refused. */
    public void onResult(boolean granted, String... denied) {
        Log.i("Permission", "result granted=" + granted + " denied=" + Arrays.toString(denied));
    }
}
