package clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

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
        // The INIT stage's cloud module (it runs once a process) starts the cloud config with the
        // registered update URLs.
        System.setProperty("cloud.config.url", "http://127.0.0.1:9/c");
        System.setProperty("cloud.file.url", "http://127.0.0.1:9/f");
        ShadowLog.clear();
        ComponentProvider.ModuleRegistry.iCloudModule.get().init();
        assertEquals("init http://127.0.0.1:9/c http://127.0.0.1:9/f", ShadowLog.getLogsForTag("CloudConfig").get(0).msg);
        System.clearProperty("cloud.config.url");
        System.clearProperty("cloud.file.url");
    }
}
