/*
 * Posts form-encoded parameters over HttpURLConnection after checking that a network is connected,
 * and returns the status together with the body of a 200 answer. The connection is disconnected on
 * every path, whether the call returns or throws.
 */
package cafebabe;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Form posts of the push client (the account registration): the parameters go form-encoded in the
 * body, the answer's status and body come back.
 */
public class HttpUtils {
    /**
     * Both timeouts are in milliseconds.
     */
    private static final int CONNECT_TIMEOUT = 10000;

    private static final int READ_TIMEOUT = 15000;

    /**
     * The answer of a post: its HTTP status and body (null when it failed or was not 200).
     */
    public static class Response {
        public final int code;

        public final String body;

        public Response(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    public static Response post(Context context, String url, Map<String, String> params) throws IOException {
        // No network is reported as an IOException, so callers handle it the same way as a failed
        // connection.
        if (!WifiInfoProvider.isNetworkConnected(context)) {
            throw new IOException("no network");
        }
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Pairs with a null key or value are left out, and '&' goes only between kept
                // pairs, so {a=1, b=null, c=2} gives "a=1&c=2".
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                if (form.length() > 0) {
                    form.append('&');
                }
                // URLEncoder turns a space into '+' and escapes '&' and '=', so a value cannot
                // split the form.
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        byte[] body = form.toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The output stream is closed before getResponseCode, which sends the request and
            // waits for the answer.
            try (OutputStream output = connection.getOutputStream()) {
                output.write(body);
            }
            int code = connection.getResponseCode();
            // For any status other than 200 the body is null and the error stream is not read.
            if (code != HttpURLConnection.HTTP_OK) {
                ErrorReporter.logInfo("post answered " + code);
                return new Response(code, null);
            }
            try (InputStream input = connection.getInputStream()) {
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    result.write(buffer, 0, read);
                }
                return new Response(code, new String(result.toByteArray(), StandardCharsets.UTF_8));
            }
        } finally {
            connection.disconnect();
        }
    }
}
