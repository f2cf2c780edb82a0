/*
 * Sends the app's HTTP requests through one shared OkHttp client and hands each result to a
 * NetworkRequestCallback on an Android Handler thread. Most public request methods first validate
 * the listener, URL and network through checkUrlAndNetwork or checkBodyParams. They then call
 * setTimeout, which rebuilds the shared client when the wanted timeout differs, add headers and
 * enqueue the call with a RequestCallback2. That callback fills in result code, data and message
 * type, then posts itself to mainHandler, or to subHandler's background thread when the URL ends
 * in ".json". ResultHandler calls onRequestSuccess for message 0 and onRequestFailure for message
 * 1. The failure codes used here are -1 (general), -2 (status 0 or unreadable body) and -3 (no
 * network).
 */
package cafebabe;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.cust.CustCommUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URI;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.utils.PackageUtil;

/**
 * 网络请求
 *
 */
public class RestfulService {
    public static final String TAG = "nz3";

    /**
     * Monitor shared by setTimeout and several enqueue sites, so that replacing client and reading
     * it for a new call do not interleave.
     */
    public static final Object lock = new Object();
    /**
     * Null until the first setTimeout call, then rebuilt from clientBuilder whenever a request
     * asks for a different read timeout. The timeout is therefore global: a 20000 ms post after a
     * 10000 ms get swaps the client for all later calls. Calls already enqueued keep the client
     * they were created on.
     */
    public static volatile OkHttpClient client;
    /**
     * Created by initClientBuilder and mutated by setTimeout before each rebuild, so its TLS and
     * dispatcher settings carry into every rebuilt client.
     */
    public static OkHttpClient.Builder clientBuilder;
    /**
     * Field initializers and the static block run in textual order, so this handler exists before
     * the static block below runs. It delivers results for non-JSON URLs on the UI thread.
     */
    public static Handler mainHandler = new ResultHandler(Looper.getMainLooper());
    /**
     * Assigned at the end of the static block once the "subRest" thread has a looper; it receives
     * results for URLs ending in ".json".
     */
    public static Handler subHandler = null;

    public static volatile OkHttpClient backupClient = null;
    public static OkHttpClient.Builder trustAllClientBuilder = null;

    static {
        // iotCloudBuilder is declared further down without an initializer, so this assignment is
        // kept; adding an initializer to that declaration would overwrite it after this block.
        iotCloudBuilder = new OkHttpClient.Builder()
                .dispatcher(OkHttpDispatcherFactory.createDispatcher("BaseRestfulService IotCloud OkHttp Dispatcher"));

        // Must run before any request, because setTimeout dereferences clientBuilder without a
        // null check.
        initClientBuilder();
        trustAllClientBuilder = new OkHttpClient.Builder();
        trustAllClientBuilder.dispatcher(
                OkHttpDispatcherFactory.createDispatcher("BaseRestfulService truestClientBuilder OkHttp Dispatcher"));
        SSLSocketFactory factory = CertificateUtil2.createAccessSocketFactory();
        CertificateUtil2.AccessTrustManager x509TrustManager = new CertificateUtil2.AccessTrustManager();
        // With a null factory the builder keeps OkHttp's default TLS setup; the hostname verifier
        // below is set either way.
        if (factory != null) {
            trustAllClientBuilder.sslSocketFactory(factory, x509TrustManager);
            AppLogger.info(true, TAG, "initTrustAllCertificate ssl finish");
        }
        CertificateUtil2.RejectHostnameVerifier hostnameVerifier = new CertificateUtil2.RejectHostnameVerifier();
        trustAllClientBuilder.hostnameVerifier(hostnameVerifier);

        // 子线程处理json文件请求的结果
        final HandlerThread thread = new HandlerThread("subRest");
        // The thread has to be started before getLooper is called, because getLooper waits for the
        // started thread to create its looper. The thread is never quit here, so it lives as long
        // as the process.
        thread.start();
        subHandler = new ResultHandler(thread.getLooper());
    }

    public static OkHttpClient.Builder iotCloudBuilder;

    public static final RestfulService INSTANCE = new RestfulService();

    /**
     * Nearly every member is static; the instance only serves the instance method getBaseUrl.
     */
    public static RestfulService getInstance() {
        return INSTANCE;
    }

    /**
     * The cloud root the static resources are read from; it ends with "/".
     */
    public String getBaseUrl() {
        return IotHostManager.getInstance().getCloudUrlRootPath();
    }

    /**
     * Replaces clientBuilder outright. A later setTimeout only rebuilds client when client is null
     * or the read timeout differs, so settings made here reach requests only after such a rebuild.
     */
    public static void initClientBuilder() {
        clientBuilder = new OkHttpClient.Builder();
        clientBuilder.dispatcher((OkHttpDispatcherFactory.createDispatcher("BaseRestfulService OkHttp Dispatcher")));

        SSLSocketFactory factory = CertificateUtil2.getSocketFactory();
        X509TrustManager x509TrustManager = CertificateUtil2.getTrustManager();
        // OkHttp's sslSocketFactory overload takes the factory and its trust manager together, so
        // both must be present or neither is applied.
        if (factory != null && x509TrustManager != null) {
            AppLogger.info(true, TAG, "ssl init socket factory");
            clientBuilder.sslSocketFactory(factory, x509TrustManager);
        }

        HostnameVerifier hostnameVerifier = CertificateUtil2.getHostnameVerifier();
        if (hostnameVerifier != null) {
            clientBuilder.hostnameVerifier(hostnameVerifier);
        }
    }

    /**
     * Unlike post, this does no URL, network or null checks and adds only Content-Type and
     * Authorization, not the common x- headers. A malformed URL makes Request.Builder.url throw
     * IllegalArgumentException, which is reported as failure -1 with null data. A null listener is
     * allowed; ResultHandler then drops the result.
     */
    public static <T> void postJsonWithTimeout(String url, T params, int timeout, NetworkRequestCallback listener) {
        String jsonString = JSON.toJSONString(params);
        setTimeout(timeout);
        try {
            final Request.Builder builder = new Request.Builder().url(url);
            addAuthHeaders(builder);
            final Request request = builder.post(
                    RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonString)).build();
            // The user id is captured at send time so that onResponse can discard the reply if the
            // signed-in user changed while the call was in flight.
            String userId = DataBaseApi.getInternalStorage("last_id");
            synchronized (lock) {
                client.newCall(request).enqueue(new RequestCallback2(listener, url, jsonString, userId));
            }
        } catch (IllegalArgumentException e) {
            AppLogger.error(true, TAG, "error happened");
            if (listener != null) {
                listener.onRequestFailure(-1, null);
            }
        }
    }


    /**
     * Validates first, so a null listener, bad URL, missing network or null params return before
     * anything is sent. The common headers are added with Authorization.
     */
    public static <T> void post(String url, T params, int timeout, NetworkRequestCallback listener) {
        if (!checkBodyParams(url, params, listener)) {
            return;
        }
        String jsonString = JSON.toJSONString(params);
        setTimeout(timeout);
        final Request.Builder builder = new Request.Builder().url(url);
        addCommonHeaders(builder, true);
        final Request request = builder.post(
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonString)).build();
        String userId = DataBaseApi.getInternalStorage("last_id");
        synchronized (lock) {
            client.newCall(request).enqueue(new RequestCallback2(listener, url, jsonString, userId));
        }
    }

    /**
     * Fixes the timeout at 20000 ms only after the checks pass, so a rejected request leaves the
     * shared client untouched.
     */
    public static <T> boolean checkAndSetTimeout(String url, T params,
            NetworkRequestCallback listener) {
        if (!checkBodyParams(url, params, listener)) {
            return false;
        }
        setTimeout(20000);
        return true;
    }

    /**
     * get 请求
     *
     * @param url      请求url
     * @param listener 请求回调
     */
    public static void get(String url, NetworkRequestCallback listener) {
        // checkUrlAndNetwork has already reported the failure to the listener, except when the
        // listener is null.
        if (!checkUrlAndNetwork(url, listener)) {
            AppLogger.warn(true, TAG, "checkParamsAndNetwork fail");
            return;
        }

        setTimeout(10000);
        final Request.Builder builder = new Request.Builder().url(url);
        // URLs ending in ".json" are fetched without an Authorization header, and their results
        // are delivered on subHandler rather than the main thread.
        addCommonHeaders(builder, !isJsonUrl(url));
        final Request request = builder.get().build();
        String userId = DataBaseApi.getInternalStorage("last_id");
        // Enqueued without holding lock, unlike getWithTimeout.
        client.newCall(request).enqueue(new RequestCallback2(listener, url, null, userId));
    }

    /**
     * head 请求
     *
     * @param url      请求url
     * @param listener 请求回调
     */
    public static void head(String url, NetworkRequestCallback listener) {
        // Same checks, 10000 ms timeout and header rule as get; only the method differs, so the
        // success data is normally an empty body.
        if (!checkUrlAndNetwork(url, listener)) {
            return;
        }

        setTimeout(10000);
        final Request.Builder builder = new Request.Builder().url(url);
        addCommonHeaders(builder, !isJsonUrl(url));
        final Request request = builder.head().build();
        String userId = DataBaseApi.getInternalStorage("last_id");
        client.newCall(request).enqueue(new RequestCallback2(listener, url, null, userId));
    }

    /**
     * post 请求
     *
     * @param url      请求url
     * @param params   请求体
     * @param listener 请求回调
     */
    public static <T> void post(String url, T params, NetworkRequestCallback listener) {
        // checkAndSetTimeout applies the fixed 20000 ms timeout, and postRaw then sends with
        // whatever client is current.
        if (!checkAndSetTimeout(url, params, listener)) {
            return;
        }
        // toJsonString keeps an org.json JSONObject's own text and serializes anything else
        // through JsonUtil3.
        postRaw(url, toJsonString(params), MediaType.parse("application/json;charset=UTF-8"), listener);
    }

    /**
     * postWithAccessToken
     *
     * @param url      请求url
     * @param params   请求体
     * @param listener 请求回调
     */
    public static <T> void postWithAccessToken(String url, T params, NetworkRequestCallback listener) {
        // The token goes in an "accessToken" header instead of "Authorization: Bearer", and the
        // common x- headers are not added here.
        if (!checkAndSetTimeout(url, params, listener)) {
            return;
        }

        String jsonString = toJsonString(params);
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        final Request.Builder builder = SharedHelpers.newRequestBuilder(url);

        // token不应该为空
        String accessToken = DataBaseApi.getAccessToken();
        // Only null is rejected; an empty token is still sent. The listener is known to be
        // non-null here because checkAndSetTimeout fails on a null listener.
        if (accessToken == null) {
            AppLogger.warn(true, TAG, "meeTimePost accessToken is null");
            listener.onRequestFailure(-1, "accessToken is null");
            return;
        } else {
            builder.addHeader("accessToken", accessToken);
        }

        final Request request = builder.post(RequestBody.create(json, jsonString)).build();

        String userId = DataBaseApi.getInternalStorage("last_id");
        client.newCall(request).enqueue(new RequestCallback2(listener, url, jsonString, userId));
    }

    /**
     * checkUrlAndNetwork returns false for a null listener, so the listener call below for null
     * params is only reached with a non-null listener. That failure is reported as -1 with empty
     * data.
     */
    public static <T> boolean checkBodyParams(String url, T params,
            NetworkRequestCallback listener) {
        if (!checkUrlAndNetwork(url, listener)) {
            return false;
        }

        if (params == null) {
            listener.onRequestFailure(-1, "");
            return false;
        }
        return true;
    }

    /**
     * 检查是否为合法的请求头值
     *
     * @param value 请求头的值
     * @return 请求头的值是否合法
     */
    public static boolean isValidHeaderValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        final int length = value.length();
        for (int i = 0; i < length; i++) {
            final char currentChar = value.charAt(i);
            if ((currentChar <= '\u001f' && currentChar != '\t')
                    || currentChar >= '\u007f') {
                AppLogger.warn(true, TAG, "not valid value");
                return false;
            }
        }
        return true;
    }

    /**
     * 检查能否通过SSL socket连接到指定地址
     *
     * @param host 主机地址
     * @param port 端口，为0时使用80
     * @return 是否连接成功
     */
    public static boolean isPortReachable(String host, int port) {
        // Port 0 is mapped to 80 before connecting.
        int targetPort = port;
        if (targetPort == 0) {
            targetPort = 80;
        }
        SocketFactory socketFactory = SSLSocketFactory.getDefault();
        SSLSocketFactory sslSocketFactory = null;
        // The default factory is only used when it really is an SSLSocketFactory; otherwise socket
        // stays null and the instanceof check returns false.
        if (socketFactory instanceof SSLSocketFactory) {
            sslSocketFactory = (SSLSocketFactory) socketFactory;
        }
        Socket socket = null;
        try {
            if (sslSocketFactory != null) {
                socket = sslSocketFactory.createSocket();
            }
            if (!(socket instanceof SSLSocket)) {
                return false;
            }
            SSLSocket sslSocket = (SSLSocket) socket;
            // Waits up to 10000 ms for the TCP connect. Connecting an SSLSocket does not itself
            // exchange TLS data before the socket is closed in finally.
            sslSocket.connect(new InetSocketAddress(host, targetPort), 10000);
            SecurityHelper.maskSensitive(host);
            return sslSocket.isConnected();
        } catch (IOException e) {
            AppLogger.error(true, TAG, "connect exception");
            return false;
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    AppLogger.error(true, TAG, "close exception");
                }
            }
        }
    }

    /**
     * Maps a failed HTTP response onto result.resultCode and resultData for a later
     * onRequestFailure. Status 0, which onResponse passes when reading the body threw, becomes -2
     * with empty data; -2 is passed through unchanged.
     */
    public static void parseErrorResponse(int statusCode, String josnString,
            RequestCallback2 result) {
        if (result == null) {
            return;
        }
        if (statusCode == 0) {
            result.resultCode = -2;
            result.resultData = "";
            return;
        }
        if (statusCode == -2) {
            result.resultCode = statusCode;
            result.resultData = "";
            return;
        }

        // 返回值未使用
        StringUtils2.isTooManyChars(josnString);
        // error_code from the JSON body drives the mapping; getInt is given -1 as the default for
        // an absent value.
        com.alibaba.fastjson.JSONObject jsonObject = JsonUtil3.parseObject(josnString);
        int errCode = JsonUtil3.getInt(jsonObject, "error_code", -1);
        AppLogger.info(true, TAG,
                new Object[]{"parseErrDetail statusCode ", statusCode, ", errorCode ", errCode});
        // For 404 the listener gets error_code (or -1) as the code and the literal "404" as data.
        if (statusCode == 404) {
            result.resultCode = errCode;
            result.resultData = "404";
        } else {
            // Without error_code, an "error" field is tried, then the HTTP status. A 500 whose
            // body has neither field yields resultCode 500 with empty data.
            if (errCode == -1) {
                com.alibaba.fastjson.JSONObject errorObject = JsonUtil3.parseObject(josnString);
                int error = JsonUtil3.getInt(errorObject, "error", -1);
                if (error == -1) {
                    error = statusCode;
                }
                result.resultCode = error;
                result.resultData = "";
            } else if (errCode == 920030401) {
                result.resultCode = errCode;
                result.resultData = josnString;
            } else if (errCode == 910010513) {
                result.resultCode = errCode;
                result.resultData = josnString;
            } else {
                result.resultCode = errCode;
                result.resultData = "";
            }

            // Only this exact status and error code pair fires the sign-in event, and the failure
            // is still delivered to the listener as usual.
            if (statusCode == 401
                    && errCode == 200201) {
                AppLogger.warn(true, TAG, "AT is expired, login hms");
                triggerHmsSignIn();
            }
        }
    }

    /**
     * Synchronized on the class, so concurrent expiring responses dispatch the event one at a
     * time.
     */
    public static synchronized void triggerHmsSignIn() {
        EventDispatcher.dispatch(new EventDispatcher.Event2("hms_get_sign_in_result"));
    }

    /**
     * Only the read timeout is compared, while both the read and connect timeouts are set.
     * Rebuilding the client is skipped when the value already matches, e.g. two 10000 ms gets in a
     * row.
     */
    public static void setTimeout(int timeoutMills) {
        synchronized (lock) {
            if (client == null || client.readTimeoutMillis() != timeoutMills) {
                clientBuilder.readTimeout(timeoutMills, TimeUnit.MILLISECONDS)
                        .connectTimeout(timeoutMills, TimeUnit.MILLISECONDS);
                client = clientBuilder.build();
            }
        }
    }

    /**
     * A null callback fails silently, because there is nobody to tell. An invalid URL reports -1,
     * and no network reports -3; both send empty data.
     */
    public static boolean checkUrlAndNetwork(String url,
            NetworkRequestCallback callback) {
        if (callback == null) {
            return false;
        }

        if (!ViewHelper.isValidUrl(url)) {
            callback.onRequestFailure(-1, "");
            AppLogger.warn(true, TAG, "check url fail");
            return false;
        }

        // 检查网络连接
        Context context = AppContextHelper.getAppContext();
        if (!NetworkUtils.isNetworkConnected(context)) {
            AppLogger.warn(true, TAG, "network is not connected");
            callback.onRequestFailure(-3, "");
            return false;
        }
        return true;
    }

    /**
     * 转换为json字符串
     *
     * @param params 请求参数
     * @return json字符串
     */
    public static <T> String toJsonString(T params) {
        return params instanceof JSONObject ? params.toString() : JsonUtil3.toJson(params);
    }

    /**
     * postraw请求
     *
     * @param url       请求地址
     * @param jsonStr   请求参数
     * @param jsonMedia 类型
     * @param listener  回调函数
     */
    public static void postRaw(String url, String jsonStr, MediaType jsonMedia, NetworkRequestCallback listener) {
        // Runs no checks and does not call setTimeout, so it uses the client as last configured.
        // It also requires a non-null client, i.e. some earlier setTimeout.
        final Request.Builder builder = new Request.Builder().url(url);
        addCommonHeaders(builder, true);
        final Request request = builder.post(RequestBody.create(jsonMedia, jsonStr)).build();
        String userId = DataBaseApi.getInternalStorage("last_id");
        client.newCall(request).enqueue(new RequestCallback2(listener, url, jsonStr, userId));
    }

    /**
     * Always adds an Authorization header; a null or invalid token yields the bare value "Bearer
     * ".
     */
    public static void addAuthHeaders(Request.Builder builder) {
        builder.addHeader("Content-Type", "application/json;charset=UTF-8");
        String accessToken = DataBaseApi.getAccessToken();
        AppLogger.info(true, TAG, new Object[] {
                "addHeader() ====== AccessToken = ", SecurityHelper.maskSensitive(accessToken) });
        if (accessToken == null) {
            builder.addHeader("Authorization", "Bearer ");
            AppLogger.warn(true, TAG, "accessToken is null");
            return;
        }
        if (isValidHeaderValue(accessToken)) {
            builder.addHeader("Authorization", "Bearer " + accessToken);
        } else {
            builder.addHeader("Authorization", "Bearer ");
        }
    }

    /**
     * Adds the per-request metadata headers in this order; x-requestId gets a fresh random UUID
     * for every call.
     */
    public static void addCommonHeaders(Request.Builder builder, boolean hasAuthorization) {
        if (builder == null) {
            AppLogger.warn(true, TAG, "client is null");
            return;
        }
        builder.addHeader("Content-Type", "application/json;charset=UTF-8");
        builder.addHeader("x-phoneOs", PackageUtil.getSpecialSystemVersion());
        String appVersion;
        // The app version is resolved once and cached in ClientInfo.appVersion; later calls reuse
        // the cached value.
        if (!TextUtils.isEmpty(ClientInfo.appVersion)) {
            appVersion = ClientInfo.appVersion;
        } else {
            appVersion = AppVersionProvider.getInstance().getAppVersionName(AppContextHelper.getAppContext());
            ClientInfo.appVersion = appVersion;
        }
        builder.addHeader("x-appVersion", appVersion);
        builder.addHeader("x-requestId", UUID.randomUUID().toString());
        builder.addHeader("x-appId", String.valueOf(CustCommUtil.appId));
        String userId = DataBaseApi.getInternalStorage("last_id");
        // A missing user or home id is sent as an empty header value rather than being omitted.
        builder.addHeader("x-huid", TextUtils.isEmpty(userId) ? "" : userId);
        builder.addHeader("x-language", LanguageUtil.getCurrentLanguage());
        String homeId = DataBaseApi.getCurrentHomeId();
        builder.addHeader("x-homeId", TextUtils.isEmpty(homeId) ? "" : homeId);

        // Callers pass false for ".json" URLs in get and head, so those requests carry no token.
        if (!hasAuthorization) {
            return;
        }
        String accessToken = DataBaseApi.getAccessToken();
        AppLogger.info(true, TAG, new Object[] {
                "addHeader() ====== AccessToken = ", SecurityHelper.maskSensitive(accessToken) });
        if (accessToken == null) {
            builder.addHeader("Authorization", "Bearer ");
            AppLogger.warn(true, TAG, "accessToken is null");
            return;
        }
        if (isValidHeaderValue(accessToken)) {
            builder.addHeader("Authorization", "Bearer " + accessToken);
        } else {
            builder.addHeader("Authorization", "Bearer ");
        }
    }

    /**
     * 使用指定token的post请求
     *
     * @param url      请求地址
     * @param params   请求参数
     * @param timeOut  超时时间
     * @param token    Authorization使用的token
     * @param listener 回调函数
     */
    public static <T> void postWithToken(String url, T params, int timeOut, String token,
            NetworkRequestCallback listener) {
        if (!checkBodyParams(url, params, listener)) {
            return;
        }

        setTimeout(timeOut);

        final Request.Builder builder = new Request.Builder().url(url);
        builder.addHeader("Content-Type", "application/json;charset=UTF-8");
        builder.addHeader("Authorization", "Bearer " + token);

        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        String jsonString = JSON.toJSONString(params);
        final Request request = builder.post(RequestBody.create(json, jsonString)).build();

        String userId = DataBaseApi.getInternalStorage("last_id");
        synchronized (lock) {
            client.newCall(request).enqueue(new RequestCallback2(listener, url, jsonString, userId));
        }
    }

    /**
     * put请求
     *
     * @param url      请求地址
     * @param json     请求参数
     * @param listener 回调函数
     */
    public static void put(String url, Object json, NetworkRequestCallback listener) {
        // Here only the URL and network are checked, not the body, so a null body object still
        // goes to JSON.toJSONString.
        if (!checkUrlAndNetwork(url, listener)) {
            return;
        }

        setTimeout(20000);

        String jsonString = JSON.toJSONString(json);
        final Request.Builder builder = new Request.Builder().url(url);
        addCommonHeaders(builder, true);
        final Request request = builder.put(
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonString)).build();

        String userId = DataBaseApi.getInternalStorage("last_id");
        client.newCall(request).enqueue(new RequestCallback2(listener, url, jsonString, userId));
    }

    /**
     * Creates a rule: a post of the rule to the rules URL.
     */
    public static void createRule(String url, com.huawei.smarthome.common.entity.entity.model.rule.RuleInfo ruleInfo,
            NetworkRequestCallback listener) {
        post(url, ruleInfo, listener);
    }

    /**
     * Updates a rule: a put of the rule to the rules URL followed by the rule id.
     */
    public static void updateRule(String url, com.huawei.smarthome.common.entity.entity.model.rule.RuleInfo ruleInfo,
            NetworkRequestCallback listener) {
        // With a null rule the URL ends in "/" with no id, and put still sends the request.
        put(url + "/" + (ruleInfo == null ? "" : ruleInfo.getRuleId()), ruleInfo, listener);
    }

    /**
     * delete请求
     *
     * @param url      请求地址
     * @param listener 回调函数
     */
    public static void delete(String url, NetworkRequestCallback listener) {
        if (!checkUrlAndNetwork(url, listener)) {
            AppLogger.warn(true, TAG, "delete-- checkParamsAndNetwork false");
            return;
        }

        // Deletes share the 20000 ms timeout with put and the body posts.
        setTimeout(20000);

        final Request.Builder builder = new Request.Builder().url(url);
        addCommonHeaders(builder, true);
        final Request request = builder.delete().build();

        String userId = DataBaseApi.getInternalStorage("last_id");
        // The "__" marker is the non-null params value passed to RequestCallback2, so its
        // constructor does not log a null-params warning.
        client.newCall(request).enqueue(new RequestCallback2(listener, url, "__", userId));
    }

    /**
     * Decides both the Authorization header for get/head and which handler thread receives the
     * result.
     */
    public static boolean isJsonUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // 用于json文件url的场景
        boolean isJson;
        try {
            isJson = URI.create(Normalizer.normalize(url, Normalizer.Form.NFKC)).normalize().toURL().toString()
                    .endsWith(".json");
        } catch (MalformedURLException | IllegalStateException | IllegalArgumentException e) {
            AppLogger.error(true, TAG, "normalize: error");
            return false;
        }

        return isJson;
    }

    /**
     * 带vmall请求头的post请求
     *
     * @param url      url
     * @param body     请求json
     * @param listener 回调
     */
    public static void postVmall(String url, String body, NetworkRequestCallback listener) {
        // The body is a String and is checked only for null, so an empty string is still posted.
        if (!checkBodyParams(url, body, listener)) {
            return;
        }

        setTimeout(10000);

        final Request.Builder builder = new Request.Builder().url(url);
        if (builder != null) {
            // The timestamp is formatted with English locale and a numeric zone offset. The same
            // string is both signed and sent in the VmallTimeStamp header, so both must come from
            // this one value.
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.ENGLISH);
            String date = SharedHelpers.formatCurrentDate(simpleDateFormat);

            // 获取vmall加密钥匙
            String vmallKey = ConfigReader.getValue("VK");
            String vmallDeviceIdentifyCode =
                    ConfigReader.getValue("VC");

            AppLogger.warn(true, TAG, new Object[] {
                    "vmallKey:",
                    SecurityHelper.maskSensitive(vmallKey),
                    ", and vmallDeviceIdentifyCode:",
                    SecurityHelper.maskSensitive(vmallDeviceIdentifyCode)
            });

            String devicePwd = vmallDeviceIdentifyCode;
            byte[] base64Encode = ListUtils.getDefaultBytes();
            try {
                base64Encode = "SMARTHOME".getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                AppLogger.error(true, "nd2", "UnsupportedEncodingException: base64Encode");
            }
            // The signed input is the device code, then base64 of "SMARTHOME", then the timestamp.
            // The order matters, because the signature covers the concatenated string.
            StringBuilder sb = new StringBuilder();
            sb.append(devicePwd);
            sb.append(SecurityHelper.encodeBase64(base64Encode));
            sb.append(date);
            String vmallDevicePassword = SignUtil.sign(vmallKey, sb.toString());
            // An empty signature sends the post without any of these headers, Content-Type
            // included; the body's media type still describes the payload.
            if (TextUtils.isEmpty(vmallDevicePassword)) {
                AppLogger.warn(true, TAG, " vmallDevicePassword is null !");
            } else {
                builder.addHeader("VmallTimeStamp", date);
                builder.addHeader(
                        "VmallDevicePassword", vmallDevicePassword);
                builder.addHeader("VmallDeviceType",
                        "SMARTHOME");
                builder.addHeader("VmallDeviceAccount",
                        "YOUR_VMALL_DEVICE_ACCOUNT");
                builder.addHeader("Content-Type",
                        "application/json;charset=UTF-8");
            }
        } else {
            AppLogger.warn(true, TAG, " addVmallHeader() client is null");
        }

        final Request request = builder.post(
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body)).build();
        String userId = DataBaseApi.getInternalStorage("last_id");
        client.newCall(request).enqueue(new RequestCallback2(listener, url, body, userId));
    }

    /**
     * Alias for postJsonWithTimeout, with the same lack of URL and network checks.
     */
    public static <T> void request(String url, T params, int timeout, NetworkRequestCallback listener) {
        postJsonWithTimeout(url, params, timeout, listener);
    }

    public static void get(String url, int time, NetworkRequestCallback listener) {
        getWithTimeout(url, time, listener);
    }

    /**
     * GET with the params appended as query parameters; an unparsable URL fails with -1.
     */
    public static void getWithParams(String url, java.util.Map<String, String> params, int time,
            NetworkRequestCallback listener) {
        // HttpUrl.parse returns null for strings it cannot read as an http or https URL. That case
        // is reported as -1 with null data before any network check.
        okhttp3.HttpUrl httpUrl = url == null ? null : okhttp3.HttpUrl.parse(url);
        if (httpUrl == null) {
            AppLogger.warn(true, TAG, "getWithParams url is invalid");
            if (listener != null) {
                listener.onRequestFailure(-1, null);
            }
            return;
        }
        okhttp3.HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (java.util.Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        getWithTimeout(urlBuilder.build().toString(), time, listener);
    }

    /**
     * Always adds Authorization, even for ".json" URLs, unlike get(url, listener). The timeout
     * given by the caller replaces the shared client's timeout for all later calls.
     */
    public static void getWithTimeout(String url, int time, NetworkRequestCallback listener) {
        if (!checkUrlAndNetwork(url, listener)) {
            return;
        }

        setTimeout(time);
        final Request.Builder builder = new Request.Builder().url(url);
        addCommonHeaders(builder, true);
        final Request request = builder.get().build();
        String userId = DataBaseApi.getInternalStorage("last_id");
        synchronized (lock) {
            client.newCall(request).enqueue(new RequestCallback2(listener, url, null, userId));
        }
    }

    /**
     * 直连设备的post请求
     *
     * @param signuposUrl 请求地址
     * @param body 请求体
     * @param callback 请求结果回调
     * @param <T> 请求报文类型
     */
    public static <T> void postInterconnectDevice(String signuposUrl, T body,
            NetworkRequestCallback callback) {
        // The user id is read once and used both to validate the request and for the user-change
        // check in onResponse.
        String userId = DataBaseApi.getInternalStorage("last_id");
        // An empty user id fails without calling the callback, so the caller gets no result at
        // all. Body and URL failures are reported through checkBodyParams.
        if (!checkInterconnectParameters(signuposUrl, body, callback, userId)) {
            AppLogger.warn(true, TAG, "postInterconnectDevice checkInterconnectParameters fail");
            return;
        }
        String jsonString = JSON.toJSONString(body);
        if (TextUtils.isEmpty(jsonString)) {
            AppLogger.warn(true, TAG, "postInterconnectDevice jsonString is empty");
            return;
        }
        final Request request = getInterconnectRequest(signuposUrl, jsonString);
        if (request == null) {
            AppLogger.warn(true, TAG, "postInterconnectDevice jsonString is empty");
            return;
        }

        // setTimeout inside getInterconnectRequest normally leaves client non-null here; if it is
        // still null the request is silently not sent.
        if (client != null) {
            client.newCall(request).enqueue(new RequestCallback2(callback, signuposUrl, jsonString, userId));
        }
    }

    private static Request getInterconnectRequest(String signuposUrl, String data) {
        Request request = null;

        // An invalid URL yields a null request, which the caller treats as a silent stop.
        if (ViewHelper.isValidUrl(signuposUrl)) {
            setTimeout(20000);
            final Request.Builder builder = new Request.Builder().url(signuposUrl);
            if (builder == null) {
                AppLogger.warn(true, TAG, "getInterconnectRequest requestBuilder is null");
                return null;
            }

            addCommonHeaders(builder, true);

            request = builder.post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data))
                    .build();
        }
        return request;
    }

    private static <T> boolean checkInterconnectParameters(String signuposUrl, T params,
            NetworkRequestCallback callback, String userId) {
        if (!checkBodyParams(signuposUrl, params, callback)) {
            AppLogger.warn(true, TAG, "putInterconnectDevice checkParamsAndNetwork fail");
            return false;
        }
        if (TextUtils.isEmpty(userId)) {
            AppLogger.warn(true, TAG, "putInterconnectDevice userId is empty");
            return false;
        }
        return true;
    }

    public static class ResultHandler extends Handler {
        public ResultHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }

            Object myMsgObj = msg.obj;
            // Results without a listener are dropped here, so every other code path may enqueue
            // with a null listener.
            if (!(myMsgObj instanceof RequestCallback2) || ((RequestCallback2) myMsgObj).listener == null) {
                return;
            }

            RequestCallback2 myMsg = (RequestCallback2) myMsgObj;
            // msg.what carries RequestCallback2.messageType: 0 is success, 1 is failure, and any
            // other value is ignored.
            switch (msg.what) {
                case 0:
                    myMsg.listener.onRequestSuccess(myMsg.resultCode, myMsg.resultData);
                    break;
                case 1:
                    myMsg.listener.onRequestFailure(myMsg.resultCode, myMsg.resultData);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Holds the outcome of one call and is itself sent as Message.obj, so its result fields must
     * be set before the message is posted.
     */
    public static class RequestCallback2 implements Callback {
        public int resultCode;

        public String resultData;

        public NetworkRequestCallback listener;

        /**
         * Becomes Message.what when the result is posted; 0 is success and 1 is failure.
         */
        public int messageType;

        // 记录请求开始时间
        public long startTime = 0;

        // 记录请求地址
        public String url;

        // 请求的数据
        public Object params;

        // 请求的userId
        public String userId;

        /**
         * Captures the listener, URL and sending user so the response can be routed and checked. A
         * null params value only produces a warning.
         */
        public RequestCallback2(NetworkRequestCallback listener, String url, Object params,
                String userId) {
            this.listener = listener;
            this.url = url;
            this.params = params;
            if (params == null) {
                AppLogger.warn(true, TAG, "postVmall mParams is null");
            }
            startTime = System.currentTimeMillis();
            this.userId = userId;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (AppBuildHelper.isDebugMode(AppContextHelper.getAppContext())) {
                // 计算的值未被使用
                System.currentTimeMillis();
                SecurityHelper.maskSensitive(url);
            }
            // Any transport error, cancellation or detected user switch reaches the listener as -1
            // with empty data.
            resultCode = -1;
            resultData = "";
            messageType = 1;
            // Uses the same ".json" rule as the request side, so JSON file results are handled off
            // the main thread.
            if (isJsonUrl(url)) {
                Message.obtain(subHandler, messageType, this).sendToTarget();
            } else {
                Message.obtain(mainHandler, messageType, this).sendToTarget();
            }
        }

        @Override
        public void onResponse(Call call, Response response) {
            if (response != null) {
                AppLogger.info(true, TAG, "OkHttpRequestCallback response.code is ", response.code());
            }
            String currentUserId = DataBaseApi.getInternalStorage("last_id");
            // An empty captured user id skips this check. Otherwise a change of signed-in user
            // turns the reply into failure -1 and discards it.
            if (!TextUtils.isEmpty(userId) && !TextUtils.equals(userId, currentUserId)) {
                AppLogger.warn(true, TAG, " user change fail oldUserId = ", SecurityHelper.maskSensitive(userId) ,
                        " nowUserId = " , SecurityHelper.maskSensitive(currentUserId));
                if (response != null && response.body() != null) {
                    // The body is closed before returning so the unread response does not hold its
                    // connection.
                    response.body().close();
                }
                onFailure(call, new IOException());
                return;
            }
            if (response != null && response.body() != null) {
                String strBody = "";
                int responseCode = 0;
                try {
                    // If reading the body throws, responseCode stays 0 and strBody stays empty.
                    // For a successful response this is then reported as failure -2.
                    strBody = response.body().string();
                    responseCode = response.code();
                } catch (IOException e) {
                    AppLogger.error(true, TAG, "IOException");
                }
                if (AppBuildHelper.isDebugMode(AppContextHelper.getAppContext())) {
                    // 计算的值未被使用
                    System.currentTimeMillis();
                    SecurityHelper.maskSensitive(url);
                    strBody.length();
                }

                // Failures here are statuses outside 200–299 and the unreadable-body case where
                // responseCode stayed 0; both are mapped by parseErrorResponse.
                if (!response.isSuccessful() || responseCode == 0) {
                    parseErrorResponse(responseCode, strBody, this);
                    messageType = 1;
                } else {
                    // A successful body that is too long is turned into failure -1 instead of
                    // being passed on.
                    if (StringUtils2.isTooManyChars(strBody)) {
                        AppLogger.error(true, TAG, "Data length is too large");
                        resultCode = -1;
                        resultData = "";
                        messageType = 1;
                    } else {
                        // On success the listener receives the HTTP status code, such as 200, and
                        // the full body text.
                        resultCode = responseCode;
                        resultData = strBody;
                        messageType = 0;
                    }
                }
            } else {
                AppLogger.warn(true, TAG, "response is null");
                resultCode = -1;
                resultData = "";
                messageType = 1;
            }
            if (isJsonUrl(url)) {
                Message.obtain(subHandler, messageType, this).sendToTarget();
            } else {
                Message.obtain(mainHandler, messageType, this).sendToTarget();
            }
        }
    }
}
