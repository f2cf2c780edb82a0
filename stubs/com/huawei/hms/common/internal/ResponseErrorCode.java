// Stand-in for the HMS ResponseErrorCode (not served as a jar): only what this app calls.
package com.huawei.hms.common.internal;

import android.os.Parcelable;

/**
 * The header of an HMS Core answer: status and error codes, the reason, and at times what to
 * start to resolve the error.
 */
public class ResponseErrorCode {
    private final int mStatusCode;

    private final int mErrorCode;

    private final String mErrorReason;

    private final Parcelable mParcelable;

    public ResponseErrorCode(int statusCode, int errorCode, String errorReason, Parcelable parcelable) {
        mStatusCode = statusCode;
        mErrorCode = errorCode;
        mErrorReason = errorReason;
        mParcelable = parcelable;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorReason() {
        return mErrorReason;
    }

    public Parcelable getParcelable() {
        return mParcelable;
    }
}
