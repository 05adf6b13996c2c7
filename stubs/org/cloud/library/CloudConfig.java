// Stand-in for the cloud config library (org.cloud.library), which no registry serves.
// No server is reached, so no config update or event ever comes, and nothing is kept: init writes
// the two update URLs it is given to Logcat, and register does nothing.
package org.cloud.library;

import org.cloud.library.stats.EventListener;
import org.cloud.library.stats.EventReporter;

public final class CloudConfig {
    /** Listens to the library's own events. */
    public interface ConfigListener extends EventListener, EventReporter {
    }

    /** A listener that only follows the library's events may leave file updates alone. */
    public interface FileListener {
        default void onFileUpdated(String file) {
        }
    }

    private CloudConfig() {
    }

    public static void init(android.content.Context context, String configUrl, String fileUrl) {
        android.util.Log.i("CloudConfig", "init " + configUrl + " " + fileUrl);
    }

    public static void register(ConfigListener listener, String[] files) {
    }

    public static void register(FileListener listener, String[] files) {
    }
}
