// Stand-in for the HMS REST client RequestFinishedInfo (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hianalytics;

/**
 * The address and the start and end times (milliseconds) of a finished request.
 */
public class RequestFinishedInfo {
    private final String mUrl;

    private final long mStartTime;

    private final long mEndTime;

    public RequestFinishedInfo(String url, long startTime, long endTime) {
        mUrl = url;
        mStartTime = startTime;
        mEndTime = endTime;
    }

    public String getUrl() {
        return mUrl;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }
}
