// Stand-in for the Tinker wrapper (org.tinker.wrapper), which no registry serves. Hot patching
// stays off: init starts no patch worker.
package org.tinker.wrapper;

import android.util.Log;

public final class TinkerWrapper {
    private TinkerWrapper() {
    }

    public static void init() {
        Log.i("TinkerWrapper", "hot patching is off");
    }
}
