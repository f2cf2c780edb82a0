/*
 * Sends one upload as a synchronous HTTP PUT through a client obtained from HttpClientManager.
 * tryConnect checks that there is a client and a non-blank URL, then callUpload builds the request
 * from the params' URL and headers. callUpload makes sure the task's log info has a trace_id, uses
 * the processor itself as the request body, records the start time and executes the call. The
 * outcome, a response or an exception, comes back in a ConnectResult, which is given the Submit
 * before execute runs.
 */
package com.huawei.hms.framework.network.upload.internal.transporter;

import com.huawei.hms.framework.network.restclient.hwhttp.HttpClient;
import com.huawei.hms.framework.network.restclient.hwhttp.Request;
import com.huawei.hms.framework.network.restclient.hwhttp.Response;
import com.huawei.hms.framework.network.restclient.hwhttp.Submit;
import com.huawei.hms.framework.network.upload.UploadManagerBean;
import com.huawei.hms.framework.network.upload.internal.core.UploadRequestProcessor;
import com.huawei.hms.framework.network.upload.internal.utils.HiAppLog;
import com.huawei.hms.framework.network.upload.internal.utils.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/********************
 * 访问远端服务器的内部实现，当前实现使用okhttp3。
 ********************************/
public class UploadUtils {
    public static final String TAG = "UploadUtils";

    public HttpClient uploadClient;

    public UploadUtils(UploadManagerBean uploadManagerBean, HttpClient httpClient) {
        // The client is resolved once per instance, so every upload through this UploadUtils uses
        // the same client.
        uploadClient = (new HttpClientManager(uploadManagerBean, httpClient)).getHttpClient();
    }

    /**
     * 调用远程服务器接口
     *
     * @param processor {@link UploadRequestProcessor}
     * @param params {@link HttpConnectParams}
     * @return {@link ConnectResult}
     */
    private ConnectResult callUpload(UploadRequestProcessor processor, HttpConnectParams params) {
        ConnectResult result = new ConnectResult();
        Submit submit;

        try {
            Request.Builder builder = new Request.Builder().url(params.url);
            Set<Map.Entry<String, String>> heads = params.headers.entrySet();
            if (heads.size() > 0) {
                for (Map.Entry<String, String> entry : heads) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }

            // A task with no log info gets a new map with a random UUID as trace_id, and existing
            // log info without that key gets one put in place; the log info is then read back on
            // the next step so the newly set map is the one recorded.
            Map<String, String> mapArrays = processor.getUploadTask().getTaskBean().getLogInfo();
            if (mapArrays == null) {
                Map<String, String> maps = new HashMap<>();
                HiAppLog.i(TAG, "use default uuid for linking");
                maps.put("trace_id", UUID.randomUUID().toString());
                processor.getUploadTask().getTaskBean().setLogInfo(maps);
            } else {
                String taceid = mapArrays.get("trace_id");
                if (taceid == null) {
                    HiAppLog.i(TAG, "the loginfo isn't contain trance_id!");
                    mapArrays.put("trace_id", UUID.randomUUID().toString());
                }
            }
            builder.recordParamMap(processor.getUploadTask().getTaskBean().getLogInfo());
            builder.method("PUT");
            builder.requestBody(processor);

            // The start time is taken before build and execute, so it covers request construction
            // and the blocking call.
            processor.getUploadTask().setRequestStartTime(System.currentTimeMillis());

            Request request = builder.build();

            submit = uploadClient.newSubmit(request);

            // The Submit is stored before execute, so the result holds it even when execute
            // throws.
            result.setSubmit(submit);

            // execute blocks until a response arrives; on IOException resultOK stays false and
            // response stays null.
            Response response = submit.execute();
            result.setResultOK(true);
            result.setResponse(response);
        } catch (IOException e) {
            result.setException(e);
            HiAppLog.e(TAG, "failure by ", e);
        }
        return result;
    }

    public ConnectResult tryConnect(UploadRequestProcessor processor, HttpConnectParams params) {
        // Returns null, not a ConnectResult, when there is no client or the URL is blank, so
        // callers must handle a null result.
        if (uploadClient == null) {
            return null;
        }

        if (StringUtils.isBlank(params.url)) {
            return null;
        }

        ConnectResult result = new ConnectResult();
        // If callUpload throws, result is never replaced, so the fresh ConnectResult records the
        // exception with resultOK false and no Submit.
        try {
            result = callUpload(processor, params);
        } catch (Exception ex) {
            result.setException(ex);
        }

        return result;
    }

    /**
     * Outcome of one upload attempt: resultOK is set true only after execute returns, together
     * with the response; on failure exception is set instead.
     */
    public static class ConnectResult {
        public boolean resultOK = false;
        public Exception exception = null;
        public Response response = null;
        public Submit submit = null;

        public Exception getException() {
            return exception;
        }

        public Response getResponse() {
            return response;
        }

        public Submit getSubmit() {
            return this.submit;
        }

        public boolean isResultOK() {
            return resultOK;
        }

        public void setException(Exception exception) {
            this.exception = exception;
        }

        public void setResponse(Response response) {
            this.response = response;
        }

        public void setResultOK(boolean resultOK) {
            this.resultOK = resultOK;
        }

        public void setSubmit(Submit mSubmit) {
            this.submit = mSubmit;
        }
    }
}
