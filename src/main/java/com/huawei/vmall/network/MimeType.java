/*
 * Two request body types, each printing as its Content-Type value, plus a check for whether a
 * response content type is textual.
 */
package com.huawei.vmall.network;

import android.text.TextUtils;

public enum MimeType {
    MIME_TYPE_JSON("application/json"),
    MIME_TYPE_FORM("application/x-www-form-urlencoded;charset=UTF-8");
    
    public final String mValue;

    private MimeType(String value) {
        this.mValue = value;
    }

    /**
     * Matches substrings, so "application/json; charset=utf-8" counts as text, and a null or empty
     * type is treated as text too.
     */
    public static boolean isTextStream(String contentType) {
        if (TextUtils.isEmpty(contentType)) {
            return true;
        }
        return contentType.contains("json") || contentType.contains("text") || contentType.contains("xml") || contentType.contains("html");
    }

    public String toString() {
        return this.mValue;
    }
}
