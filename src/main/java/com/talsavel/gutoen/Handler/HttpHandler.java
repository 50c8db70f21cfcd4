/*
 * Makes a blocking GET and returns the body decoded as UTF-8, or null on any IOException, which
 * callers treat as a failed request; it must run off the main thread, as TranslateText does.
 */
package com.talsavel.gutoen.Handler;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler {

    private static final String TAG = "HttpHandler";

    /**
     * GETs url and returns the body, or null when the request fails or is refused.
     */
    public String makeServiceCall(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            // HttpURLConnection throws here for error statuses, so a refused request lands in the
            // catch and returns null.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            } finally {
                // Runs after both a full read and a failure.
                conn.disconnect();
            }
        } catch (IOException e) {
            Log.e(TAG, "makeServiceCall: " + e);
            return null;
        }
    }
}
