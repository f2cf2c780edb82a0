package cafebabe;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The OkHttp client the image downloader loads through: runs one request and hands back its
 * response.
 */
public class HttpClientWrapper {
    public final OkHttpClient client;

    public HttpClientWrapper(OkHttpClient client) {
        this.client = client;
    }

    public Response execute(Request request) throws IOException {
        return client.newCall(request).execute();
    }
}
