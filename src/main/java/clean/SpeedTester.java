/*
 * Runs a timed test on its own thread: run() zeroes the static byte count, starts four
 * DownloadTask workers for the URL on a fixed pool, polls every 100 ms until they finish, then
 * stores the average rate in Mbit/s and sets finished. Callers start it with start(), may poll
 * getCurrentSpeed() while isFinished() is false, and read getSpeed() once it is true.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Measures the upload speed to a URL with four parallel workers (DownloadTask POSTs).
 */
public class SpeedTester extends Thread {
    /** Bytes uploaded in the current test. */
    static int totalBytes;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0 until run() sets it, so getCurrentSpeed measures from the epoch before then and
     * gives about 0.
     */
    long startTime;
    public String url = "";
    double totalSeconds=0.0;
    /**
     * Volatile so a polling thread sees the write at the end of run(). It is set even when run()
     * throws, in which case speed keeps 0.
     */
    volatile boolean finished = false;
    double elapsedSeconds = 0.0;
    double speed = 0.0;

    public SpeedTester(String sUrl){
        this.url = sUrl;
    }

    /**
     * Set by start() and again in run(), and never cleared, so it stays true after the test ends.
     */
    boolean running = false;

    // Set here too, so a poll before run() begins does not start the thread twice.
    @Override
    public synchronized void start() {
        running = true;
        super.start();
    }

    public boolean isRunning() {
        return running;
    }


    /**
     * Rounds a value half-up to the given number of decimal places.
     */
    private double round(double f, int places){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(f), new Integer(places)}, this, changeQuickRedirect, false, 17758, new Class[]{Double.TYPE, Integer.TYPE}, Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        }
        // Negative places throw. NaN or infinity, which BigDecimal rejects, returns 0.0, so a
        // speed computed over zero elapsed seconds reads as 0.
        if (places < 0)
            throw new IllegalArgumentException();
        BigDecimal bd;
        try {
            bd = new BigDecimal(f);
        } catch (Exception e) {
            return 0.0;
        }
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    public boolean isFinished(){
        return this.finished;
    }

    /**
     * Speed so far in Mbit/s, rounded to two places.
     */
    public double getCurrentSpeed(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17759, new Class[0], Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        }
        double sp = 0.0;
        try {
            new BigDecimal(totalBytes);
        } catch (Exception e) {
            return sp;
        }
        // A count that has grown past Integer.MAX_VALUE reads negative and gives 0.
        if(totalBytes>=0){
            elapsedSeconds = (double) (System.currentTimeMillis() - this.startTime) / 1000.0;
            // Bytes to Mbit/s: 250000 bytes after 2 s gives 250000 / 1000000 * 8 / 2 = 1.
            double temp = Double.valueOf(totalBytes / 1000000.0 * 8) / elapsedSeconds;
            sp = round(temp,2);
        }
        return sp;
    }

    /**
     * Final speed in Mbit/s, rounded to two places.
     */
    public double getSpeed(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17760, new Class[0], Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        }
        return round(this.speed, 2);
    }

    @Override
    public void run(){

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17761, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        running = true;

        try {

            URL url = new URL(this.url);
            totalBytes = 0;

            startTime = System.currentTimeMillis();
            ExecutorService pool = Executors.newFixedThreadPool(4);
            for (int i = 0; i < 4; i++) {
                pool.execute(new DownloadTask(url));
            }
            // shutdown lets the four queued tasks finish; interrupts during the wait are swallowed
            // and polling goes on.
            pool.shutdown();
            while (!pool.isTerminated()) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {

                }
            }

            // Time covers the whole test plus up to 100 ms of polling lag; 5000000 bytes in 4 s
            // gives 5000000 / 1000000 * 8 / 4 = 10 Mbit/s.
            totalSeconds = (double) (System.currentTimeMillis() - this.startTime) / 1000.0;
            speed = Double.valueOf(totalBytes / 1000000.0 * 8) / totalSeconds;

        } catch (Exception e) {
            e.printStackTrace();
        }

        this.finished = true;
    }
}
