// Stand-in for the cloud config library (org.cloud.library), which no registry serves.
// No server is reached. Listeners are kept; fileUpdated tells the file listeners registered for
// that file (or for all files) that a config file changed, and reportEvent hands an event to the
// config listeners.
package org.cloud.library;

import org.cloud.library.stats.EventListener;
import org.cloud.library.stats.EventReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class CloudConfig {
    private static final List<Object[]> fileListeners = new ArrayList<>();
    private static final List<ConfigListener> configListeners = new ArrayList<>();

    /** Listens to the library's own events. */
    public interface ConfigListener extends EventListener, EventReporter {
    }

    /** A listener that only follows the library's events may leave file updates alone. */
    public interface FileListener {
        default void onFileUpdated(String file) {
        }
    }

    private static String configUpdateUrl;
    private static String fileUpdateUrl;

    private CloudConfig() {
    }

    /** Keeps the update endpoints; nothing is fetched from them here. */
    public static synchronized void init(android.content.Context context, String configUrl, String fileUrl) {
        configUpdateUrl = configUrl;
        fileUpdateUrl = fileUrl;
    }

    public static synchronized void register(ConfigListener listener, String[] files) {
        configListeners.add(listener);
    }

    /** An empty file list means every file. */
    public static synchronized void register(FileListener listener, String[] files) {
        fileListeners.add(new Object[]{listener, files});
    }

    public static void fileUpdated(String file) {
        List<Object[]> copy;
        synchronized (CloudConfig.class) {
            copy = new ArrayList<>(fileListeners);
        }
        for (Object[] entry : copy) {
            String[] files = (String[]) entry[1];
            if (files.length == 0 || Arrays.asList(files).contains(file)) {
                ((FileListener) entry[0]).onFileUpdated(file);
            }
        }
    }

    public static void reportEvent(String eventId, Map<String, String> extra) {
        List<ConfigListener> copy;
        synchronized (CloudConfig.class) {
            copy = new ArrayList<>(configListeners);
        }
        for (ConfigListener listener : copy) {
            listener.onEventId(eventId);
            listener.onEvent(eventId, extra);
        }
    }
}
