package com.miletix.filesgo.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;

public class WifiUtilsTest {

    @After
    public void tearDown() {
        System.clearProperty(WifiUtils.PROBE_URL_PROPERTY);
    }

    @Test
    public void internetAccessNeedsTheProbeToAnswer204() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(204));
        // A captive portal redirects the probe to its login page.
        server.enqueue(new MockResponse().setResponseCode(302).addHeader("Location", "http://login.portal/"));
        server.start();
        System.setProperty(WifiUtils.PROBE_URL_PROPERTY, server.url("/generate_204").toString());

        assertTrue(WifiUtils.hasInternetAccess());
        assertFalse(WifiUtils.hasInternetAccess());
        server.shutdown();
        assertFalse(WifiUtils.hasInternetAccess());
    }
}
