package clean;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

/**
 * One upload worker of SpeedTester: POSTs UPLOAD_BYTES of random data to the URL and adds what it
 * sends to SpeedTester.totalBytes as it goes.
 */
public class DownloadTask implements Runnable {
    static final int UPLOAD_BYTES = 1 << 20;
    private static final int CHUNK = 32768;

    private final URL url;

    public DownloadTask(URL url) {
        this.url = url;
    }

    @Override
    public void run() {
        byte[] chunk = new byte[CHUNK];
        new Random().nextBytes(chunk);
        HttpURLConnection connection = null;
        int sent = 0;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setFixedLengthStreamingMode(UPLOAD_BYTES);
            OutputStream out = connection.getOutputStream();
            while (sent < UPLOAD_BYTES) {
                int n = Math.min(CHUNK, UPLOAD_BYTES - sent);
                out.write(chunk, 0, n);
                sent += n;
                add(n);
            }
            out.close();
            if (connection.getResponseCode() / 100 != 2) {
                // The server did not take the data, so it does not count.
                add(-sent);
            }
        } catch (Exception e) {
            add(-sent);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void add(int bytes) {
        synchronized (SpeedTester.class) {
            SpeedTester.totalBytes += bytes;
        }
    }
}
