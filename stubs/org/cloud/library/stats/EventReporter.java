// Stand-in for the cloud config library (org.cloud.library), which no registry serves.
package org.cloud.library.stats;

public interface EventReporter {
    void onEventId(String eventId);
}
