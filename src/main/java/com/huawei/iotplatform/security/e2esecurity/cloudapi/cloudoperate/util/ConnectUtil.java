/*
 * Sends authenticated JSON HTTP GET, POST and DELETE requests through a caller-supplied
 * OkHttpClient and turns every failure into a BusinessException. Each method checks its arguments
 * and builds the request with createRequestBuilder, which adds a bearer token and a JSON content
 * type. It then executes the call synchronously and passes the response to checkResult, which lets
 * only status 200 through. GET and POST return the body text, or an empty string when there is
 * none, while DELETE returns nothing. An IOException from the call or the body read becomes
 * NETWORK_ERROR, and the finally block logs the elapsed time and closes the response.
 */
package com.huawei.iotplatform.security.e2esecurity.cloudapi.cloudoperate.util;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.exception.BusinessException;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.exception.ErrorEnum;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * ConnectUtil
 *
 */
public class ConnectUtil {
    public static final String TAG = "ConnectUtil";

    public static final String AUTH_HEADER = "Authorization";

    public static final int HTTP_OK = 200;

    public static final int HTTP_AUTHENTICATION_FAILED = 401;

    /**
     * Status 409 maps to DATA_EXISTS in checkResult; any status other than 200, 401 and 409 maps
     * to INVALID_DATA.
     */
    public static final int HTTP_DATA_EXITS = 409;

    /**
     * http get method
     *
     * @param httpClient 客户端fetch
     * @param token      令牌
     * @param url        请求url
     * @return 返回结果
     * @throws BusinessException 异常
     */
    public static String httpGet(
            @NonNull OkHttpClient httpClient, @NonNull String token, @NonNull String url)
            throws BusinessException {
        // The annotations do not stop a caller passing null, so this check turns null into
        // INVALID_PARAM before any network work starts.
        if (httpClient == null || token == null || url == null) {
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }

        // The start time is taken before the request is built, so the logged cost covers building,
        // execution, the status check and the body read.
        long start = System.currentTimeMillis();
        // The response is declared outside the try so finally can close it; it stays null if
        // building or execute throws, and then the close is skipped.
        Response response = null;
        String responseString = null;
        try {
            Request request = createRequestBuilder(url, token).get().build();
            // execute() is synchronous, so the calling thread blocks for the whole round trip.
            response = httpClient.newCall(request).execute();

            // The status is checked before the body is read, so a non-200 body is never read; the
            // BusinessException passes the IOException catch, and finally still closes the
            // response.
            checkResult(response);

            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // string() reads the whole body into memory; a read failure throws IOException and
                // surfaces as NETWORK_ERROR.
                responseString = responseBody.string();
            }

            return (null == responseString) ? "" : responseString;
        } catch (IOException e) { // 网络问题，比如超时抛出该异常
            // The IOException's message is dropped; only a fixed log line and NETWORK_ERROR reach
            // the caller.
            LogUtil.error(TAG, "httpGet: network error message");
            throw new BusinessException(ErrorEnum.NETWORK_ERROR);
        } finally {
            // This runs on success and on every failure, e.g. a start of 1000 ms and an end of
            // 1250 ms logs 250.
            long cost = System.currentTimeMillis() - start;
            LogUtil.info(TAG, "httpGet: request cost time: " + cost);
            // An IllegalStateException from close is logged and swallowed, so it does not replace
            // the returned value or an exception already in flight.
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IllegalStateException e) {
                LogUtil.error(TAG, "httpGet: this is not a exception ");
            }
        }
    }

    /**
     * http post method
     *
     * @param httpClient  客户端请求
     * @param token       令牌
     * @param url         请求url
     * @param jsonContent 请求参数
     * @return 返回结果
     * @throws BusinessException 异常
     */
    public static String httpPost(
            @NonNull OkHttpClient httpClient,
            @NonNull String token,
            @NonNull String url,
            @NonNull String jsonContent)
            throws BusinessException {
        if (httpClient == null || token == null || url == null || jsonContent == null) {
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }

        long start = System.currentTimeMillis();
        Response response = null;
        String responseString = null;
        try {
            RequestBody body = RequestBody.create(
                    MediaType.get("application/json"), jsonContent);
            // createRequestBuilder also adds a Content-Type header, alongside the media type that
            // the body itself carries.
            Request request = createRequestBuilder(url, token).post(body).build();
            response = httpClient.newCall(request).execute();

            checkResult(response);

            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                responseString = responseBody.string();
            }
            return (null == responseString) ? "" : responseString;
        } catch (IOException e) {
            LogUtil.error(TAG, "httpPost: network error message");
            throw new BusinessException(ErrorEnum.NETWORK_ERROR);
        } finally {
            long cost = System.currentTimeMillis() - start;
            LogUtil.info(TAG, "httpPost: cost: " + cost);
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IllegalStateException e) {
                LogUtil.error(TAG, "httpPost: this is not a exception");
            }
        }
    }

    /**
     * Follows the same flow as httpGet, but the body is never read, so the call returns normally
     * only on status 200.
     */
    public static void httpDelete(
            @NonNull OkHttpClient httpClient, @NonNull String token, @NonNull String url)
            throws BusinessException {
        if (httpClient == null || token == null || url == null) {
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }

        long start = System.currentTimeMillis();
        Response response = null;
        try {
            Request request = createRequestBuilder(url, token).delete().build();
            response = httpClient.newCall(request).execute();

            checkResult(response);
        } catch (IOException e) {
            LogUtil.error(TAG, "httpDelete: network error message");
            throw new BusinessException(ErrorEnum.NETWORK_ERROR);
        } finally {
            long cost = System.currentTimeMillis() - start;
            LogUtil.info(TAG, "httpDelete: request cost: " + cost);
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IllegalStateException e) {
                LogUtil.error(TAG, "httpDelete: this is not a exception");
            }
        }
    }

    /**
     * url() throws IllegalArgumentException for a malformed or non-HTTP URL, and addHeader throws
     * it for header values OkHttp rejects; both become INVALID_PARAM. Token "abc" gives the header
     * "Authorization: Bearer abc".
     */
    public static Request.Builder createRequestBuilder(String url, String token)
            throws BusinessException {
        try {
            Request.Builder builder = new Request.Builder().url(url);
            builder.addHeader("Content-Type", "application/json");
            builder.addHeader(AUTH_HEADER, "Bearer " + token);

            return builder;
        } catch (IllegalArgumentException e) {
            LogUtil.error(TAG, "createRequestBuilder: the url is invalid");
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }
    }

    /**
     * Only exactly 200 passes, so other success codes such as 204 still raise INVALID_DATA; the
     * response must be non-null.
     */
    public static void checkResult(Response response) throws BusinessException {
        int code = response.code();
        if (code == HTTP_OK) {
            return;
        }

        LogUtil.error(TAG, "checkResult: request failed, return code is " + code);
        if (code == HTTP_AUTHENTICATION_FAILED) {
            throw new BusinessException(ErrorEnum.AUTHENTICATION_ERROR);
        } else if (code == HTTP_DATA_EXITS) {
            throw new BusinessException(ErrorEnum.DATA_EXISTS);
        } else {
            throw new BusinessException(ErrorEnum.INVALID_DATA);
        }
    }
}
