package clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SampledReporterTest {

    private static int reports() {
        return (int) ShadowLog.getLogsForTag("Shumeng").stream().count();
    }

    @Test
    public void sendsASampleOfEventsAndNoneWithoutAnId() {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 3000; i++) {
            SampledReporter.reportSampled(app, new StatInfo("", 1), "channel");
            SampledReporter.reportSampled(app, null, "channel");
        }
        assertEquals(0, reports());
        for (int i = 0; i < 3000; i++) {
            SampledReporter.reportSampled(app, new StatInfo("id", 1), "channel");
        }
        assertTrue(reports() > 0 && reports() < 300);
    }
}
