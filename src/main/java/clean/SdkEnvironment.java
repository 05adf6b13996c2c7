package clean;

import android.content.Context;

/**
 * What the scan engine runs in: the application context.
 */
public class SdkEnvironment {
    private final Context context;

    public SdkEnvironment(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }
}
