/*
 * Runs an ApiRequest end to end and records the outcome on the request itself. sendSync makes the
 * call through HwIdHttpUtil.execute2, maps the listed exception types to result codes, and returns
 * the request's bundle, filled with parsed result data only on HTTP 200 with status 0. sendAsync
 * runs the same work on a shared pool of 12 threads via RequestThread. The static tags are written
 * by each sendAsync call and read by reportError, so they hold the values of the latest sendAsync
 * call.
 */
package com.huawei.hms.support.hwid.common.request;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.hwhttp.ResponseBody;
import com.huawei.hms.support.hwid.common.util.CommonUtils2;
import com.huawei.hms.support.hwid.common.util.ErrorReporter;
import com.huawei.hms.support.hwid.common.util.HwIdLogger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Description: Request manager
 *
 */
public class RequestManager {
    private static final String REQUEST_MANAGER = "RequestManager";

    public static final Executor threadPool = Executors.newFixedThreadPool(12);

    public static String sourceTag;

    public static String errorTag;

    /**
     * Send request to bg server, the request is executed in child thread.
     *
     * @param ctx context
     * @param request ServerRequest
     * @param handler Handler
     */
    public static void sendAsync(final Context ctx, final ApiRequest request,
        final Handler handler, String tags, String hakieCode) {
        sourceTag = tags;
        errorTag = hakieCode;
        HwIdLogger.info(REQUEST_MANAGER, SharedHelpers.newBuilderFrom("Start sendRequestAsyn, ")
            .append("request name is:").append(CommonUtils2.getRequestTag(request.getRequestName()))
            .toString());

        RequestThread thread = new RequestThread(ctx, request, handler, sourceTag, errorTag);
        // The pool calls RequestThread's run on one of its worker threads; the thread object
        // itself is never started.
        threadPool.execute(thread);
    }

    public static boolean requestAndParse(Context context, ApiRequest request)
        throws IOException, XmlPullParserException {
        // Without a network, code 1007 is set and no request is made; a true return means the
        // result code was set here and nothing was parsed.
        if (!CommonUtils2.isNetworkAvailable(context)) {
            request.setResultCode(1007);
            return true;
        }

        Response response = HwIdHttpUtil.execute2(context, request);
        int httpCode = response.getCode();
        HwIdLogger.info(REQUEST_MANAGER, "httpResponseCode = " + httpCode);
        String resContent = readBodyText(response);

        HwIdLogger.info(REQUEST_MANAGER, "response responseXMLContent:  " + resContent, false);
        // A body containing <html is not parsed and gets code 1001 in place of the HTTP status.
        if (!TextUtils.isEmpty(resContent) && resContent.contains("<html")) {
            request.setResultCode(1001);
            return true;
        }
        // Otherwise the HTTP status becomes the result code, and parseResponse parses only on 200.
        request.setResultCode(httpCode);
        parseResponse(request, httpCode, resContent);
        return false;
    }

    /**
     * Send request to bg Server, the request is executed in the calling thread.
     *
     * @param ctx context
     * @param request ServerRequest
     * @return Bundle
     */
    public static Bundle sendSync(Context ctx, ApiRequest request) {
        HwIdLogger.info(REQUEST_MANAGER, "sendRequestSyn:");
        try {
            requestAndParse(ctx, request);
        } catch (SSLPeerUnverifiedException e) { // Host name Verify fail
            reportError(request, e.getClass().getSimpleName(), 3008);
        } catch (UnsupportedEncodingException e) {
            reportError(request, e.getClass().getSimpleName(), 1001);
        } catch (IllegalArgumentException e) {
            reportError(request, e.getClass().getSimpleName(), 1002);
        } catch (IllegalStateException e) {
            reportError(request, e.getClass().getSimpleName(), 1003);
        } catch (IOException e) {
            // http io error
            reportError(request, e.getClass().getSimpleName(), 1005);
        } catch (XmlPullParserException e) {
            reportError(request, e.getClass().getSimpleName(), 1006);
        } catch (NullPointerException e) {
            reportError(request, e.getClass().getSimpleName(), 3001);
        }
        Bundle bundle = request.getBundle();
        int httpCode = request.getResultCode();
        // Result data is merged only on HTTP 200 with request status 0; otherwise the bundle goes
        // back without it, and the outcome is read from the request's result code.
        if (200 == httpCode && request.getStatus() == 0) {
            bundle.putAll(request.getResultData());
        }

        return bundle;
    }

    public static void reportError(ApiRequest request, String str, int code) {
        HwIdLogger.error(REQUEST_MANAGER, "exception:" + str);
        request.setResultCode(code);
        // The report sends code 3001 and a fixed method name for every exception type; the
        // specific code is stored only on the request.
        ErrorReporter.report(sourceTag, "hwid.checkPasswordByUserId", 3001, errorTag);
    }

    public static String readBodyText(Response<ResponseBody> response) throws IOException {
        if (response != null && response.getBody() != null) {
            // The whole body is read into memory and decoded as UTF-8; a missing response or body
            // gives an empty string.
            byte[] data = response.getBody().bytes();

            return new String(data, "UTF-8");
        }
        return "";
    }

    public static void parseResponse(ApiRequest request, int httpCode, String responseXMLContent)
        throws IOException, XmlPullParserException {
        if (200 == httpCode && responseXMLContent != null) {
            try {
                HwIdLogger.info(REQUEST_MANAGER, "parse response start");
                // URL-type responses go to parseUrlBody and all others to parseBody; parse errors
                // propagate to sendSync, which maps them to 1005 or 1006.
                if (ApiRequest.RequestType2.URLType.equals(request.getRequestType())) {
                    request.parseUrlBody(responseXMLContent);
                } else {
                    request.parseBody(responseXMLContent);
                }
                HwIdLogger.info(REQUEST_MANAGER, "parse response end");
            } catch (IOException e) {
                throw e;
            } catch (XmlPullParserException e) {
                throw e;
            }
        }
    }
}
