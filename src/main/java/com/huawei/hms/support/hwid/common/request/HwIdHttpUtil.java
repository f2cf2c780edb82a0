/*
 * Sends an ApiRequest over HTTP through a cached RestClient and hands back the raw Response.
 * execute2 picks GET for file-type requests and POST for every other type. Both paths read the URL
 * from the request, split it into a base address used to fetch the client and a path, build
 * headers from the request type and cache mode, and run the call with submit.execute(). An
 * exception while creating a client leaves the client null, which both paths turn into
 * UnknownHostException. createHttpClient separately assembles an HttpClient whose TLS socket
 * factory and trust manager come from the context, with a hostname verifier set as well.
 */
package com.huawei.hms.support.hwid.common.request;

import android.content.Context;

import cafebabe.HostnameVerifierImpl;
import cafebabe.SecureTrustManagerHolder;
import cafebabe.SharedHelpers;
import cafebabe.SslSocketFactoryProvider;

import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.RestClient;
import com.huawei.hms.framework.network.restclient.Submit;
import com.huawei.hms.framework.network.restclient.hwhttp.HttpClient;
import com.huawei.hms.framework.network.restclient.hwhttp.RequestBody;
import com.huawei.hms.framework.network.restclient.hwhttp.ResponseBody;
import com.huawei.hms.support.hwid.common.transport.RestClientCache;
import com.huawei.hms.support.hwid.common.util.HwIdLogger;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;

import java.io.IOException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Description: Http util
 *
 */
public class HwIdHttpUtil {

    private static final String TAG = "HttpUtil";

    public static Response execute2(Context context, ApiRequest request) throws IOException {
        // Both arguments are dereferenced further on, so a null one fails here with an IOException
        // rather than a NullPointerException later.
        if (request == null || context == null) {
            throw new IOException("IOException[Invalid request param.]:");
        }
        // Only FileType goes through GET; URLType and any other type fall through to POST.
        if (ApiRequest.RequestType2.FileType.equals(request.getRequestType())) {
            HwIdLogger.info(TAG, SharedHelpers.newBuilderFrom("Start get.")
                .append(request.getClass().getSimpleName()).toString());
            return get(context, request);
        }
        HwIdLogger.info(TAG, SharedHelpers.newBuilderFrom("Start post.")
            .append(request.getClass().getSimpleName()).toString());
        return post(context, request);
    }

    /**
     * Posts the request body to the request url.
     *
     * @param context context
     * @param request request
     * @return Response
     * @throws IOException IOException[don't set proxy]
     */
    public static Response post(Context context, ApiRequest request) throws IOException {
        HwIdLogger.info(TAG, "Start http post.");

        String url = request.getUrl(context);
        HwIdLogger.info(TAG, "Global url: " + url, false);

        // new URL throws MalformedURLException, an IOException, for a URL it cannot parse; this
        // happens outside the try below, so that exception keeps its own type.
        URL url2 = new URL(url);
        String path = url2.getFile();

        RestClient client = createClient(context, url.replace(path, ""));
        if (client == null) {
            HwIdLogger.error(TAG, "httpClient init Failed");
            throw new UnknownHostException("ERROR");
        }
        Map<String, String> headers = buildHeaders(context, request);
        HwIdLogger.info(TAG, SharedHelpers.newBuilderFrom("post start, heads = ")
            .append(headers.toString()).toString(), false);
        HttpService httpService = client.create(HttpService.class);
        try {
            Enum protocalType = request.getRequestType();
            HwIdLogger.info(TAG, "protocalType = " + protocalType.toString());

            String encodedIn;
            // URL-type requests send the url-encoded body and other types send getBody; the
            // Content-Type chosen in buildHeaders labels the bytes.
            if (protocalType.equals(ApiRequest.RequestType2.URLType)) {
                encodedIn = request.getUrlEncodedBody();
                HwIdLogger.info(TAG, "request.urlencode()  ");
            } else {
                encodedIn = request.getBody();
            }
            HwIdLogger.info(TAG, "reqContent =" + encodedIn, false);
            // The body is encoded as UTF-8, the charset named in both Content-Type values that
            // buildHeaders can set.
            RequestBody body = RequestBody.create(headers.get("Content-Type"),
                encodedIn.getBytes("UTF-8"));
            Submit<ResponseBody> submit = httpService.post(headers, path, body);
            return submit.execute();
        } catch (IOException e) {
            HwIdLogger.error(TAG, "IOException");
            throw new IOException(SharedHelpers.newBuilderFrom("IOException[don't set proxy]:")
                .append(e.getClass().getSimpleName()).toString());
        }
    }

    /**
     * Gets the request url.
     *
     * @param context context
     * @param request request
     * @return Response
     * @throws IOException IOException[don't set proxy]
     */
    public static Response get(Context context, ApiRequest request) throws IOException {
        HwIdLogger.info(TAG, "Start http get.");

        String url = request.getUrl(context);
        HwIdLogger.info(TAG, "Global url: " + url, false);

        URL url2 = new URL(url);
        String path = url2.getFile();

        RestClient client = createClient(context, url.replace(path, ""));
        if (client == null) {
            HwIdLogger.error(TAG, "httpClient init Failed");
            throw new UnknownHostException("ERROR");
        }
        Map<String, String> headers = buildHeaders(context, request);
        HwIdLogger.info(TAG, SharedHelpers.newBuilderFrom("get start, heads = ")
            .append(headers.toString()).toString(), false);
        HttpService httpService = client.create(HttpService.class);
        try {

            Submit<ResponseBody> submit = httpService.get(url);
            return submit.execute();
        } catch (IOException e) {
            HwIdLogger.error(TAG, "IOException");
            throw new IOException(SharedHelpers.newBuilderFrom("IOException[don't set proxy]:")
                .append(e.getClass().getSimpleName()).toString());
        }
    }

    public static Map<String, String> buildHeaders(Context context, ApiRequest request) {
        // Every request gets a keep-alive Connection header.
        Map<String, String> headers = SharedHelpers.newMapSingle("Connection", "Keep-Alive");

        // URL and file types are labelled as a UTF-8 form; every other type is labelled text/html.
        if (ApiRequest.RequestType2.URLType.equals(request.getRequestType()) ||
            ApiRequest.RequestType2.FileType.equals(request.getRequestType())) {
            headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        } else {
            headers.put("Content-Type", "text/html; charset=UTF-8");
        }

        headers.put("Cookie", "");

        // When the cache mode is 0, the Authorization header carries the current time in
        // milliseconds, so its value differs on each call.
        if (0 == request.getCacheMode()) {
            headers.put("Authorization", String.valueOf(System.currentTimeMillis()));
        }
        return headers;
    }

    /**
     * Create rest client based on the input type
     *
     * @param context context
     * @param url url
     * @return RestClient
     */
    public static RestClient createClient(Context context, String url) {
        RestClient client = null;
        try {
            // Any exception, checked or runtime, is logged by class name only and leaves client
            // null, which post and get treat as a host failure.
            client = RestClientCache.getRestClient(context, url, 10000);
        } catch (IOException e) {
            HwIdLogger.error(TAG, SharedHelpers.newBuilderFrom("IOException")
                .append(e.getClass().getSimpleName()).toString());
        } catch (Exception e) {
            HwIdLogger.error(TAG, SharedHelpers.newBuilderFrom("Exception")
                .append(e.getClass().getSimpleName()).toString());
        }
        HwIdLogger.info(TAG, "httpPort: 18080 httpsPort: 18443");
        return client;
    }

    /**
     * Create HttpClient
     *
     * @param context context
     * @return HttpClient
     */
    public static HttpClient createHttpClient(Context context) {
        HttpClient httpClient = null;
        try {
            // The trust manager and the socket factory both come from the context and are set on
            // the builder together.
            SecureX509TrustManager trustManager = SecureTrustManagerHolder.getTrustManager(context);
            HttpClient.Builder builder = new HttpClient.Builder();
            builder.sslSocketFactory(SslSocketFactoryProvider.getSocketFactory(context), trustManager);
            builder.hostnameVerifier(new HostnameVerifierImpl());
            httpClient = builder.build();
        } catch (NoSuchAlgorithmException ex) {
            HwIdLogger.error(TAG, "get httpclient NoSuchAlgorithmException, httpclient get null");
        } catch (KeyManagementException ex) {
            HwIdLogger.error(TAG, "get httpclient KeyManagementException, httpclient get null");
        } catch (RuntimeException e) {
            HwIdLogger.error(TAG, "get httpclient RuntimeException, httpclient get null");
        } catch (Exception ex) {
            HwIdLogger.error(TAG, "get httpclient Exception, httpclient get null");
        }

        return httpClient;
    }
}
