// Stand-in for the HMS REST client DefaultRCEventListener (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hianalytics;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.restclient.hwhttp.Submit;

/**
 * Logs how long each submit took when reporting is on.
 */
public class DefaultRCEventListener extends RCEventListener {
    private static final String TAG = "DefaultRCEventListener";

    private final boolean mIsReportable;

    private long mStartTime;

    public DefaultRCEventListener(boolean isReportable) {
        mIsReportable = isReportable;
    }

    @Override
    public void callStart(Submit submit) {
        mStartTime = System.currentTimeMillis();
    }

    @Override
    public void callEnd(Submit submit, Throwable failure) {
        if (mIsReportable) {
            Logger.i(TAG, "request " + (failure == null ? "finished" : "failed") + " in "
                    + (System.currentTimeMillis() - mStartTime) + " ms");
        }
    }

    public static class DefaultFactory implements Factory {
        private final boolean mIsReportable;

        public DefaultFactory(boolean isReportable) {
            mIsReportable = isReportable;
        }

        @Override
        public RCEventListener create(Submit submit) {
            return new DefaultRCEventListener(mIsReportable);
        }
    }
}
