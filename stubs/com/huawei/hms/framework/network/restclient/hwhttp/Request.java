// Stand-in for the HMS REST client Request (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp;

import com.huawei.hms.framework.network.restclient.hwhttp.url.HttpUrl;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTTP request: method, address, headers, body and the client settings it runs with.
 */
public class Request {
    private final String mMethod;

    private final HttpUrl mUrl;

    private final Map<String, String> mHeaders;

    private final RequestBody mBody;

    private final Map<String, String> mRecordParamMap;

    private final ClientConfiguration mClientConfiguration;

    private final boolean mIsClientConfigurationModified;

    private Request(Builder builder) {
        mMethod = builder.mMethod;
        mUrl = builder.mUrl;
        mHeaders = new LinkedHashMap<>(builder.mHeaders);
        mBody = builder.mBody;
        mRecordParamMap = builder.mRecordParamMap;
        mClientConfiguration = builder.mClientConfiguration;
        mIsClientConfigurationModified = builder.mIsClientConfigurationModified;
    }

    public String getMethod() {
        return mMethod;
    }

    public HttpUrl getUrl() {
        return mUrl;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public RequestBody getBody() {
        return mBody;
    }

    public ClientConfiguration getClientConfiguration() {
        return mClientConfiguration;
    }

    public boolean isClientConfigurationModified() {
        return mIsClientConfigurationModified;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        private String mMethod = "GET";

        private HttpUrl mUrl;

        private final Map<String, String> mHeaders = new LinkedHashMap<>();

        private RequestBody mBody;

        private Map<String, String> mRecordParamMap;

        private ClientConfiguration mClientConfiguration;

        private boolean mIsClientConfigurationModified;

        public Builder() {
        }

        private Builder(Request request) {
            mMethod = request.mMethod;
            mUrl = request.mUrl;
            mHeaders.putAll(request.mHeaders);
            mBody = request.mBody;
            mRecordParamMap = request.mRecordParamMap;
            mClientConfiguration = request.mClientConfiguration;
            mIsClientConfigurationModified = request.mIsClientConfigurationModified;
        }

        public Builder url(String url) {
            mUrl = new HttpUrl(url);
            return this;
        }

        public Builder method(String method) {
            mMethod = method;
            return this;
        }

        public Builder addHeader(String name, String value) {
            mHeaders.put(name, value);
            return this;
        }

        public Builder requestBody(RequestBody body) {
            mBody = body;
            return this;
        }

        public Builder recordParamMap(Map<String, String> recordParamMap) {
            mRecordParamMap = recordParamMap;
            return this;
        }

        public Builder clientConfiguration(ClientConfiguration clientConfiguration) {
            mClientConfiguration = clientConfiguration;
            mIsClientConfigurationModified = true;
            return this;
        }

        public Builder clientConfigurationModified(boolean isModified) {
            mIsClientConfigurationModified = isModified;
            return this;
        }

        public Request build() {
            if (mUrl == null) {
                throw new IllegalStateException("url == null");
            }
            return new Request(this);
        }
    }
}
