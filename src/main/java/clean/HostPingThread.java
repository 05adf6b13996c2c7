package clean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Looks up the speed-test hosts. locationUrl answers the client's position as
 * {@code <client lat=".." lon=".." ../>}; hostUrl answers the server list as
 * {@code <server url=".." lat=".." lon=".." name=".." country=".." cc=".." sponsor=".." id=".."
 * host="host:port"/>} tags. Finishes with empty maps when either URL is empty or fails.
 */
public class HostPingThread extends Thread {
    private static final Pattern TAG = Pattern.compile("<(client|server)\\s([^>]*)>");
    private static final Pattern ATTR = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");
    /** The host info entries, in the order SpeedTestFragment reads them ([0] lat ... [6] host). */
    private static final String[] INFO_KEYS = {"lat", "lon", "name", "country", "cc", "sponsor", "host"};

    private final String locationUrl;
    private final String hostUrl;
    private final Map<Integer, String> hostUrls = new HashMap<>();
    private final Map<Integer, List<String>> hostInfo = new HashMap<>();
    private double latitude;
    private double longitude;
    private volatile boolean finished;

    public HostPingThread(String locationUrl, String hostUrl) {
        this.locationUrl = locationUrl;
        this.hostUrl = hostUrl;
    }

    @Override
    public void run() {
        try {
            if (locationUrl == null || locationUrl.isEmpty() || hostUrl == null || hostUrl.isEmpty()) {
                return;
            }
            Map<String, String> client = null;
            Matcher tags = TAG.matcher(fetch(locationUrl));
            while (client == null && tags.find()) {
                if ("client".equals(tags.group(1))) {
                    client = attributes(tags.group(2));
                }
            }
            if (client == null) {
                return;
            }
            latitude = Double.parseDouble(client.get("lat"));
            longitude = Double.parseDouble(client.get("lon"));
            tags = TAG.matcher(fetch(hostUrl));
            Map<Integer, String> urls = new HashMap<>();
            Map<Integer, List<String>> infos = new HashMap<>();
            while (tags.find()) {
                Map<String, String> server = attributes(tags.group(2));
                if (!"server".equals(tags.group(1)) || server.get("url") == null || server.get("host") == null) {
                    continue;
                }
                int id = server.get("id") != null ? Integer.parseInt(server.get("id")) : urls.size();
                List<String> info = new ArrayList<>();
                for (String key : INFO_KEYS) {
                    info.add(server.get(key));
                }
                urls.put(id, server.get("url"));
                infos.put(id, info);
            }
            hostUrls.putAll(urls);
            hostInfo.putAll(infos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            finished = true;
        }
    }

    private static Map<String, String> attributes(String text) {
        Map<String, String> map = new HashMap<>();
        Matcher matcher = ATTR.matcher(text);
        while (matcher.find()) {
            map.put(matcher.group(1), matcher.group(2));
        }
        return map;
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new Exception("HTTP " + connection.getResponseCode() + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /** Host id to its upload URL. */
    public Map<Integer, String> getHostUrls() {
        return hostUrls;
    }

    /** Host id to [lat, lon, name, country, cc, sponsor, host:port]. */
    public Map<Integer, List<String>> getHostInfo() {
        return hostInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
