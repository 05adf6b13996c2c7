package clean;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the CPU temperature (°C) from the thermal zones under the sysfs root, which the system
 * property cpu_temp_sysfs_root may move. The working sensors are found once and kept with
 * CpuTempConfig. Without a sensor reading it answers the battery temperature, and without that a
 * value ≤ 0.
 */
public class CpuTempMonitor {
    public static final String ROOT_PROPERTY = "cpu_temp_sysfs_root";
    private static final long INTERVAL = 10000L;
    private static final int SAMPLES = 6;

    private final Context context;
    private List<CpuTempConfig> sensors;
    private final List<Float> samples = new ArrayList<>();
    private HandlerThread thread;
    private Handler handler;
    private final Runnable sampler = new Runnable() {
        @Override
        public void run() {
            float temp = getCpuTemp();
            synchronized (samples) {
                if (temp > 0) {
                    samples.add(temp);
                }
                if (samples.size() > SAMPLES) {
                    samples.remove(0);
                }
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public CpuTempMonitor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The hottest sensor, else the battery; ≤ 0 when there is no reading.
     */
    public synchronized float getCpuTemp() {
        if (sensors == null || sensors.isEmpty()) {
            sensors = CpuTempConfig.loadAll(context);
            if (sensors.isEmpty()) {
                sensors = probe();
            }
        }
        float max = -1;
        for (CpuTempConfig sensor : sensors) {
            float temp = readRaw(sensor.path) / sensor.unit;
            if (temp > 0 && temp < 150) {
                sensor.temperature = temp;
                max = Math.max(max, temp);
            }
        }
        return max > 0 ? max : getBatteryTemp();
    }

    public synchronized void startMonitoring() {
        if (thread != null) {
            return;
        }
        thread = new HandlerThread("cpu-temp");
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(sampler);
    }

    public synchronized void stopMonitoring() {
        if (thread == null) {
            return;
        }
        handler.removeCallbacks(sampler);
        thread.quit();
        thread = null;
    }

    /**
     * Looks for the sensors again, e.g. after the kernel added or removed a zone.
     */
    public synchronized void refresh() {
        sensors = probe();
    }

    public boolean isOverheating() {
        return CpuTempLevels.getTempLevel(context, getCpuTemp()) == 1;
    }

    /**
     * A raw sensor value in °C: millidegrees, decidegrees or degrees, told apart by size.
     */
    public float convertTemp(float raw) {
        return raw / unitOf(raw);
    }

    /**
     * The mean of the last readings taken while monitoring, or the current reading.
     */
    public float getAverageTemp() {
        synchronized (samples) {
            if (!samples.isEmpty()) {
                float sum = 0;
                for (float temp : samples) {
                    sum += temp;
                }
                return sum / samples.size();
            }
        }
        return getCpuTemp();
    }

    public boolean isHighTemp() {
        int level = CpuTempLevels.getTempLevel(context, getCpuTemp());
        return level == 1 || level == 2;
    }

    public synchronized boolean isMonitoring() {
        return thread != null;
    }

    private static int unitOf(float raw) {
        return raw >= 1000 ? 1000 : raw >= 150 ? 10 : 1;
    }

    private List<CpuTempConfig> probe() {
        List<CpuTempConfig> found = new ArrayList<>();
        File[] zones = new File(System.getProperty(ROOT_PROPERTY, "/sys/class/thermal")).listFiles();
        if (zones != null) {
            for (File zone : zones) {
                String name = zone.getName();
                if (!name.matches("thermal_zone\\d+")) {
                    continue;
                }
                File temp = new File(zone, "temp");
                float raw = readRaw(temp.getPath());
                float celsius = convertTemp(raw);
                if (celsius <= 0 || celsius >= 150) {
                    continue;
                }
                CpuTempConfig config = new CpuTempConfig();
                config.path = temp.getPath();
                config.unit = unitOf(raw);
                config.wifiIndex = Integer.parseInt(name.substring("thermal_zone".length()));
                config.sensor = readLine(new File(zone, "type"));
                config.date = String.valueOf(System.currentTimeMillis());
                found.add(config);
            }
        }
        CpuTempConfig.saveAll(context, found);
        return found;
    }

    private float getBatteryTemp() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        float temp = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        return temp > 0 ? temp : -1;
    }

    private static float readRaw(String path) {
        try {
            return Float.parseFloat(readLine(new File(path)));
        } catch (Exception e) {
            return -1;
        }
    }

    private static String readLine(File file) {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (Exception e) {
            return "";
        }
    }
}
