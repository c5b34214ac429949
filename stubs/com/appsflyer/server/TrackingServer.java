/*
 * Records every request to a loopback port the system picks, answering each with 200 and no body;
 * awaitRequest waits on the list's monitor, woken by notifyAll after each add, until the count-th
 * request arrives or the timeout passes.
 */
package com.appsflyer.server;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the tracking server, on this machine's loopback address only: records each
 * request's method, query and body, and answers 200.
 */
public final class TrackingServer {
    private final HttpServer server;
    private final List<Request> requests = new ArrayList<>();

    /** One request as received. */
    public static final class Request {
        public final String method;
        public final String query;
        public final String body;

        Request(String method, String query, String body) {
            this.method = method;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " query=" + query + " body=" + body;
        }
    }

    public TrackingServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            synchronized (requests) {
                requests.add(new Request(exchange.getRequestMethod(), exchange.getRequestURI().getRawQuery(),
                        body.toString(StandardCharsets.UTF_8)));
                requests.notifyAll();
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/track";
    }

    /** Waits up to timeoutMs for the count-th request and returns it, or null. */
    public Request awaitRequest(int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (requests) {
            while (requests.size() < count && System.currentTimeMillis() < end) {
                requests.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            return requests.size() < count ? null : requests.get(count - 1);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
