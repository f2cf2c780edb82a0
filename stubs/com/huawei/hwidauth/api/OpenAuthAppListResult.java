// Stand-in for the hwidauth OpenAuthAppListResult (not served as a jar): only what this app calls.
package com.huawei.hwidauth.api;

/**
 * The outcome of the authorized-apps screen.
 */
public class OpenAuthAppListResult implements Result {
    private final Status mStatus;

    public OpenAuthAppListResult(Status status) {
        mStatus = status;
    }

    @Override
    public Status getStatus() {
        return mStatus;
    }
}
