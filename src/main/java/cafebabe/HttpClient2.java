/*
 * A single lazily made instance holds an OkHttpClient built from RestfulService's shared builder,
 * and every public request overload fills in defaults and hands off to the private six-argument
 * request. That method checks its input, resolves the URL, adds common and caller headers, picks
 * the HTTP method and runs the call blocking on the caller's thread. Each construction also
 * republishes the shared builder through the static instanceBuilder field.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.net.Method;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Synchronous cloud requests for the background tasks. A path starting with "/" goes to the cloud
 * URL; any other URL is used as given. The body is sent as JSON. The result carries code 0 and the
 * response text on HTTP 200, else the HTTP status (or -1 when no response came) and its message.
 */
public class HttpClient2 {
    private static final String TAG = "HttpClient2";

    /**
     * In milliseconds, so 20000 gives a 20-second call timeout to the overloads that take no
     * timeout.
     */
    private static final int DEFAULT_TIMEOUT = 20000;

    private static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=UTF-8");

    public static OkHttpClient.Builder instanceBuilder;

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * instance.
     */
    private static volatile HttpClient2 sInstance;

    private final OkHttpClient client;

    protected HttpClient2() {
        // initClientBuilder has to run before clientBuilder is read, or the client would be built
        // from a builder that was never set up.
        RestfulService.initClientBuilder();
        instanceBuilder = RestfulService.clientBuilder;
        client = instanceBuilder.build();
    }

    public static HttpClient2 getInstance() {
        // The outer check skips the lock once the instance exists; the inner one stops two threads
        // that both passed the outer check from each building an instance.
        if (sInstance == null) {
            synchronized (HttpClient2.class) {
                if (sInstance == null) {
                    sInstance = new HttpClient2();
                }
            }
        }
        return sInstance;
    }

    public static <T> ApiResult<T> request(Method method, String url, Object body) {
        return request(method, url, body, null, DEFAULT_TIMEOUT, true);
    }

    /**
     * @param isNeedAuth false for public files (CDN), which go out without the account headers
     */
    public static <T> ApiResult<T> request(Method method, String url, Object body, boolean isNeedAuth) {
        return request(method, url, body, null, DEFAULT_TIMEOUT, isNeedAuth);
    }

    public static <T> ApiResult<T> request(Method method, String url, int timeout, boolean isNeedAuth) {
        return request(method, url, null, null, timeout, isNeedAuth);
    }

    public static <T> ApiResult<T> request(Method method, String url, Object body, int timeout) {
        return request(method, url, body, null, timeout, true);
    }

    public static <T> ApiResult<T> request(Method method, String url, Object body, Map<String, String> headers,
        int timeout) {
        return request(method, url, body, headers, timeout, true);
    }

    public static <T> ApiResult<T> requestWithHeaders(Method method, String url, Object body,
        Map<String, String> headers, int timeout) {
        return request(method, url, body, headers, timeout, true);
    }

    public static <T> ApiResult<T> post(Method method, String url, Object body, Map<String, String> headers,
        int timeout) {
        return request(method, url, body, headers, timeout, true);
    }

    public static <T> ApiResult<T> sendRequest(Method method, String url, Object body, int timeout) {
        return request(method, url, body, null, timeout, true);
    }

    /**
     * The response text is returned as T unchecked, so callers are expected to read the data as a
     * String.
     */
    @SuppressWarnings("unchecked")
    private static <T> ApiResult<T> request(Method method, String url, Object body, Map<String, String> headers,
        int timeout, boolean isNeedAuth) {
        if (method == null || url == null || url.isEmpty()) {
            return new ApiResult<>(-1, "invalid parameter");
        }
        String fullUrl = url.startsWith("/") ? AppContext2.getCloudUrl() + url : url;
        Request.Builder builder;
        try {
            // OkHttp throws IllegalArgumentException for a URL it cannot parse, such as one
            // without an http or https scheme, and that becomes code -1.
            builder = new Request.Builder().url(fullUrl);
        } catch (IllegalArgumentException exception) {
            return new ApiResult<>(-1, "invalid url");
        }
        // Common headers go first, and builder.header replaces every value of the same name, so a
        // caller header overrides a common one.
        RestfulService.addCommonHeaders(builder, isNeedAuth);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        // A null body or an empty string sends empty text; anything else is serialised to JSON.
        String json = body == null || "".equals(body) ? "" : RestfulService.toJsonString(body);
        if (method == Method.GET) {
            builder.get();
        } else if (method == Method.DELETE) {
            // A DELETE goes without a body when there is no JSON to send.
            builder.delete(json.isEmpty() ? null : RequestBody.create(JSON_TYPE, json));
        } else {
            // Any method other than GET and DELETE is sent as a POST with a JSON body, which may
            // be empty.
            builder.post(RequestBody.create(JSON_TYPE, json));
        }
        // newBuilder shares the base client's connection pool and settings, and callTimeout limits
        // the whole call, connect through body read, to the given milliseconds.
        OkHttpClient timed = getInstance().client.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build();
        try (Response response = timed.newCall(builder.build()).execute()) {
            // The body is read before the status check so that a failure can report the server's
            // text.
            String text = response.body() == null ? "" : response.body().string();
            if (response.code() == 200) {
                return new ApiResult<>(0, "OK", (T) text);
            }
            AppLogger.warn(true, TAG, "request failed ", response.code());
            return new ApiResult<>(response.code(), text.isEmpty() ? response.message() : text);
        } catch (IOException exception) {
            AppLogger.error(true, TAG, "request IOException");
            return new ApiResult<>(-1, "request failed");
        }
    }
}
