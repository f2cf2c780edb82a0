// Stand-in for the HMS account-kit HTTP ApiRequest (not served as a jar): only what this app calls.
package com.huawei.hms.support.hwid.common.request;

import android.content.Context;
import android.os.Bundle;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * One account-server request: where it goes, what it sends, and the result code, status and data
 * read back from the answer.
 */
public abstract class ApiRequest {
    private final Bundle mBundle = new Bundle();

    private final Bundle mResultData = new Bundle();

    private int mResultCode;

    private int mStatus;

    /**
     * How the body is sent: as XML, as a url-encoded form, or (for files) by GET.
     */
    public enum RequestType2 {
        XMLType,
        URLType,
        FileType
    }

    public abstract String getRequestName();

    public abstract String getUrl(Context context);

    public abstract String getBody() throws IOException;

    public abstract String getUrlEncodedBody() throws IOException;

    /**
     * Reads an XML answer into the result data and status.
     */
    public abstract void parseBody(String body) throws IOException, XmlPullParserException;

    /**
     * Reads a url-encoded answer into the result data and status.
     */
    public abstract void parseUrlBody(String body) throws IOException;

    public Enum getRequestType() {
        return RequestType2.XMLType;
    }

    /**
     * 0 when the answer may be cached, 1 when it must not be.
     */
    public int getCacheMode() {
        return 1;
    }

    public Bundle getBundle() {
        mBundle.putInt("responseCode", mResultCode);
        return mBundle;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public void setResultCode(int resultCode) {
        mResultCode = resultCode;
    }

    public int getStatus() {
        return mStatus;
    }

    public Bundle getResultData() {
        return mResultData;
    }
}
