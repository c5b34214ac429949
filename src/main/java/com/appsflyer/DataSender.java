package com.appsflyer;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

/**
 * Sends tracking params to the tracking URL it was given, on a background thread.
 */
public class DataSender {
    private static final String TAG = "DataSender";
    private final String trackingUrl;
    volatile String httpMethod;

    public DataSender(String trackingUrl, String httpMethod) {
        this.trackingUrl = trackingUrl;
        this.httpMethod = httpMethod;
    }

    /**
     * Starts a thread that sends the params with the http method as it stands when it runs.
     */
    public Thread sendInBackground(Map params) {
        Thread thread = new Thread(new DataSenderTask(this, params));
        thread.start();
        return thread;
    }

    /**
     * Sends the params URL-encoded, in the query for GET and in the body otherwise, and reads the
     * answer; gives the response code, or -1 when the request fails.
     */
    int httpTracking(Map params, String method) {
        HttpURLConnection connection = null;
        try {
            String query = encode(params);
            boolean get = "GET".equals(method);
            connection = (HttpURLConnection) new URL(get ? trackingUrl + "?" + query : trackingUrl).openConnection();
            connection.setRequestMethod(method);
            if (!get) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in != null) {
                    in.readAllBytes();
                }
            }
            return code;
        } catch (IOException e) {
            Log.w(TAG, "tracking request failed", e);
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(Map params) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (Iterator it = params.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            query.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            if (it.hasNext()) {
                query.append('&');
            }
        }
        return query.toString();
    }
}
