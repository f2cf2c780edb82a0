// Stand-in for the HMS download SDK Result (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.download;

/**
 * The outcome of a task operation such as pause or cancel: code 0 is success, -1 (the default)
 * failure, 1 a refused operation.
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
