/*
 * Converts an OkHttp Response into an HttpResponse and always returns an object, even for null
 * input. The raw response, headers and status code are copied first. The body is decoded only for
 * successful responses whose request is tagged with an HttpRequest. The tag's result class and
 * download path choose between Gson parsing, a File handle, raw bytes or plain text. I/O and JSON
 * errors are stored as the throwable instead of being thrown.
 */
package com.huawei.vmall.network.core;

import android.text.TextUtils;

import cafebabe.AppLogger;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.vmall.network.HttpRequest;
import com.huawei.vmall.network.HttpResponse;
import com.huawei.vmall.network.MimeType;

import java.io.File;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * http 响应消息格式化器
 */
public class HttpResponseFormatter {
    public static final String TAG = HttpResponseFormatter.class.getSimpleName();

    /**
     * One Gson instance is shared by every call; Gson is safe to use from several threads.
     */
    public static Gson sGson = new Gson();

    /**
     * 格式化响应消息
     *
     * @param response http响应消息
     * @return 格式化后的返回数据
     */
    public static HttpResponse formatter(Response response) {
        HttpResponse formatter = new HttpResponse();

        if (response == null || response.body() == null || response.headers() == null) {
            return formatter;
        }

        try {
            formatter.setResponse(response);
            formatter.setHeaders(response.headers().toMultimap());
            formatter.setCode(response.code());

            // isSuccessful covers codes 200 to 299. For other codes, such as 404, the body is left
            // unread and only the code and headers are filled.
            if (!response.isSuccessful()) {
                return formatter;
            }
            Request request = response.request();
            if (request == null) {
                return formatter;
            }

            String mimetype = response.header("Content-Type");
            Object tag = request.tag();

            if (!(tag instanceof HttpRequest)) {
                return formatter;
            }

            HttpRequest httpRequest = (HttpRequest) tag;
            // JSON parsing applies only to a text content type paired with a result class other
            // than String. For example, a text response with a result class Foo gets both the raw
            // text and a parsed Foo, while String.class falls through to the plain-text branch.
            if (MimeType.isTextStream(mimetype)
                    && httpRequest.getResDataClass() != null
                    && httpRequest.getResDataClass() != String.class) {
                String responseBody = response.body().string();
                formatter.setResString(responseBody);
                formatter.setResObject(sGson.fromJson(responseBody, httpRequest.getResDataClass()));
            } else if (!TextUtils.isEmpty(httpRequest.getDownloadFile())) {
                // The body is not read in this branch; the result is just a File built from the
                // request's download path.
                formatter.setResObject(new File(httpRequest.getDownloadFile()));
            } else if (httpRequest.getResDataClass() == byte[].class) {
                formatter.setResObject(response.body().bytes());
            } else {
                // 默认方式
                String responseBody = response.body().string();
                formatter.setResString(responseBody);
                formatter.setResObject(responseBody);
            }
        } catch (IOException e) {
            AppLogger.error(false, TAG, "formatter error");
            formatter.setThrowable(e);
        } catch (JsonParseException e) {
            AppLogger.error(false, TAG, "json parse error");
            formatter.setThrowable(e);
        }

        return formatter;
    }
}
