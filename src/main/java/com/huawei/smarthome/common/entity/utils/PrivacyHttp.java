/*
 * Sends form-encoded POST requests through one shared OkHttp client with a 10 000 ms timeout and
 * reports the outcome to an HttpResponseListener. post() checks the listener, URL and network,
 * builds the request from a shared builder, and enqueues it. The response handler reads the body
 * and HTTP code, then a nonzero NSP_STATUS header overrides the code with -1. A network failure, a
 * null response or an unreadable body reach the listener as -2, and callbacks run on OkHttp's
 * threads.
 */
package com.huawei.smarthome.common.entity.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.HttpResponseListener;
import cafebabe.AppLogger;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 隐私空间 网络请求接口
 *
 */
public class PrivacyHttp {
    /**
     * 日志标签.
     */
    public static final String TAG = PrivacyHttp.class.getSimpleName();

    /**
     * 链接超时时间
     */
    public static final int CONNECT_TIMEOUT_TIME = 10000;

    /**
     * 错误码，请求成功
     */
    public static final int SUCCESS_CODE = 200;

    /**
     * nsp status 响应字段的key
     */
    public static final String NSP_STATUS_KEY = "NSP_STATUS";

    /**
     * Built once in the static block and shared by every request.
     */
    public static OkHttpClient sClient;

    /**
     * Shared across calls; the Content-Type header is added once here, so every request built from
     * it carries that header.
     */
    public static Request.Builder sRequestBuilder = new Request.Builder();

    static {
        sClient = new HttpUtil.Builder().setTimeout(CONNECT_TIMEOUT_TIME).build();
        sRequestBuilder.addHeader("Content-Type",
            "application/x-www-form-urlencoded;charset=UTF-8");
    }

    /**
     * 发起post请求
     *
     * @param url 请求的目的地址
     * @param requestBodyMap 请求的表单参数
     * @param callback 接口的回调
     */
    public static void post(final String url, @NonNull Map<String, String> requestBodyMap,
        final HttpResponseListener callback) {
        // checkParamsAndNetwork has already sent -1 or -3 to the callback; a null map returns with
        // no callback at all.
        if (!HttpUtil.checkParamsAndNetwork(url, callback)  || requestBodyMap == null) {
            return;
        }

        // The builder is shared and static, so setting the URL and body and building the request
        // happen together under its lock.
        FormBody formBody = getFormBody(requestBodyMap);
        Request request;
        synchronized (sRequestBuilder) {
            sRequestBuilder.url(url);
            request = sRequestBuilder.post(formBody).build();
        }
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                // Any IOException, including a timeout or a cancelled call, reports -2.
                callback.response(-2, null, "");
            }

            @Override
            public void onResponse(Call call, Response response) {
                postOnResponse(response, callback);
            }
        });
    }

    public static void postOnResponse(Response response, HttpResponseListener callback) {
        if (response == null) {
            callback.response(-2, null, "");
            return;
        }
        String data = "";
        int status = -2;
        try {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // string() reads the whole body into memory and closes it.
                data = responseBody.string();
                // The HTTP code is taken only after the body reads successfully; otherwise status
                // stays -2.
                status = response.code();
            }
        } catch (IOException exception) {
            AppLogger.error(false, TAG, "response exception");
        }

        Headers headers = response.headers();
        status = getStatusCode(status, headers);

        if (response.isSuccessful()) {
            callback.response(status, headers, data);
        } else {
            callback.response(status, headers, data);
        }
    }

    /**
     * Example: code 200 with "NSP_STATUS: 0" stays 200, "NSP_STATUS: 5" becomes -1, and
     * "NSP_STATUS: abc" is logged and stays 200. The name matches case-insensitively and only the
     * first matching header counts.
     */
    public static int getStatusCode(int status, @NonNull Headers headers) {
        if (headers == null) {
            return -1;
        }
        int headersCount = headers.size();
        for (int index = 0; index < headersCount; index++) {
            String headerName = headers.name(index);
            if (!NSP_STATUS_KEY.equalsIgnoreCase(headerName)) {
                continue;
            }
            String headerVaule = headers.value(index);
            try {
                // 此处进行nsp的转换
                if (!TextUtils.isEmpty(headerVaule) && Integer.parseInt(headerVaule) != 0) {
                    status = -1;
                }
            } catch (NumberFormatException exp) {
                AppLogger.error(true, TAG, "getStatusCode exception");
            }
            break;
        }
        return status;
    }

    /**
     * Null map entries are skipped; fields are added in the map's iteration order.
     */
    public static FormBody getFormBody(@NonNull Map<String, String> requestBodyMap) {
        FormBody.Builder builder = new FormBody.Builder();
        Set<Map.Entry<String, String>> entrySet = requestBodyMap.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            if (entry == null) {
                continue;
            }
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
