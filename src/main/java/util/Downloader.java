/*
 * Fetches the whole body of a URL with one GET through download, then returns it as UTF-8 text or
 * as a decoded bitmap.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain GET requests. Every failure gives null, so callers can retry.
 */
public class Downloader {
    public String downloadText(String url) {
        byte[] body = download(url);
        // Bytes that are not valid UTF-8 are replaced, not rejected.
        return body == null ? null : new String(body, StandardCharsets.UTF_8);
    }

    // Null also when the body is no image.
    public Bitmap downloadBitmap(String url) {
        byte[] body = download(url);
        return body == null ? null : BitmapFactory.decodeByteArray(body, 0, body.length);
    }

    private byte[] download(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Any status other than 200, 204 included, gives null without reading the body.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    // Reads the whole body into memory at once.
                    return in.readAllBytes();
                }
            } finally {
                // Runs on every path, including the early null return and a failed read, so the
                // connection is always released.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Bad URLs, network errors and TLS errors all end here as null, so no exception
            // reaches the caller.
            return null;
        }
    }
}
