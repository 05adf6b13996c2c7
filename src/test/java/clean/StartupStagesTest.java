package clean;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupStagesTest {

    /** The INSTALL then INIT stages: the resolver loads, components register, modules start. */
    @Test
    public void stagesRegisterComponentsAndStartModulesOnce() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(CleanInitializer.initAnalytics(app, true, 1, 2, ""));
        assertTrue(CleanInitializer.initAll(app));

        assertTrue(CleanInitializer.isInitialized());
        assertNotNull(ServiceLocator.getEnvironment().getStore().get(ServerConfig.class));
        // The main process ran the analytics module, which read the registered AnalyticsTarget.
        assertSame(AnalyticsConfig2.class, org.alex.analytics.a.reporterClass);
        // A LaunchBox restart runs the task again; the store must not refuse it.
        assertTrue(CleanInitializer.initAll(app));
    }
}
