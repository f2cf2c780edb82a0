// Stand-in for the HiAnalytics SDK HiAnalyticsConfig (not served as a jar): only what this app calls.
package com.huawei.hianalytics.process;

/**
 * Where and as whom an analytics instance reports one type of events.
 */
public class HiAnalyticsConfig {
    private final String mChannel;

    private final String mCollectUrl;

    private final String mUdid;

    private final String mImei;

    private final boolean mEnableImei;

    private final boolean mEnableAndroidId;

    private HiAnalyticsConfig(Builder builder) {
        mChannel = builder.mChannel;
        mCollectUrl = builder.mCollectUrl;
        mUdid = builder.mUdid;
        mImei = builder.mImei;
        mEnableImei = builder.mEnableImei;
        mEnableAndroidId = builder.mEnableAndroidId;
    }

    public static final class Builder {
        private String mChannel;

        private String mCollectUrl;

        private String mUdid;

        private String mImei;

        private boolean mEnableImei;

        private boolean mEnableAndroidId;

        public Builder setEnableImei(boolean enableImei) {
            mEnableImei = enableImei;
            return this;
        }

        public Builder setEnableAndroidID(boolean enableAndroidId) {
            mEnableAndroidId = enableAndroidId;
            return this;
        }

        public Builder setImei(String imei) {
            mImei = imei;
            return this;
        }

        public Builder setChannel(String channel) {
            mChannel = channel;
            return this;
        }

        public Builder setCollectURL(String collectUrl) {
            mCollectUrl = collectUrl;
            return this;
        }

        public Builder setUdid(String udid) {
            mUdid = udid;
            return this;
        }

        public HiAnalyticsConfig build() {
            return new HiAnalyticsConfig(this);
        }
    }
}
