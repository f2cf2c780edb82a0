// Stand-in for the HiAnalytics SDK HiAnalyticsConf (not served as a jar): only what this app calls.
package com.huawei.hianalytics.v2;

import android.content.Context;
import android.util.SparseArray;

/**
 * The settings HiAnalytics starts with.
 */
public final class HiAnalyticsConf {
    private HiAnalyticsConf() {
    }

    public static final class Builder {
        private final Context mContext;

        private final SparseArray<String> mCollectUrls = new SparseArray<>();

        private boolean mIsImeiEnabled;

        private boolean mIsAndroidIdEnabled;

        private String mImei;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setEnableImei(boolean isEnabled) {
            mIsImeiEnabled = isEnabled;
            return this;
        }

        public Builder setEnableAndroidID(boolean isEnabled) {
            mIsAndroidIdEnabled = isEnabled;
            return this;
        }

        public Builder setIMEI(String imei) {
            mImei = imei;
            return this;
        }

        /**
         * Sets where the events of a type (0 operation, 1 maintenance) are collected.
         */
        public Builder setCollectURL(int type, String url) {
            mCollectUrls.put(type, url);
            return this;
        }

        /**
         * Starts HiAnalytics with these settings.
         */
        public void create() {
            HiAnalytics.setInit(mContext != null);
        }
    }
}
