// Stand-in for the cloud config library (org.cloud.library), which no registry serves.
package org.cloud.library.stats;

import java.util.Map;

public interface EventListener {
    void onEvent(String eventId, Map<String, String> extra);
}
