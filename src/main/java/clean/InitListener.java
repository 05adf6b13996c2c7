package clean;

import android.app.Application;

/**
 * When the daemon is up, starts the app's services (each waits for consent).
 */
public class InitListener implements DaemonManager.Listener {
    private final Application application;

    public InitListener(Application application) {
        this.application = application;
    }

    @Override
    public void onDaemonStarted(Application app) {
        ServiceLauncher.start(application);
        ServiceStarter.start(application);
    }
}
