package clean;

import android.app.Application;

/**
 * Told by DaemonManager once the keep-alive daemon runs; brings the background service up.
 */
public class InitListener implements DaemonManager.Listener {
    private final Application application;

    public InitListener(Application application) {
        this.application = application;
    }

    @Override
    public void onDaemonStarted(Application application) {
        ServiceLauncher.start(this.application);
    }
}
