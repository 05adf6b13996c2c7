package clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;

public class SpeedTestNetworkTest {
    private static final int IMAGE_BYTES = 200_000;
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void waitFor(Thread thread) throws InterruptedException {
        thread.join(30000);
    }

    /**
     * Mbit/s that moving bytes in between min and max seconds can give. The code times in whole
     * milliseconds of the wall clock and may round to two places, hence the small slack.
     */
    private static void assertMbits(double rate, long bytes, double minSeconds, double maxSeconds) {
        double mbits = bytes * 8 / 1e6;
        assertTrue(rate + " Mbit/s for " + bytes + " bytes",
                rate >= mbits / (maxSeconds + 0.002) - 0.005 && rate <= mbits / (minSeconds - 0.002) + 0.005);
    }

    @Test
    public void measuresALocalServersLatencyAndThroughputInMbits() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.equals("/config")) {
                    return new MockResponse().setBody("<settings><client ip=\"10.0.0.2\" lat=\"30.1\" lon=\"120.2\" isp=\"x\"/></settings>");
                }
                if (path.equals("/servers")) {
                    String host = server.getHostName() + ":" + server.getPort();
                    return new MockResponse().setBody("<servers>"
                            + "<server url=\"" + server.url("/speedtest/upload.php") + "\" lat=\"30.2\" lon=\"120.1\" name=\"Local\" country=\"CN\" cc=\"CN\" sponsor=\"S\" id=\"7\" host=\"" + host + "\"/>"
                            + "</servers>");
                }
                if (path.startsWith("/speedtest/random")) {
                    // 50 kB per 100 ms: each image takes at least 0.3 s.
                    return new MockResponse().setBody(new Buffer().write(new byte[IMAGE_BYTES])).throttleBody(50_000, 100, TimeUnit.MILLISECONDS);
                }
                if (path.equals("/speedtest/upload.php") && request.getBodySize() == DownloadTask.UPLOAD_BYTES) {
                    return new MockResponse().setBody("size=" + request.getBodySize());
                }
                return new MockResponse().setResponseCode(404);
            }

            @Override
            public MockResponse peek() {
                // Throttles reading the uploads: 256 kB per 100 ms.
                return new MockResponse().throttleBody(262_144, 100, TimeUnit.MILLISECONDS);
            }
        });
        server.start();

        HostPingThread hosts = new HostPingThread(server.url("/config").toString(), server.url("/servers").toString());
        hosts.start();
        waitFor(hosts);
        assertTrue(hosts.isFinished());
        assertEquals(30.1, hosts.getLatitude(), 1e-9);
        assertEquals(120.2, hosts.getLongitude(), 1e-9);
        String uploadUrl = hosts.getHostUrls().get(7);
        List<String> info = hosts.getHostInfo().get(7);
        assertEquals(server.url("/speedtest/upload.php").toString(), uploadUrl);
        assertEquals("Local", info.get(2));

        PingTest ping = new PingTest(info.get(6), 3);
        ping.start();
        waitFor(ping);
        assertTrue(ping.isStarted() && ping.isFinished());
        assertTrue(ping.getAverageDelay() > 0 && ping.getAverageDelay() < 3000);

        long begin = System.nanoTime();
        DownloadTest download = new DownloadTest(uploadUrl.replace("upload.php", ""));
        download.start();
        waitFor(download);
        double wall = (System.nanoTime() - begin) / 1e9;
        assertMbits(download.getFinalRate(), 3L * IMAGE_BYTES, 3 * 0.3, wall);

        begin = System.nanoTime();
        SpeedTester upload = new SpeedTester(uploadUrl);
        upload.start();
        assertTrue(upload.isRunning());
        waitFor(upload);
        wall = (System.nanoTime() - begin) / 1e9;
        assertTrue(upload.isFinished());
        assertMbits(upload.getSpeed(), 4L * DownloadTask.UPLOAD_BYTES, 0.3, wall);
    }

    @Test
    public void aRefusingOrMissingServerGivesZeroResults() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String closed = "http://127.0.0.1:" + closedPort + "/";

        HostPingThread noUrl = new HostPingThread("", "");
        noUrl.start();
        waitFor(noUrl);
        assertTrue(noUrl.isFinished() && noUrl.getHostUrls().isEmpty());
        HostPingThread refused = new HostPingThread(closed + "config", closed + "servers");
        refused.start();
        waitFor(refused);
        assertTrue(refused.isFinished() && refused.getHostInfo().isEmpty());

        PingTest ping = new PingTest("127.0.0.1:" + closedPort, 2);
        ping.start();
        waitFor(ping);
        assertEquals(0.0, ping.getAverageDelay(), 0);

        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setResponseCode(404));
        DownloadTest download = new DownloadTest(server.url("/").toString());
        download.start();
        waitFor(download);
        assertEquals(0.0, download.getFinalRate(), 0);

        SpeedTester upload = new SpeedTester(closed + "upload.php");
        upload.start();
        waitFor(upload);
        assertTrue(upload.isFinished());
        assertEquals(0.0, upload.getSpeed(), 0);
    }
}
