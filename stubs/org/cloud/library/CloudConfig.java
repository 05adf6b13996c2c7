// Stand-in for the cloud config library (org.cloud.library), which no registry serves.
// No server is reached, so no config update or event ever comes, and nothing is kept: init and
// register do nothing.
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
    }

    public static void register(ConfigListener listener, String[] files) {
    }

    public static void register(FileListener listener, String[] files) {
    }
}
