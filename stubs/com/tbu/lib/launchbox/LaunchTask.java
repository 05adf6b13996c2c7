// Stand-in for the LaunchBox startup library's task (com.tbu.lib.launchbox), which no registry serves.
// A task runs once per process, after the tasks it names in dependencies(), and only after consent.
package com.tbu.lib.launchbox;

import android.content.Context;

public abstract class LaunchTask {
    public abstract boolean run(Context context);

    public boolean isEnabled() {
        return true;
    }

    /** May be null. */
    public String name() {
        return getClass().getSimpleName();
    }

    /** May be null: no dependencies. */
    public Class<? extends LaunchTask>[] dependencies() {
        return null;
    }
}
