// Stand-in for the HMS Status (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.client;

import android.app.PendingIntent;
import android.content.Intent;

/**
 * The outcome of an HMS call: a code (0 is success), a message and, at times, what to start to
 * resolve it.
 */
public class Status {
    public static final int SUCCESS_CODE = 0;

    private final int mStatusCode;

    private final String mStatusMessage;

    private final Intent mResolutionIntent;

    private final PendingIntent mPendingIntent;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null, null);
    }

    public Status(int statusCode, String statusMessage, Intent resolutionIntent) {
        this(statusCode, statusMessage, resolutionIntent, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent) {
        this(statusCode, statusMessage, null, pendingIntent);
    }

    private Status(int statusCode, String statusMessage, Intent resolutionIntent, PendingIntent pendingIntent) {
        mStatusCode = statusCode;
        mStatusMessage = statusMessage;
        mResolutionIntent = resolutionIntent;
        mPendingIntent = pendingIntent;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getStatusMessage() {
        return mStatusMessage;
    }

    public boolean isSuccess() {
        return mStatusCode == SUCCESS_CODE;
    }

    public Intent getResolutionIntent() {
        return mResolutionIntent;
    }

    public PendingIntent getResolution() {
        return mPendingIntent;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + mStatusCode + ", statusMessage=" + mStatusMessage + "}";
    }
}
