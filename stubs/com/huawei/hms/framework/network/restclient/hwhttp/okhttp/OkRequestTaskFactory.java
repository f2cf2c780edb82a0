// Stand-in for the HMS REST client OkRequestTaskFactory (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp.okhttp;

import com.huawei.hms.framework.network.restclient.hwhttp.ClientConfiguration;
import com.huawei.hms.framework.network.restclient.hwhttp.HttpClient;
import com.huawei.hms.framework.network.restclient.hwhttp.Request;
import com.huawei.hms.framework.network.restclient.hwhttp.RequestTask;
import com.huawei.hms.framework.network.restclient.hwhttp.Response;
import com.huawei.hms.framework.network.restclient.hwhttp.model.ConnectionInfo;
import com.huawei.hms.framework.network.restclient.hianalytics.RequestFinishedInfo;
import com.huawei.hms.framework.network.restclient.websocket.WebSocket;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okio.BufferedSink;

/**
 * Makes request tasks that send through okhttp with the settings of the HttpClient.
 */
public class OkRequestTaskFactory implements RequestTask.Factory {
    private final HttpClient mHttpClient;

    public OkRequestTaskFactory(HttpClient httpClient) {
        mHttpClient = httpClient;
    }

    @Override
    public RequestTask newTask() {
        return new OkRequestTask(mHttpClient);
    }

    private static final class OkRequestTask implements RequestTask {
        private final HttpClient mHttpClient;

        private volatile Call mCall;

        private volatile boolean mIsCanceled;

        private Request mRequest;

        private ConnectionInfo mConnectionInfo;

        private RequestFinishedInfo mRequestFinishedInfo;

        OkRequestTask(HttpClient httpClient) {
            mHttpClient = httpClient;
        }

        @Override
        public void cancel() {
            mIsCanceled = true;
            if (mCall != null) {
                mCall.cancel();
            }
        }

        @Override
        public RequestTask clone() {
            return new OkRequestTask(mHttpClient);
        }

        @Override
        public Response execute(Request request, WebSocket ws) throws IOException {
            if (mRequest != null) {
                throw new IllegalStateException("Already executed");
            }
            mRequest = request;
            if (mIsCanceled) {
                throw new IOException("Canceled");
            }
            mCall = buildClient(request).newCall(toOkRequest(request));
            long start = System.currentTimeMillis();
            okhttp3.Response okResponse = mCall.execute();
            long end = System.currentTimeMillis();
            mConnectionInfo = new ConnectionInfo(okResponse.protocol().toString());
            mRequestFinishedInfo = new RequestFinishedInfo(request.getUrl().getUrl(), start, end);
            return new Response.Builder().okResponse(okResponse).sentRequestAtMillis(okResponse.sentRequestAtMillis())
                    .receivedResponseAtMillis(okResponse.receivedResponseAtMillis()).build();
        }

        private OkHttpClient buildClient(Request request) {
            ClientConfiguration config = request.getClientConfiguration() != null
                    ? request.getClientConfiguration() : mHttpClient.getClientConfiguration();
            OkHttpClient.Builder builder = OkHttpClientGlobal.getClient().newBuilder()
                    .connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(config.getWriteTimeout(), TimeUnit.MILLISECONDS)
                    .callTimeout(config.getCallTimeout(), TimeUnit.MILLISECONDS)
                    .pingInterval(config.getPingInterval(), TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(config.getRetryTimeOnConnectionFailure() > 0)
                    .dns(mHttpClient.getDns())
                    .proxy(mHttpClient.getProxy());
            if (mHttpClient.getSslSocketFactory() != null && mHttpClient.getTrustManager() != null) {
                builder.sslSocketFactory(mHttpClient.getSslSocketFactory(), mHttpClient.getTrustManager());
            }
            if (mHttpClient.getHostnameVerifier() != null) {
                builder.hostnameVerifier(mHttpClient.getHostnameVerifier());
            }
            if (mHttpClient.getCache() != null) {
                builder.cache(mHttpClient.getCache().getOkCache());
            }
            return builder.build();
        }

        private static okhttp3.Request toOkRequest(Request request) {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl().getUrl());
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            com.huawei.hms.framework.network.restclient.hwhttp.RequestBody body = request.getBody();
            okhttp3.RequestBody okBody = null;
            if (body != null) {
                okBody = new okhttp3.RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return body.contentType() == null ? null : MediaType.parse(body.contentType());
                    }

                    @Override
                    public long contentLength() throws IOException {
                        return body.contentLength();
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        body.writeTo(sink.outputStream());
                    }
                };
            } else if (okhttp3.internal.http.HttpMethod.requiresRequestBody(request.getMethod())) {
                okBody = okhttp3.RequestBody.create(null, new byte[0]);
            }
            return builder.method(request.getMethod(), okBody).build();
        }

        @Override
        public ConnectionInfo getConnectionInfo() {
            return mConnectionInfo;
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
