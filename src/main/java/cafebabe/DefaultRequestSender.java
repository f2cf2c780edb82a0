/*
 * Performs a blocking HTTP GET on the calling thread and returns the decoded body, or null for any
 * non-200 answer. Connection and stream failures propagate as IOException to the caller.
 */
package cafebabe;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Sends a request of the push client as a GET whose parameters (title = name, subtitle = value)
 * are added to the URL's query, and answers the body of a 200 response (type 1 of
 * {@link UrlSender}).
 */
public class DefaultRequestSender extends UrlSender {
    /**
     * Milliseconds allowed to open the connection (10 s).
     */
    private static final int CONNECT_TIMEOUT = 10000;

    /**
     * Milliseconds a single read may wait for data (15 s).
     */
    private static final int READ_TIMEOUT = 15000;

    public DefaultRequestSender() {
        super(1);
    }

    @Override
    public String send(Context context, String url, List<LabelProvider> params) throws IOException {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (LabelProvider param : params) {
                // Parameters with a null title are skipped. A null subtitle is sent as an empty
                // value, so the key still appears, and the builder percent-encodes both parts.
                if (param != null && param.getTitle() != null) {
                    builder.appendQueryParameter(param.getTitle(), param.getSubtitle() == null ? "" : param.getSubtitle());
                }
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(builder.build().toString()).openConnection();
        try {
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestMethod("GET");
            int code = connection.getResponseCode();
            // Any code other than 200, including other 2xx codes such as 204, yields null instead
            // of a body; only the code is logged.
            if (code != HttpURLConnection.HTTP_OK) {
                ErrorReporter.logInfo("request answered " + code);
                return null;
            }
            try (InputStream input = connection.getInputStream()) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int read;
                // Reads 1 KB at a time until end of stream, then decodes all bytes at once, so a
                // multi-byte UTF-8 character split across reads stays intact.
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                return new String(output.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs after the null return, a normal read and a failure alike, releasing the
            // connection.
            connection.disconnect();
        }
    }
}
