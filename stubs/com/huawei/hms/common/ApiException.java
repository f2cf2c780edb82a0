// Stand-in for the HMS ApiException (not served as a jar): only what this app calls.
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

/**
 * An HMS call that failed, with its status.
 */
public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        mStatus = status;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }

    public String getStatusMessage() {
        return mStatus.getStatusMessage();
    }
}
