package clean;

import android.app.Application;

/**
 * Stand-in for the keep-alive daemon SDK, which no registry serves: no daemon process is started;
 * the listener is told the (single) process is up, so it can bring up the services.
 */
public final class DaemonManager {
    public interface Listener {
        void onDaemonStarted(Application application);
    }

    private DaemonManager() {
    }

    public static void start(Application application, Listener listener) {
        listener.onDaemonStarted(application);
    }
}
