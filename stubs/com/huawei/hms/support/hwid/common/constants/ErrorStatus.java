// Stand-in for the HMS account-kit ErrorStatus (not served as a jar): only what this app calls.
package com.huawei.hms.support.hwid.common.constants;

/**
 * The error code and reason of a failed cloud request.
 */
public class ErrorStatus {
    private final int mErrorCode;

    private final String mErrorReason;

    public ErrorStatus(int errorCode, String errorReason) {
        mErrorCode = errorCode;
        mErrorReason = errorReason;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorReason() {
        return mErrorReason;
    }
}
