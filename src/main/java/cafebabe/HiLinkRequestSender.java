package cafebabe;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.builder.json.homedevice.DeviceInfoBuilder;
import com.huawei.smarthome.common.entity.utils.MsgQueue;
import com.huawei.smarthome.common.entity.utils.RestfulServiceConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends HiLink requests to the router the phone is on over its local HTTP interface. Requests
 * go out one at a time through requestQueue; each runs as a HiLinkRequestTask on a worker
 * thread, and the parsed entity reaches its callback on the main thread through responseHandler.
 * Method 2 is a GET, any other method a POST of the builder's request body.
 */
public class HiLinkRequestSender {
    public static final int METHOD_GET = 2;

    private static final String TAG = "HiLinkRequestSender";

    /**
     * The router's request type from the register check (1 or 2; 3 when unknown).
     */
    public static volatile int requestType = 3;

    public static final MsgQueue requestQueue = new MsgQueue(true);

    public static final Handler responseHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            if (data.getBoolean("is_need_update_csrf")) {
                refreshCsrf();
            }
            Object entity = data.getSerializable("entity");
            deliverResponse((DeviceResponseCallback) msg.obj,
                entity instanceof BaseEntityModel ? (BaseEntityModel) entity : new BaseEntityModel());
        }
    };

    private static Handler workHandler;

    /**
     * One request: its method, full url, timeout in milliseconds and the retries it allows.
     */
    public static class RequestInfo {
        public int method;
        public String url;
        public int timeout;
        public int retryCount;
    }

    public static void send(int method, BaseBuilder builder, DeviceResponseCallback callback) {
        enqueue(method, builder, builder == null ? 0 : builder.mDefaultHttpTimeout, callback);
    }

    public static void sendRequest(int method, BaseBuilder builder, DeviceResponseCallback callback) {
        send(method, builder, callback);
    }

    /**
     * Posts the builder with a timeout in seconds; -1 keeps the builder's default.
     */
    public static void sendRequest(BaseBuilder builder, int timeoutSeconds, DeviceResponseCallback callback) {
        post(builder, timeoutSeconds, callback);
    }

    public static void post(BaseBuilder builder, int timeoutSeconds, DeviceResponseCallback callback) {
        int timeout = builder == null ? 0 : builder.mDefaultHttpTimeout;
        if (timeoutSeconds > 0) {
            timeout = timeoutSeconds * 1000;
        }
        enqueue(0, builder, timeout, callback);
    }

    /**
     * GETs the builder; the channel (2, HiLink) is the one the caller routed to.
     */
    public static void get(int channel, BaseBuilder builder, DeviceResponseCallback callback) {
        send(METHOD_GET, builder, callback);
    }

    private static synchronized void enqueue(int method, BaseBuilder builder, int timeout, DeviceResponseCallback callback) {
        if (builder == null || TextUtils.isEmpty(builder.getUri())) {
            deliverResponse(callback, new BaseEntityModel());
            return;
        }
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread(TAG);
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        RequestInfo info = new RequestInfo();
        info.method = method;
        info.url = getBaseUrl() + builder.getUri();
        info.timeout = timeout;
        info.retryCount = 0;
        requestQueue.put(Message.obtain(workHandler, new HiLinkRequestTask(info, builder, info, callback)));
    }

    private static String getBaseUrl() {
        String ip = RestfulServiceConfig.getIp();
        if (TextUtils.isEmpty(ip)) {
            ip = NetworkUtils.getRouterIp(AppContextHelper.getAppContext());
        }
        return "http://" + ip;
    }

    /**
     * Opens the connection for a request target (a RequestInfo); null when it cannot be opened.
     */
    public static HttpURLConnection createClient(Object target) {
        if (!(target instanceof RequestInfo)) {
            return null;
        }
        RequestInfo info = (RequestInfo) target;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(info.url).openConnection();
            connection.setConnectTimeout(info.timeout);
            connection.setReadTimeout(info.timeout);
            connection.setRequestMethod(info.method == METHOD_GET ? "GET" : "POST");
            return connection;
        } catch (IOException exception) {
            AppLogger.error(true, TAG, "open connection failed");
            return null;
        }
    }

    /**
     * Sends the builder's request over the connection and returns the response text, or null.
     */
    public static String sendRequest(HttpURLConnection connection, BaseBuilder builder) {
        if (connection == null) {
            return null;
        }
        try {
            if ("POST".equals(connection.getRequestMethod())) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                byte[] body = builder.makeRequestByte();
                if (body.length == 0) {
                    body = String.valueOf(builder.makeRequestStream()).getBytes(StandardCharsets.UTF_8);
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int count;
                while ((count = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, count);
                }
                return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException exception) {
            AppLogger.error(true, TAG, "request failed");
            return null;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Hands the entity to the callback on the main thread.
     */
    public static void deliverResponse(DeviceResponseCallback callback, BaseEntityModel model) {
        if (callback == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onResponse(model);
        } else {
            responseHandler.post(() -> callback.onResponse(model));
        }
    }

    /**
     * A raw response as text: bytes are read as UTF-8, a string is kept, anything else is empty.
     */
    public static String normalizeResponse(Object response) {
        if (response instanceof byte[]) {
            return new String((byte[]) response, StandardCharsets.UTF_8);
        }
        return response instanceof String ? (String) response : "";
    }

    /**
     * The JSON between the router's security prefix and suffix, as the builder parses it.
     */
    public static String toResponseJson(String response, BaseBuilder builder) {
        return builder == null ? response : builder.parseResponseData(response);
    }

    public static String convertResponse(String body, BaseBuilder builder) {
        return toResponseJson(body, builder);
    }

    /**
     * Reads the router's device information again; its reply carries the new csrf token.
     */
    public static void refreshCsrf() {
        send(METHOD_GET, new DeviceInfoBuilder(), null);
    }
}
