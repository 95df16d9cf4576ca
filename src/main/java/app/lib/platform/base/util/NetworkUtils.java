/*
 * Static helpers: copyText puts plain text on the clipboard, isNetworkAvailable reports whether an
 * active network is connected, and post sends a JSON POST to the wrapper's client base URL plus
 * path. post returns at once. The request runs on a new thread, and the callback is invoked on
 * that same thread, so UI code must switch to the main thread itself.
 */
package app.lib.platform.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.outcome.ResponseCallbackWrapper;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class NetworkUtils {

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * Posts body as JSON to the client's base URL + path on a new thread; a 2xx answer goes to
     * onSuccess, any other status (or -1 when no answer came) to onFailure.
     */
    public static void post(final String path, final JSONObject body, final ResponseCallbackWrapper callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays -1 when the exception comes before a response code, so onFailure then gets
                // -1 and the exception's text.
                int status = -1;
                String answer = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(callback.client.baseUrl + path).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    status = connection.getResponseCode();
                    // HttpURLConnection throws from getInputStream at 400 and above, so those
                    // bodies come from the error stream, which may be null.
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    // The \\A delimiter makes next() return the whole stream as one token; a null
                    // or empty stream gives "".
                    Scanner scanner = in == null ? null : new Scanner(in, "UTF-8").useDelimiter("\\A");
                    answer = scanner != null && scanner.hasNext() ? scanner.next() : "";
                    connection.disconnect();
                } catch (Exception e) {
                    answer = e.toString();
                }
                // A 304, for example, has its body read but still reaches onFailure.
                if (status >= 200 && status < 300) {
                    callback.onSuccess(answer);
                } else {
                    callback.onFailure(status, answer);
                }
            }
        }).start();
    }
}
