/*
 * Runs DataSender against a local TrackingServer and checks what arrives. With POST the
 * form-encoded params go in the body, and with GET they go in the query. The task uses the method
 * in force when it runs, and an unreachable server gives -1.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.appsflyer.server.TrackingServer;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataSenderTest {
    private final TrackingServer server;

    /**
     * JUnit builds a new instance for each test, so every test gets its own server, which stop()
     * shuts down.
     */
    public DataSenderTest() throws Exception {
        server = new TrackingServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static Map<String, String> params() {
        // LinkedHashMap keeps insertion order, so the encoded text always starts with themeid.
        // Form encoding turns the space into "+" and the "&" into "%26", giving "a+b%26c".
        Map<String, String> params = new LinkedHashMap<>();
        params.put("themeid", "clock");
        params.put("value", "a b&c");
        return params;
    }

    @Test
    public void postSendsTheParamsInTheBody() throws Exception {
        new DataSender(server.getUrl(), "POST").sendInBackground(params()).join();
        TrackingServer.Request request = server.awaitRequest(1, 5000);
        assertEquals("POST", request.method);
        assertNull(request.query);
        assertEquals("themeid=clock&value=a+b%26c", request.body);
    }

    @Test
    public void getSendsTheParamsInTheQuery() throws Exception {
        new DataSender(server.getUrl(), "GET").sendInBackground(params()).join();
        TrackingServer.Request request = server.awaitRequest(1, 5000);
        assertEquals("GET", request.method);
        assertEquals("themeid=clock&value=a+b%26c", request.query);
        assertEquals("", request.body);
    }

    @Test
    public void taskUsesTheMethodAsItStandsWhenItRuns() throws Exception {
        DataSender sender = new DataSender(server.getUrl(), "POST");
        Runnable task = new DataSenderTask(sender, params());
        // The method is changed after the task is built, so a GET arriving shows it is read at run
        // time.
        sender.httpMethod = "GET";
        task.run();
        assertEquals("GET", server.awaitRequest(1, 5000).method);
    }

    @Test
    public void unreachableServerGivesMinusOne() {
        String url = server.getUrl();
        // Stopping the server first leaves the URL with nothing listening.
        server.stop();
        assertEquals(-1, new DataSender(url, "POST").httpTracking(params(), "POST"));
    }
}
