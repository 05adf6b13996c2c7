package clean;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Download rate: fetches the test images under baseUrl one after another and times the bytes
 * received, in Mbit/s. A final rate of 0 means nothing came back.
 */
public class DownloadTest extends Thread {
    private static final String[] FILES = {"random350x350.jpg", "random750x750.jpg", "random1500x1500.jpg"};
    /** No new file is started after this many milliseconds. */
    private static final long TIME_LIMIT = 10000;

    private final String baseUrl;
    private volatile boolean started;
    private volatile boolean finished;
    private volatile long receivedBytes;
    private volatile long startTime;
    private volatile double finalRate;

    public DownloadTest(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public synchronized void start() {
        started = true;
        super.start();
    }

    @Override
    public void run() {
        startTime = System.currentTimeMillis();
        byte[] buffer = new byte[16384];
        try {
            for (String file : FILES) {
                if (System.currentTimeMillis() - startTime > TIME_LIMIT) {
                    break;
                }
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(baseUrl + file).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    if (connection.getResponseCode() / 100 != 2) {
                        continue;
                    }
                    InputStream in = connection.getInputStream();
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        receivedBytes += n;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
            finalRate = rate();
        } finally {
            finished = true;
        }
    }

    private double rate() {
        double seconds = (System.currentTimeMillis() - startTime) / 1000.0;
        if (seconds <= 0) {
            seconds = 0.001;
        }
        return receivedBytes * 8 / 1000000.0 / seconds;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Mbit/s over the whole test. */
    public double getFinalRate() {
        return finalRate;
    }

    /** Mbit/s so far. */
    public double getInstantRate() {
        return startTime == 0 ? 0 : rate();
    }
}
