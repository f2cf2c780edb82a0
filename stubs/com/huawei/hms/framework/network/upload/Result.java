// Stand-in for the HMS upload SDK Result (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.upload;

/**
 * The outcome of a task operation such as cancel: code 0 is success, -1 (the default) failure.
 */
public class Result {
    private final int mCode;

    private final String mMessage;

    public Result() {
        this(-1, "failed");
    }

    public Result(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
