// Stand-in for the HMS REST client ClientConfiguration (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp;

/**
 * Timeouts (milliseconds) and retries of a client or a single request.
 */
public class ClientConfiguration {
    private final int mConnectTimeout;

    private final int mReadTimeout;

    private final int mWriteTimeout;

    private final int mCallTimeout;

    private final int mPingInterval;

    private final int mRetryTimeOnConnectionFailure;

    private ClientConfiguration(Builder builder) {
        mConnectTimeout = builder.mConnectTimeout;
        mReadTimeout = builder.mReadTimeout;
        mWriteTimeout = builder.mWriteTimeout;
        mCallTimeout = builder.mCallTimeout;
        mPingInterval = builder.mPingInterval;
        mRetryTimeOnConnectionFailure = builder.mRetryTimeOnConnectionFailure;
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public int getReadTimeout() {
        return mReadTimeout;
    }

    public int getWriteTimeout() {
        return mWriteTimeout;
    }

    public int getCallTimeout() {
        return mCallTimeout;
    }

    public int getPingInterval() {
        return mPingInterval;
    }

    public int getRetryTimeOnConnectionFailure() {
        return mRetryTimeOnConnectionFailure;
    }

    public Builder newBuilder() {
        return new Builder().connectTimeout(mConnectTimeout).readTimeout(mReadTimeout).writeTimeout(mWriteTimeout)
                .callTimeout(mCallTimeout).pingInterval(mPingInterval)
                .retryTimeOnConnectionFailure(mRetryTimeOnConnectionFailure);
    }

    public static final class Builder {
        private int mConnectTimeout = 10000;

        private int mReadTimeout = 10000;

        private int mWriteTimeout = 10000;

        private int mCallTimeout;

        private int mPingInterval;

        private int mRetryTimeOnConnectionFailure = 1;

        public Builder connectTimeout(int connectTimeout) {
            mConnectTimeout = connectTimeout;
            return this;
        }

        public Builder readTimeout(int readTimeout) {
            mReadTimeout = readTimeout;
            return this;
        }

        public Builder writeTimeout(int writeTimeout) {
            mWriteTimeout = writeTimeout;
            return this;
        }

        public Builder callTimeout(int callTimeout) {
            mCallTimeout = callTimeout;
            return this;
        }

        public Builder pingInterval(int pingInterval) {
            mPingInterval = pingInterval;
            return this;
        }

        public Builder retryTimeOnConnectionFailure(int retryTime) {
            mRetryTimeOnConnectionFailure = retryTime;
            return this;
        }

        public ClientConfiguration build() {
            return new ClientConfiguration(this);
        }
    }
}
