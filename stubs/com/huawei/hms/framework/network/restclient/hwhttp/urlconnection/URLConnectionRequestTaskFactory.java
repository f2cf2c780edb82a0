// Stand-in for the HMS REST client URLConnectionRequestTaskFactory (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp.urlconnection;

import com.huawei.hms.framework.network.restclient.Headers;
import com.huawei.hms.framework.network.restclient.hwhttp.HttpClient;
import com.huawei.hms.framework.network.restclient.hwhttp.Request;
import com.huawei.hms.framework.network.restclient.hwhttp.RequestTask;
import com.huawei.hms.framework.network.restclient.hwhttp.Response;
import com.huawei.hms.framework.network.restclient.hwhttp.ResponseBody;
import com.huawei.hms.framework.network.restclient.hwhttp.model.ConnectionInfo;
import com.huawei.hms.framework.network.restclient.hianalytics.RequestFinishedInfo;
import com.huawei.hms.framework.network.restclient.websocket.WebSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Request tasks over the platform HttpURLConnection, used when okhttp is missing.
 */
public class URLConnectionRequestTaskFactory implements RequestTask.Factory {
    private final HttpClient mHttpClient;

    public URLConnectionRequestTaskFactory(HttpClient httpClient) {
        mHttpClient = httpClient;
    }

    @Override
    public RequestTask newTask() {
        return new URLConnectionRequestTask(mHttpClient);
    }

    private static final class URLConnectionRequestTask implements RequestTask {
        private final HttpClient mHttpClient;

        private volatile HttpURLConnection mConnection;

        private volatile boolean mIsCanceled;

        private Request mRequest;

        private RequestFinishedInfo mRequestFinishedInfo;

        URLConnectionRequestTask(HttpClient httpClient) {
            mHttpClient = httpClient;
        }

        @Override
        public Response execute(Request request, WebSocket ws) throws IOException {
            mRequest = request;
            if (mIsCanceled) {
                throw new IOException("Canceled");
            }
            long start = System.currentTimeMillis();
            HttpURLConnection connection = (HttpURLConnection) (mHttpClient.getProxy() == null
                    ? request.getUrl().getURL().openConnection()
                    : request.getUrl().getURL().openConnection(mHttpClient.getProxy()));
            mConnection = connection;
            if (connection instanceof HttpsURLConnection && mHttpClient.getSslSocketFactory() != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(mHttpClient.getSslSocketFactory());
                ((HttpsURLConnection) connection).setHostnameVerifier(mHttpClient.getHostnameVerifier());
            }
            connection.setConnectTimeout(mHttpClient.getConnectTimeout());
            connection.setReadTimeout(mHttpClient.getReadTimeout());
            connection.setRequestMethod(request.getMethod());
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            if (request.getBody() != null) {
                connection.setDoOutput(true);
                if (request.getBody().contentType() != null) {
                    connection.setRequestProperty("Content-Type", request.getBody().contentType());
                }
                try (OutputStream out = connection.getOutputStream()) {
                    request.getBody().writeTo(out);
                }
            }
            int code = connection.getResponseCode();
            Headers.Builder headers = new Headers.Builder();
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                if (field.getKey() != null) {
                    for (String value : field.getValue()) {
                        headers.addLenient(field.getKey(), value);
                    }
                }
            }
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ResponseBody body = in == null ? null : new ResponseBody.Builder().inputStream(in)
                    .contentLength(connection.getContentLengthLong()).contentType(connection.getContentType()).build();
            mRequestFinishedInfo = new RequestFinishedInfo(request.getUrl().getUrl(), start, System.currentTimeMillis());
            return new Response.Builder().code(code).message(connection.getResponseMessage()).headers(headers.build())
                    .body(body).url(connection.getURL()).build();
        }

        @Override
        public void cancel() {
            mIsCanceled = true;
            if (mConnection != null) {
                mConnection.disconnect();
            }
        }

        @Override
        public RequestTask clone() {
            return new URLConnectionRequestTask(mHttpClient);
        }

        @Override
        public ConnectionInfo getConnectionInfo() {
            return new ConnectionInfo("http/1.1");
        }

        @Override
        public RequestFinishedInfo getRequestFinishedInfo() {
            return mRequestFinishedInfo;
        }

        @Override
        public boolean isCanceled() {
            return mIsCanceled;
        }

        @Override
        public boolean isExecuted() {
            return mRequest != null;
        }

        @Override
        public Request request() {
            return mRequest;
        }
    }
}
