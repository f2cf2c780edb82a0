// Stand-in for the HMS REST client Response (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient;

import java.io.Closeable;
import java.io.IOException;

/**
 * The outcome of a service call: status, headers, and the converted body (on success) or the raw
 * error body (otherwise).
 */
public class Response<T> implements Closeable {
    private final int mCode;

    private final String mMessage;

    private final Headers mHeaders;

    private final T mBody;

    private final byte[] mErrorBody;

    public Response(int code, String message, Headers headers, T body, byte[] errorBody) {
        mCode = code;
        mMessage = message;
        mHeaders = headers;
        mBody = body;
        mErrorBody = errorBody;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public T getBody() {
        return mBody;
    }

    public byte[] getErrorBody() {
        return mErrorBody;
    }

    public boolean isOK() {
        return mCode == 200;
    }

    @Override
    public void close() throws IOException {
        if (mBody instanceof Closeable) {
            ((Closeable) mBody).close();
        }
    }
}
