/*
 * Plain holder for five string header values: from, to, method, request id and timestamp. The
 * class has no JSON annotations and is not Serializable.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

@SuppressWarnings("PMD")
public class BasePubHeader {
    public String mFrom;

    public String mMethod;

    public String mRequestId;

    public String mTimestamp;

    public String mTo;

    public String getFrom() {
        return mFrom;
    }

    public String getMethod() {
        return mMethod;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public String getTo() {
        return mTo;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public void setMethod(String method) {
        mMethod = method;
    }

    public void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    /**
     * The timestamp is kept as a String, unlike the long times in the other entities, and is
     * stored without parsing or checking.
     */
    public void setTimestamp(String timestamp) {
        mTimestamp = timestamp;
    }

    public void setTo(String to) {
        mTo = to;
    }
}
