// Stand-in for the HMS ConnectionResult (not served as a jar): only what this app calls.
package com.huawei.hms.api;

/**
 * Why a connection to HMS Core failed.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;

    public static final int SERVICE_MISSING = 1;

    private final int mErrorCode;

    private final String mErrorMessage;

    public ConnectionResult(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
