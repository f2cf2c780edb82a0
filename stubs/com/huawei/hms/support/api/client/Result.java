// Stand-in for the HMS Result (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.client;

/**
 * The answer of an HMS call, with its status.
 */
public abstract class Result {
    private Status mStatus;

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(Status status) {
        mStatus = status;
    }
}
