package cafebabe;

import okhttp3.OkHttpClient;

/**
 * The HTTP client the device pages' cloud requests share: made once, with the app's TLS setup and
 * timeouts (CloudHttpManager.createHttpClient).
 */
public class HttpClientProvider {
    private static volatile OkHttpClient client;

    private HttpClientProvider() {
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClientProvider.class) {
                if (client == null) {
                    client = CloudHttpManager.createHttpClient(null);
                }
            }
        }
        return client;
    }
}
