package clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.miletix.filesgo.R;
import com.miletix.filesgo.taskmanager.RunningApps;
import com.miletix.filesgo.ui.main.MainActivity;
import com.miletix.filesgo.ui.ui.CpuScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileWriter;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RunningApps.class)
public class CpuTempMonitorTest {
    /** The user has agreed to the privacy policy, so the consent gate lets the screens open. */
    @org.junit.Before
    public void agreeToPrivacyPolicy() {
        clean.PrefUtils.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "key_has_agreement_splash", true);
    }


    /**
     * Points the monitor at a new sysfs folder holding the given thermal zones ({type, temp}).
     */
    static File sysfs(String[]... zones) throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thermal" + System.nanoTime());
        for (int i = 0; i < zones.length; i++) {
            File zone = new File(root, "thermal_zone" + i);
            zone.mkdirs();
            try (FileWriter w = new FileWriter(new File(zone, "type"))) {
                w.write(zones[i][0] + "\n");
            }
            try (FileWriter w = new FileWriter(new File(zone, "temp"))) {
                w.write(zones[i][1] + "\n");
            }
        }
        root.mkdirs();
        System.setProperty(CpuTempMonitor.ROOT_PROPERTY, root.getPath());
        return root;
    }

    @Before
    public void setUp() throws Exception {
        // the service is one per process; each test starts a new app
        Field service = CpuTempServiceProvider.class.getDeclaredField("instance");
        service.setAccessible(true);
        service.set(null, null);
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "key_has_agreement_splash", true);
    }

    @After
    public void tearDown() {
        System.clearProperty(CpuTempMonitor.ROOT_PROPERTY);
    }

    @Test
    public void readsTheHottestSensorAndKeepsTheSensorsFound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        sysfs(new String[]{"cpu0", "45000"}, new String[]{"cpu1", "52000"}, new String[]{"broken", "n/a"});

        CpuTempService service = CpuTempServiceProvider.getService(context);
        assertEquals(52f, service.getCpuTemp(), 0.01f);
        assertEquals(2, CpuTempLevels.getTempLevel(context, service.getCpuTemp()));
        assertTrue(service.isHighTemp());

        List<CpuTempConfig> saved = CpuTempConfig.loadAll(context);
        assertEquals(2, saved.size());
        assertEquals("cpu1", saved.get(1).sensor);
        assertEquals(1000, saved.get(1).unit);
        // a new monitor reads the saved sensors back, even once the root moves elsewhere
        sysfs();
        assertEquals(52f, new CpuTempMonitor(context).getCpuTemp(), 0.01f);
    }

    @Test
    public void fallsBackToTheBatteryThenToNoReading() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        sysfs(new String[]{"cpu0", "0"});
        assertTrue(new CpuTempMonitor(context).getCpuTemp() <= 0);

        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 365));
        assertEquals(36.5f, new CpuTempMonitor(context).getCpuTemp(), 0.01f);
    }

    @Test
    public void coolerScreenShowsTheTemperatureAndLevelThenEndsOnItsResultPage() throws Exception {
        RunningApps.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CpuScanActivity.class).putExtra("temp", 57f);
        Activity activity = Robolectric.buildActivity(CpuScanActivity.class, intent).setup().get();
        assertEquals("57℃", ((TextView) activity.findViewById(R.id.cpu_temp_text)).getText().toString());
        assertEquals("过热", ((TextView) activity.findViewById(R.id.cpu_level_text)).getText().toString());

        activity.findViewById(R.id.cpu_cool_button).performClick();
        RunningApps.await(activity::isFinishing);
        Intent result = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.miletix.filesgo.ui.result.ResultCommonTransitionActivity", result.getComponent().getClassName());
        assertEquals(302, result.getIntExtra("RESULT_TYPE", 0));
    }

    @Test
    public void toolsTabShowsTheBadgeFrom50DegreesAndNoneWithoutAReading() throws Exception {
        File root = sysfs(new String[]{"cpu0", "45000"}, new String[]{"cpu1", "56000"});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cl_tools_tab).performClick();
        ViewPager pager = main.findViewById(R.id.viewpager);
        TextView badge = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.temp_size);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("56℃", badge.getText().toString());

        // cooler, then the sensors go away and there is no battery reading
        for (String temp : new String[]{"41000", null}) {
            for (File zone : root.listFiles()) {
                if (temp == null) {
                    new File(zone, "temp").delete();
                } else {
                    try (FileWriter w = new FileWriter(new File(zone, "temp"))) {
                        w.write(temp + "\n");
                    }
                }
            }
            main.findViewById(R.id.cl_my_tab).performClick();
            main.findViewById(R.id.cl_tools_tab).performClick();
            assertEquals(View.GONE, badge.getVisibility());
        }
    }
}
