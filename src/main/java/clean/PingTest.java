package clean;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Latency to host[:port] (port 80 when none is given): the time a TCP connection takes to open,
 * measured count times. An average of 0 means no attempt succeeded.
 */
public class PingTest extends Thread {
    private final String host;
    private final int port;
    private final int count;
    private volatile boolean started;
    private volatile boolean finished;
    private volatile double instantDelay;
    private volatile double averageDelay;

    public PingTest(String host, int count) {
        int colon = host.lastIndexOf(':');
        if (colon > 0) {
            this.host = host.substring(0, colon);
            this.port = Integer.parseInt(host.substring(colon + 1));
        } else {
            this.host = host;
            this.port = 80;
        }
        this.count = count;
    }

    @Override
    public synchronized void start() {
        started = true;
        super.start();
    }

    @Override
    public void run() {
        double total = 0;
        int succeeded = 0;
        try {
            for (int i = 0; i < count; i++) {
                long begin = System.nanoTime();
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(host, port), 3000);
                    instantDelay = (System.nanoTime() - begin) / 1e6;
                    total += instantDelay;
                    succeeded++;
                } catch (Exception e) {
                    // A failed attempt leaves the average to the others.
                }
            }
            averageDelay = succeeded > 0 ? total / succeeded : 0;
        } finally {
            finished = true;
        }
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Milliseconds, over the attempts that succeeded. */
    public double getAverageDelay() {
        return averageDelay;
    }

    /** Milliseconds, of the last attempt that succeeded. */
    public double getInstantDelay() {
        return instantDelay;
    }
}
