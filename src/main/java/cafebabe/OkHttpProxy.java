package cafebabe;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpMethod;

/**
 * Fetches the resource files of the portal page on the phone itself (the WebView hands them over in
 * shouldInterceptRequest) and turns the answers into WebView responses.
 */
public class OkHttpProxy {
    private static final String TAG = "ay2";

    private static final int TIMEOUT_SECONDS = 10;

    /**
     * Whether the client was built to accept the hosts the user trusted.
     */
    public static boolean userTrusted;

    public OkHttpClient okHttpClient;

    public void init() {
        OkHttpClient.Builder builder = newClientBuilder();
        HostnameVerifier verifier = CertificateUtil2.getHostnameVerifier();
        if (verifier != null) {
            builder.hostnameVerifier(verifier);
        }
        okHttpClient = builder.build();
        AppLogger.info(true, TAG, "okhttp client ready");
    }

    public OkHttpClient.Builder newClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .followRedirects(false);
        SSLSocketFactory socketFactory = CertificateUtil2.getSslSocketFactory();
        X509TrustManager trustManager = CertificateUtil2.getTrustManager();
        if (socketFactory != null && trustManager != null) {
            builder.sslSocketFactory(socketFactory, trustManager);
        }
        return builder;
    }

    public Request buildRequest(WebResourceRequest request) {
        Request.Builder builder = new Request.Builder().url(request.getUrl().toString());
        Map<String, String> headers = request.getRequestHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        String method = request.getMethod();
        // The WebView does not hand over a request body: a method that needs one gets an empty one.
        RequestBody body = HttpMethod.requiresRequestBody(method) ? RequestBody.create(null, new byte[0]) : null;
        return builder.method(method, body).build();
    }

    /**
     * The WebView response of an answer, or null for a redirect (a WebView response can't carry
     * 3xx: the WebView then fetches the file itself).
     */
    public WebResourceResponse toWebResourceResponse(Response response) {
        int code = response.code();
        ResponseBody body = response.body();
        if (body == null || (code >= 300 && code < 400)) {
            response.close();
            return null;
        }
        MediaType mediaType = body.contentType();
        String mimeType = ResourceHeaderUtil.stripParameters(response.header("Content-Type"));
        String encoding = mediaType == null || mediaType.charset() == null ? null : mediaType.charset().name();
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> header : response.headers().toMultimap().entrySet()) {
            headers.put(header.getKey(), TextUtils.join(",", header.getValue()));
        }
        String reason = TextUtils.isEmpty(response.message()) ? "OK" : response.message();
        return new WebResourceResponse(mimeType, encoding, code, reason, headers, body.byteStream());
    }
}
